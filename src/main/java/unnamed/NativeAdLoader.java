/*
 * One shared loader whose loadAd passes the activity, container, placement and layout straight to
 * ActivityLauncher.showAd; it keeps no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads a placement's native ad into a container.
 */
public class NativeAdLoader {
    private static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public static NativeAdLoader getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, String placementId, ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
        ActivityLauncher.showAd(activity, container, placementId, adLayout);
    }
}
