/*
 * Wraps AdLoader loads in AdRequest objects that report load and finish to listeners set at any
 * time, and passes full-screen ad shows on to ActivityLauncher. A caller gets an AdRequest from
 * loadAd, sets its listeners, then calls render to move one ad from the placement's pool into a
 * container. hasCallToAction then looks into what was rendered.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.data.stream.save.support.tool.R;

/**
 * Loads a placement's ad for a container and renders it when asked.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdRequest loadAd(Activity activity, String placementId, ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
        return new AdRequest(AdLoader.getInstance().createBannerLoader(activity, placementId, container, adLayout));
    }

    /** Shows the placement's ready full-screen ad; false when none is ready. */
    public boolean showAd(Activity activity, String placementId, ActivityLauncher.AdCloseCallback callback) {
        // False when ads are disabled, the context has no activity, or no ad is ready for the
        // placement.
        return ActivityLauncher.showAd(activity, placementId, callback);
    }

    /**
     * One load: the load listener hears whether an ad came, then the finish listener hears that
     * the request is over.
     */
    public static class AdRequest {
        public interface OnLoadListener {
            void onLoad(boolean isLoaded);
        }

        public interface OnFinishListener {
            void onFinish();
        }

        private final AdLoader.AdInfo adInfo;
        private OnLoadListener onLoadListener;
        private OnFinishListener onFinishListener;
        private boolean finished;
        private boolean loaded;
        private View rendered;

        AdRequest(AdLoader.AdInfo adInfo) {
            this.adInfo = adInfo;
            // If the AdInfo already completed from the pool, this fires inside the constructor,
            // before any listener of the request can be set. The finished and loaded flags keep
            // the result so the setters can replay it.
            adInfo.setOnLoadListener(new AdLoader.OnLoadListener() {
                @Override
                public void onComplete(boolean loadSuccess) {
                    if (onLoadListener != null) {
                        onLoadListener.onLoad(loadSuccess);
                    }
                    loaded = loadSuccess;
                    finished = true;
                    if (onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        }

        public void setOnLoadListener(OnLoadListener listener) {
            this.onLoadListener = listener;
            // Replays the outcome to a listener set after completion; one set before completion is
            // called from the AdInfo's callback instead.
            if (finished && listener != null) {
                listener.onLoad(loaded);
            }
        }

        public void setOnFinishListener(OnFinishListener listener) {
            this.onFinishListener = listener;
            if (finished && listener != null) {
                listener.onFinish();
            }
        }

        public void render(ViewGroup container, AdLayoutFactory.AdLayout adLayout) {
            // render may run before or after the load finishes. With an empty pool nothing is
            // shown, and rendered keeps its earlier value.
            if (adInfo.show(container, adLayout)) {
                rendered = container;
            }
        }

        /** Whether the rendered ad has a visible call-to-action button. */
        public boolean hasCallToAction() {
            // rendered is the container, so the search covers the ad inside it; before any
            // successful render this gives false.
            View cta = rendered != null ? rendered.findViewById(R.id.button_call_to_action) : null;
            return cta != null && cta.getVisibility() == View.VISIBLE;
        }
    }
}
