package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

/**
 * Shows a placement's splash in a container and reports show, click, close or failure.
 */
public class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public interface SplashAdListener {
        void onShowFail();

        void onClick();

        void onClose();

        void onShow();
    }

    /**
     * The splash shows in the container as soon as it loads; a failed load, disabled ads or a
     * finishing activity report onShowFail. scene names the caller in the log.
     */
    public void showSplash(Activity activity, String placementId, ViewGroup container, String scene,
                           final SplashAdListener listener) {
        Logger2.info("SplashAdManager", "showSplash " + scene);
        if (ActivityLauncher.adsDisabled || activity == null || activity.isFinishing() || container == null) {
            listener.onShowFail();
            return;
        }
        SplashAd splashAd = new SplashAd(activity);
        splashAd.setAdUnitId(placementId);
        splashAd.setContainer(container);
        splashAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                Logger2.info("SplashAdManager", "onAdFailedToLoad " + adError);
                listener.onShowFail();
            }

            @Override
            public void onAdShown() {
                listener.onShow();
            }

            @Override
            public void onAdClicked() {
                listener.onClick();
            }

            @Override
            public void onAdClosed() {
                listener.onClose();
            }
        });
        splashAd.loadAd();
    }
}
