// Stand-in for the JD ad SDK: base of its ad objects (JadBannerAd, JadInterstitialAd). The public
// side: construct with the activity, the placement params and a listener, then load(); the SDK's
// inner steps (loadAd, the bid win jad_an(), rendering, the onIns* events) report to that listener.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.work.JadPlacementParams;

public abstract class BaseAd {
    public boolean isDestroyed;
    public AdLoaderCallback loadListener;
    public String mPlacementId;
    public String trackingInfo = "";

    private final Activity activity;
    private final JadPlacementParams params;
    private final JadAdListener listener;
    private AdSlot2 slot;

    protected BaseAd(Activity activity, JadPlacementParams params, JadAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /** Requests the ad; the outcome reaches the listener on the main looper. */
    public void load() {
        AdRequest request = new AdRequest(params.getPlacementId(), params.getWidth(), params.getHeight());
        loadAd(activity, request, new AdLoaderCallback() {
            @Override
            public void onLoadSuccess(AdSlot2 slot, String placementId, BaseAd ad) {
                // no other bidder here: the load wins at once
                ad.jad_an();
            }

            @Override
            public void onLoadFailed(AdSlot2 slot, String placementId, String message) {
                if (listener != null) {
                    listener.onAdLoadFailed(-1, message);
                }
            }
        }, new AdSlot2());
    }

    public void loadAd(Activity activity, AdRequest request, AdLoaderCallback listener, AdSlot2 adSlot2) {
        this.loadListener = listener;
        this.mPlacementId = request.getPlacementId();
        this.slot = adSlot2;
    }

    /** The bid was won: render the loaded ad. */
    public abstract void jad_an();

    /** The bid was lost. */
    public abstract void jad_an(String err);

    public abstract void show(Activity activity, ViewGroup parent);

    /** Shows a full-screen ad over the activity's content (the loading activity when null). */
    public void show(Activity showActivity) {
        Activity a = showActivity != null ? showActivity : activity;
        ViewGroup root = a != null ? (ViewGroup) a.findViewById(android.R.id.content) : null;
        show(a, root);
    }

    public Activity getActivity() {
        return activity;
    }

    public AdSlot2 getCallback() {
        return slot;
    }

    public void destroy() {
        isDestroyed = true;
    }

    public void onInsLoadSuccess(AdPrice price) {
        if (listener != null) {
            listener.onAdLoadSuccess();
        }
    }

    public void onInsRenderSuccess(Object view, BaseAd ad) {
        if (listener != null) {
            listener.onAdRenderSuccess(view instanceof View ? (View) view : null);
        }
    }

    public void onInsRenderFailed(JadError error) {
        if (listener != null) {
            listener.onAdRenderFailed(error.code, error.message);
        }
    }

    public void onInsExposure() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    public void onInsClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onInsClosed() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }
}
