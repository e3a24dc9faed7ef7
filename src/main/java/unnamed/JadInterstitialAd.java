/*
 * Interstitial ad adapter over the JD ad SDK. loadAd checks the activity, placement id and a
 * positive size, normalizes the size, and starts the loader with this object as listener.
 * onAdsLoaded keeps the first returned ad and notifies loadListener. jad_an() then reports the
 * ad's price and renders it into a new container. Render, exposure, click and close callbacks
 * reach BaseAd's onIns* hooks together with AdLogger reports. Most callbacks stop once BaseAd's
 * isDestroyed is set, and destroy clears the loader and ad.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.work.JadPlacementParams;

import jad_an.jad_bo.jad_an.jad_an.jad_re.jad_an_2;
import jad_an.jad_bo.jad_an.jad_an.jad_re.jad_cp;

import java.util.List;

public class JadInterstitialAd extends BaseAd implements JadAdLoader.ExpressAdListener, AdView.InteractionListener {

    /**
     * Request from the last loadAd. Its width and height are overwritten with the normalized size,
     * and it is used for rendering and for the height and width in the load-start report.
     */
    public AdRequest adSlot;
    public JadAdLoader adLoader;
    public ExpressAd jadAd;
    /**
     * Computed in loadAd from the caller's original width and height, not the normalized ones, and
     * sent with every AdLogger report.
     */
    public int sizeType;
    /**
     * New for each load and tied to every report of that load.
     */
    public String requestId;
    public String sourceId;

    public JadInterstitialAd(Activity activity, JadPlacementParams params, JadInterstitialAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    public void jad_an() {
        Logger.info("[load] JadInterstitial b & w, " + this);
        if (isDestroyed) {
            return;
        }
        // Reports a price of 0.0 when no ad is held. Otherwise the price is parsed from the ad's
        // data.
        if (jadAd == null) {
            onInsLoadSuccess(AdPrice.of(0.0));
        } else {
            onInsLoadSuccess(AdPrice.of(GwResponse.parsePrice(jadAd.getData())));
        }
        if (jadAd != null) {
            bindInteraction(jadAd);
            View adView = jadAd.getAdView(getActivity(), sizeType);
            if (adView != null) {
                // A View can have only one parent, so the ad view is detached before being added
                // to the container; addView would otherwise throw IllegalStateException. The
                // container then takes the view's old place in that parent, if it had one.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                FrameLayout frameLayout = ((NativeAd) jadAd).createContainer(getActivity());
                if (frameLayout == null) {
                    // Error 101 when no container can be made and 102 when the ad yields no view.
                    // Both go through onInsRenderFailed and skip rendering.
                    onInsRenderFailed(AdErrorFactory.create("Interstitial", JadInterstitialAd.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                frameLayout.addView(adView);
                if (parent != null) {
                    parent.addView(frameLayout);
                }
                jadAd.setContainer(frameLayout);
                jadAd.render(getActivity(), adSlot);
            } else {
                onInsRenderFailed(AdErrorFactory.create("Interstitial", JadInterstitialAd.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    /**
     * Sets this object as the ad's interaction listener. Only interaction type 4 also gets an
     * empty download listener.
     */
    public final void bindInteraction(ExpressAd jadAd) {
        jadAd.setInteractionListener(this);
        // Only interaction type 4 gets a download listener
        if (jadAd.getInteractionType() != 4) {
            return;
        }
        jadAd.setDownloadListener(new AppDownloadListener() {
        });
    }

    @Override
    public void destroy() {
        Logger.info("[load] JadInterstitial destroy ");
        super.destroy();
        // With the loader and ad cleared, show does nothing and the URL getters return null.
        adLoader = null;
        jadAd = null;
    }

    @Override
    public void loadAd(Activity activity, AdRequest adRequest, AdLoaderCallback loadableListener, AdSlot2 callback) {
        super.loadAd(activity, adRequest, loadableListener, callback);
        Logger.info("[load] JadInterstitial load ");
        // Each validation failure notifies loadListener, when one is set, and returns before any
        // request state is stored.
        if (activity == null || activity.isFinishing()) {
            Logger.error("[load] JadInterstitial load failed, activity is empty");
            if (loadListener != null) {
                loadListener.onLoadFailed(callback, mPlacementId, "Jad activity is empty");
            }
            return;
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            Logger.error("[load] JadInterstitial PlacementId is empty");
            if (loadListener != null) {
                loadListener.onLoadFailed(callback, mPlacementId, "Jad PlacementId is empty");
            }
            return;
        }
        this.adSlot = adRequest;
        this.sourceId = adRequest.getSourceId();
        float height = adRequest.getHeight();
        float width = adRequest.getWidth();
        // A zero or negative dimension is rejected before the size lookup.
        if (height <= 0 || width <= 0) {
            Logger.error("[load] err JadInterstitial height or width " + "(" + height + " , " + width + ")");
            if (loadListener != null) {
                loadListener.onLoadFailed(callback, mPlacementId, "Jad wrong height or width");
            }
            return;
        }
        jad_an_2 finalAdSize = jad_an_2.jad_jt(width, height);
        // Identity comparison against the ILLEGAL_SIZE sentinel that jad_jt returns for sizes it
        // cannot map.
        if (jad_an_2.ILLEGAL_SIZE == finalAdSize) {
            Logger.error("[load] JadInterstitial Ad Size is illegal");
            if (loadListener != null) {
                loadListener.onLoadFailed(callback, mPlacementId, "Jad wrong height or width");
            }
            reportSizeIllegal((int) width, (int) height);
            return;
        }
        // The request's size is replaced by the normalized size before loading, while the local
        // width and height keep the caller's values.
        adRequest.setWidth(finalAdSize.c());
        adRequest.setHeight(finalAdSize.a());
        // Created lazily on the first load and reused for later loads.
        if (adLoader == null) {
            adLoader = AdLoaderFactory.INSTANCE.createLoader();
        }
        requestId = IdGenerator.newRequestId();
        sizeType = jad_cp.jad_jw(width, height);
        adLoader.load(getActivity(), adRequest, this, requestId);
        reportLoadStart();
    }

    @Override
    public void onAdsLoaded(List<ExpressAd> list) {
        LogHelper.appendAndLog(LogHelper.start("[load] JadInterstitial load success, pid: "), mPlacementId);
        // An empty or null result is reported as a failure. This check runs before the isDestroyed
        // check, so the failure still reaches the listener after destroy.
        if (list == null || list.size() == 0) {
            Logger.error("[load] JadInterstitial result ad is null ");
            if (loadListener != null) {
                loadListener.onLoadFailed(getCallback(), mPlacementId, "Jad activity is empty");
            }
            return;
        }
        if (isDestroyed) {
            return;
        }
        // Only the first ad is kept; any further ads in the list are ignored.
        jadAd = list.get(0);
        if (loadListener != null) {
            loadListener.onLoadSuccess(getCallback(), mPlacementId, this);
        }
        reportLoadSuccessEvent();
    }

    @Override
    public void onError(int code, String message) {
        LogHelper.appendAndLog(LogHelper.start("[load] JadInterstitial load error, pid: ").append(mPlacementId).append(", code: ").append(code)
                .append(", message: "), message);
        if (isDestroyed) {
            return;
        }
        if (loadListener != null) {
            loadListener.onLoadFailed(getCallback(), mPlacementId, message);
        }
    }

    @Override
    public void show(Activity activity, ViewGroup mRoot) {
        // Shows in mRoot using getActivity(). Nothing happens before a successful load or after
        // destroy.
        if (jadAd != null) {
            jadAd.showIn(getActivity(), mRoot);
        }
    }

    @Override
    public void onRenderSuccess(View view, GwResponse ad) {
        if (isDestroyed) {
            return;
        }
        onInsRenderSuccess(view, this);
    }

    @Override
    public void onRenderFailed(View view, GwResponse ad, int errCode, String msg) {
        if (isDestroyed) {
            return;
        }
        onInsRenderFailed(AdErrorFactory.create("Interstitial", JadInterstitialAd.class.getCanonicalName(), errCode, msg));
    }

    @Override
    public void jad_an(String msg) {
        LogHelper.appendAndLog(LogHelper.start("[load] JadInterstitial b fail, pid: "), mPlacementId);
        if (isDestroyed) {
            return;
        }
    }

    @Override
    public void onExposure(View ad, GwResponse om) {
        // Exposure also sends the ad's video URLs, and a click sends its image URLs.
        reportExposure();
        onInsExposure();
    }

    @Override
    public void onClick(View ad, GwResponse om) {
        reportClick();
        onInsClicked();
    }

    @Override
    public void onClose(View ad, GwResponse om) {
        reportClose();
        onInsClosed();
    }

    public void reportLoadStart() {
        // Needs adSlot to be non-null, which loadAd guarantees by setting it before calling this.
        AdLogger.reportLoadStart(sourceId, requestId, mPlacementId,
                    jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL,
                    trackingInfo, (int) adSlot.getHeight(), (int) adSlot.getWidth(),
                    sizeType);
    }

    public void reportSizeIllegal(int width, int height) {
        AdLogger.reportError(requestId, AdLogger.LOAD_STAGE, -700,
                    trackingInfo, sourceId, mPlacementId,
                    jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL, height, width, sizeType);
    }

    public void reportLoadSuccessEvent() {
        AdLogger.reportLoadSuccess(sourceId, requestId, mPlacementId,
                    jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL,
                    trackingInfo);
    }

    public void reportExposure() {
        AdLogger.reportExposure(sourceId, requestId, mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL, sizeType, trackingInfo);

        AdReportSender.Holder.INSTANCE.sendUrls(getVideoUrls());
    }

    public void reportClick() {
        AdLogger.reportAction(sourceId, requestId, mPlacementId,
                    jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL,
                    sizeType, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.AD, trackingInfo);

        AdReportSender.Holder.INSTANCE.sendUrls(getImageUrls());
    }

    public void reportClose() {
        AdLogger.reportAction(sourceId, requestId, mPlacementId,
                    jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.INTERSTITIAL,
                    sizeType, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.CLOSE, trackingInfo);
    }

    /**
     * Returns null when no ad is held. The cast assumes the ad object also implements NativeAd and
     * throws ClassCastException otherwise.
     */
    public final String[] getVideoUrls() {
        if (jadAd != null) {
            return ((NativeAd) jadAd).getVideoUrls();
        }
        return null;
    }


    public final String[] getImageUrls() {
        if (jadAd != null) {
            return ((NativeAd) jadAd).getImageUrls();
        }
        return null;
    }
}
