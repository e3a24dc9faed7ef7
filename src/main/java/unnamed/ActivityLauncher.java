package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screens' way to ads: full-screen ads (interstitial or rewarded video) loaded, checked and
 * shown by placement, ads in a container, groups of native slots and the in-app splash. Each
 * passes on to AdHelper or to the mediation core.
 */
public class ActivityLauncher {

    /** While set, no in-app splash is requested and no kind of ad is to be shown (AdTypeConfig). */
    public static boolean adsDisabled = false;

    /** True from a full-screen ad's show until it closes. */
    private static boolean fullScreenAdShowing;

    private static final Map<String, PendingSplash> SPLASHES = new HashMap<>();

    /** Events of a full-screen ad; every method is a no-op unless overridden. */
    public static class AdCloseCallback {
        public void onAdLoaded() {
        }

        public void onAdFailure() {
        }

        public void onAdShown() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }
    }

    public static class AdCallback extends AdCloseCallback {
    }

    /** Events of the in-app splash; every method is a no-op unless overridden. */
    public static class SplashAdListener {
        public void onAdLoaded() {
        }

        public void onAdFailure() {
        }

        public void onAdShown() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }
    }

    /** The activity behind a context, or null. */
    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isFullScreenAdShowing() {
        return fullScreenAdShowing;
    }

    // ---- screens ----

    public static void launch(Activity activity, Intent intent) {
        if (activity != null && intent != null) {
            activity.startActivity(intent);
        }
    }

    // ---- full-screen ads ----

    /**
     * Loads the placement's full-screen ad. The callback hears onAdLoaded (at once when the ad is
     * already ready) or onAdFailure; a context without an activity, an empty placement or disabled
     * ads fail at once.
     */
    public static void loadAd(Context context, String placementId, final AdCloseCallback callback) {
        Activity activity = activityOf(context);
        if (adsDisabled || activity == null || activity.isFinishing() || TextUtils.isEmpty(placementId)) {
            if (callback != null) {
                callback.onAdFailure();
            }
            return;
        }
        AdHelper.loadFullScreenAd(activity, placementId, new AdHelper.AdCallback() {
            @Override
            public void loaded() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void loadFailed() {
                if (callback != null) {
                    callback.onAdFailure();
                }
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return !TextUtils.isEmpty(placementId) && TorneRelAdLoader.isMixFullScreenAdReady(placementId);
    }

    public static boolean isAdReady(Context context, String placementId) {
        return isAdReady(placementId);
    }

    /** Ready, and ads are not disabled. */
    public static boolean canShowAd(Context context, String placementId) {
        return !adsDisabled && isAdReady(placementId);
    }

    /**
     * Shows the placement's ready full-screen ad; false (and no callback) when none is ready. A
     * rewarded video's reward is verified before it closes, so onAdClosed is where a reward is
     * given.
     */
    public static boolean showAd(Context context, String placementId, final AdCloseCallback callback) {
        Activity activity = activityOf(context);
        if (adsDisabled || activity == null || !isAdReady(placementId)) {
            return false;
        }
        boolean shown = AdHelper.showFullScreenAd(activity, placementId, new AdHelper.AdCallback() {
            @Override
            public void onAdShown() {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                fullScreenAdShowing = false;
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        });
        if (shown) {
            fullScreenAdShowing = true;
        }
        return shown;
    }

    // ---- ads in a container ----

    /** Loads one ad of the placement and shows it in the container (as AdHelper.showBanner). */
    public static void showAd(Context context, ViewGroup container, String placementId, AdLayoutFactory.AdLayout adLayout) {
        Activity activity = activityOf(context);
        if (adsDisabled || activity == null || container == null) {
            return;
        }
        AdHelper.showBanner(activity, container, placementId, adLayout);
    }

    /** contentView is the AdLayout to show the ad in; any other view gives the default layout. */
    public static void showBanner(Context context, ViewGroup container, String placementId, View contentView) {
        showAd(context, container, placementId, asAdLayout(context, placementId, contentView));
    }

    /** As showAd, and the callback hears loaded, failed, shown and clicked. */
    public static void show(Context context, ViewGroup container, String placementId, AdLayoutFactory.AdLayout adLayout,
                            final AdCloseCallback callback) {
        showAdWithListener(context, container, placementId, adLayout, new AdHelper.AdCallback() {
            @Override
            public void loaded() {
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void loadFailed() {
                if (callback != null) {
                    callback.onAdFailure();
                }
            }

            @Override
            public void onAdImp(AdLoader.AdInfo info) {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }
        });
    }

    public static void showAdWithListener(Context context, ViewGroup container, String placementId,
                                          AdLayoutFactory.AdLayout adLayout, AdHelper.AdCallback callback) {
        Activity activity = activityOf(context);
        if (adsDisabled || activity == null || container == null) {
            if (callback != null) {
                callback.loadFailed();
            }
            return;
        }
        AdHelper.showBannerWithCallback(activity, container, placementId, adLayout, callback);
    }

    private static AdLayoutFactory.AdLayout asAdLayout(Context context, String placementId, View view) {
        if (view instanceof AdLayoutFactory.AdLayout) {
            return (AdLayoutFactory.AdLayout) view;
        }
        return AdLayoutFactory.create(context, placementId);
    }

    // ---- groups of native slots ----

    /** One ad into each slot, slot i laid out with layout adLayoutIds[i] (as AdHelper.showNativeAds). */
    public static void loadAds(Activity activity, String placementId, ViewGroup[] adGroups, List<Integer> adLayoutIds,
                               int adCount, AdHelper.AdCallback callback) {
        if (adsDisabled || activity == null || adGroups == null) {
            return;
        }
        AdHelper.showNativeAds(activity, placementId, adGroups, adLayoutIds, adCount, callback);
    }

    // ---- in-app splash ----

    private static class PendingSplash {
        final SplashAd splashAd;
        SplashAdListener loadListener;
        SplashAdListener showListener;
        FrameLayout overlay;

        PendingSplash(SplashAd splashAd) {
            this.splashAd = splashAd;
        }
    }

    /**
     * Loads the placement's splash; the listener hears onAdLoaded or onAdFailure, and later the
     * events of the splash once showLoadedSplash shows it.
     */
    public static void showSplash(Activity activity, final String placementId, SplashAdListener listener) {
        if (adsDisabled || activity == null) {
            if (listener != null) {
                listener.onAdFailure();
            }
            return;
        }
        SplashAd splashAd = new SplashAd(activity);
        final PendingSplash pending = new PendingSplash(splashAd);
        pending.loadListener = listener;
        splashAd.setAdUnitId(placementId);
        splashAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                for (SplashAdListener l : listenersOf(pending)) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                if (SPLASHES.get(placementId) == pending) {
                    SPLASHES.remove(placementId);
                }
                for (SplashAdListener l : listenersOf(pending)) {
                    l.onAdFailure();
                }
            }

            @Override
            public void onAdShown() {
                for (SplashAdListener l : listenersOf(pending)) {
                    l.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                for (SplashAdListener l : listenersOf(pending)) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (pending.overlay != null && pending.overlay.getParent() instanceof ViewGroup) {
                    ((ViewGroup) pending.overlay.getParent()).removeView(pending.overlay);
                }
                for (SplashAdListener l : listenersOf(pending)) {
                    l.onAdClosed();
                }
            }
        });
        SPLASHES.put(placementId, pending);
        splashAd.loadAd();
    }

    private static java.util.List<SplashAdListener> listenersOf(PendingSplash pending) {
        java.util.List<SplashAdListener> list = new java.util.ArrayList<>();
        if (pending.loadListener != null) {
            list.add(pending.loadListener);
        }
        if (pending.showListener != null && pending.showListener != pending.loadListener) {
            list.add(pending.showListener);
        }
        return list;
    }

    /**
     * Shows the splash loaded by showSplash over the activity's content; it is removed when it
     * closes. Without a loaded splash the listener hears onAdFailure.
     */
    public static void showLoadedSplash(Activity activity, String placementId, SplashAdListener listener) {
        PendingSplash pending = SPLASHES.remove(placementId);
        if (activity == null || activity.isFinishing() || pending == null || !pending.splashAd.isReady()) {
            if (listener != null) {
                listener.onAdFailure();
            }
            return;
        }
        pending.showListener = listener;
        ViewGroup content = activity.findViewById(android.R.id.content);
        pending.overlay = new FrameLayout(activity);
        content.addView(pending.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pending.splashAd.setContainer(pending.overlay);
    }
}
