/*
 * Single shared instance that passes a banner request straight to ActivityLauncher.showAd, which
 * places the placement's ad in the given container using the given layout.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Shows a placement's banner in a container.
 */
public class BannerAdManager {
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, String placementId, ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
        ActivityLauncher.showAd(activity, container, placementId, adLayout);
    }
}
