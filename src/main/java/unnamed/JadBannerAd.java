/*
 * Banner ad adapter that loads through a JadAdLoader, keeps the first returned SplashAd2 and
 * renders it inside a new container. loadAd validates the activity, placement id and size,
 * rewrites the size, issues an initial load with case 0, and 500 ms later may issue a second load
 * with case 1. onAdLoaded stores the ad on case 0 and reports success, or refreshes the held ad on
 * other cases. jad_an() then reports the price, attaches an AdEventListener and renders. That
 * listener forwards render, exposure, click and close events, and the report methods log each one
 * through AdLogger. Most entry points return early once isDestroyed is set, and destroy drops the
 * held references.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.work.JadPlacementParams;

import jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp;
import jad_an.jad_bo.jad_an.jad_an.jad_re.jad_an_2;

import java.lang.ref.WeakReference;
import java.util.List;

public class JadBannerAd extends AbsBannerAd implements JadAdLoader.Callback<AdView> {
    public JadAdLoader loader;
    /**
     * The request after loadAd has rewritten its width and height to the matched size type; it is
     * also read for the refresh interval and for the sizes in reportRequest.
     */
    public AdRequest adSize;
    public String slotId;
    public View adView;
    /**
     * Set only by a case-0 load; later loads refresh this ad rather than replace it.
     */
    public SplashAd2 jadAd;
    /**
     * Computed in loadAd from the original requested width and height, then passed to getAdView
     * and to most AdLogger calls.
     */
    public int sizeCode;
    /**
     * A new id from IdGenerator on each loadAd, shared by both load calls and all reports that
     * follow.
     */
    public String requestId;

    public JadBannerAd(Activity activity, JadPlacementParams params, JadBannerAdListener listener) {
        super(activity, params, listener);
    }

    @Override
    public void jad_an() {
        if (isDestroyed) {
            return;
        }
        // The price is reported before any rendering, and falls back to 0.0 when no ad is held.
        onInsLoadSuccess(AdPrice.of(jadAd != null ? GwResponse.getPrice(jadAd.getData()) : 0.0D));
        if (jadAd != null) {
            jadAd.setInteractionListener(new AdEventListener(this));
            View view = jadAd.getAdView(getActivity(), sizeCode);
            if (view != null) {
                // A View can have only one parent, so the ad view is detached before
                // container.addView; the old parent is kept so the container can take the view's
                // place.
                ViewGroup parent = (ViewGroup)view.getParent();
                if (null != parent) {
                    parent.removeView(view);
                }
                FrameLayout container = jadAd.createContainer(getActivity());
                if (container == null) {
                    onInsRenderFailed(AdErrorFactory.create("Banner", JadBannerAd.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                container.addView(view);
                // When the view had no parent, the container stays unattached and is only handed
                // to the ad through setContainer.
                if (parent != null)
                    parent.addView(container);
                jadAd.setContainer(container);
                jadAd.render(getActivity(), adSize);
            } else {
                onInsRenderFailed(AdErrorFactory.create("Banner", JadBannerAd.class.getCanonicalName(), 102, "ad null"));
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.info("[load] JadBanner destroy ");
        adView = null;
        // With the loader cleared, the delayed second load from loadAd is skipped if it fires
        // after destroy.
        loader = null;
        jadAd = null;
    }

    @Override
    public void jad_an(String err) {
        if (isDestroyed) {
            return;
        }
    }

    public void reportClose() {
        AdLogger.logAction(slotId, requestId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, sizeCode, jad_cp.jad_cp_2.CLOSE, reportExtra);
    }

    public void reportRequest() {
        // Sends the rewritten size, height before width, so it must run after loadAd has set
        // adSize.
        AdLogger.logRequest(slotId, requestId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, reportExtra, (int)adSize.getHeight(), (int)adSize.getWidth(), sizeCode);
    }

    public void reportLoadBegin() {
        AdLogger.logLoaded(slotId, requestId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, reportExtra);
    }

    public void reportExposure(GwResponse responseID) {
        AdLogger.logExposure(slotId, requestId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, sizeCode, reportExtra);
        // Logs locally first, then hands the ad's exposure report to the shared sender; with no ad
        // held, null is sent.
        AdReportSender.Holder.instance.send((jadAd != null)?jadAd.getExposureReport(responseID):null);
    }

    public void reportClick(GwResponse responseID) {
        AdLogger.logAction(slotId, requestId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, sizeCode, jad_cp.jad_cp_2.AD, reportExtra);
        AdReportSender.Holder.instance.send((jadAd != null)?jadAd.getClickReport(responseID):null);
    }

    public void reportSizeError(int realWidth, int realHeight) {
        // Takes width then height but logs height before width, the same order reportRequest uses.
        AdLogger.logError(requestId, AdLogger.ERROR_STAGE, -700, reportExtra, slotId, mPlacementId, jad_cp.jad_fs.AN, jad_cp.jad_bo.BANNER, realHeight, realWidth, sizeCode);
    }

    public Object getView() {
        return adView;
    }

    @Override
    public void onError(int errorCode, String message) {
        if (isDestroyed) {
            return;
        }
        LogHelper.appendAndLog(LogHelper.builder("[load] JadBanner load error, pid: ").append(mPlacementId).append(", code: ").append(errorCode)
                .append(", message: "), message);
        if (loadListener != null) {
            loadListener.onLoadFailed(getCallback(), mPlacementId, message);
        }
    }

    @Override
    public void onAdLoaded(List<AdView> ads, int loadEventCase) {
        if (isDestroyed) {
            return;
        }
        if (ads == null || ads.size() == 0) {
            Logger.error("[load] JadBanner result ad is null ");
            if (loadListener != null) {
                loadListener.onLoadFailed(getCallback(), mPlacementId, "Jad ad is empty");
            }
            return;
        }
        reportLoadBegin();
        if (loadEventCase == 0 && ads.get(0) != null) {
            jadAd = (SplashAd2) ads.get(0);
            if (loadListener != null) {
                loadListener.onLoadSuccess(getCallback(), mPlacementId, this);
            }
        } else if(jadAd != null && ads.get(0) != null){
            jadAd.refresh(getActivity(), adSize, ((SplashAd2) ads.get(0)).getData());
        }

    }

    @Override
    public void loadAd(Activity activity, AdRequest request, AdLoaderCallback listener, AdSlot2 adSlot2) {
        // The checks run in this order: activity, placement id, positive size, legal size. Each
        // failure notifies loadListener with adSlot2 and stops; only the illegal-size case also
        // calls reportSizeError.
        super.loadAd(activity, request, listener, adSlot2);
        if (activity == null || activity.isFinishing()) {
            Logger.error("[load] JadBanner load failed, activity is empty");
            if (loadListener != null) {
                loadListener.onLoadFailed(adSlot2, mPlacementId, "Jad activity is empty");
            }
            return;
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            Logger.error("[load] JadBanner PlacementId is empty");
            if (loadListener != null) {
                loadListener.onLoadFailed(adSlot2, mPlacementId, "Jad PlacementId is empty");
            }
            return;
        }
        float preHeight = request.getHeight();
        float preWidth = request.getWidth();
        if (preHeight <= 0 || preWidth <= 0) {
            Logger.error("[load]  JadBanner err height or width (" + preHeight + " , " + preWidth + ")");
            if (loadListener != null) {
                loadListener.onLoadFailed(adSlot2, mPlacementId, "Jad wrong height or width");
            }
            return;
        }
        // sizeCode is computed from these same original values, not from the width and height
        // written back into the request below.
        jad_an_2 sizeType = jad_an_2.jad_dq(preWidth, preHeight);
        if (sizeType == jad_an_2.ILLEGAL_SIZE) {
            Logger.error("[load] JadBanner Ad Size is illegal");
            if (loadListener != null) {
                loadListener.onLoadFailed(adSlot2, mPlacementId, "Jad wrong height or width");
            }
            reportSizeError((int)preWidth, (int)preHeight);
            return;
        }
        request.setWidth(sizeType.c());
        request.setHeight(sizeType.a());
        adSize = request;
        slotId = request.getSlotId();
        // Once the loader is obtained, it is reused across later loadAd calls.
        if (loader == null) {
            loader = SharedHelperHolder.helper.getManager();
        }
        requestId = IdGenerator.generate();
        sizeCode = jad_an.jad_bo.jad_an.jad_an.jad_re.jad_cp.jad_iv(preWidth, preHeight);
        loader.load(getActivity(), 0, request, this, requestId);

        // The second load runs only if the refresh interval is between MIN_SHOW_DURATION and
        // MAX_SHOW_DURATION inclusive. For example, 60000 passes, while 0 or 10000 skip it.
        MainThreadExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loader != null && adSize.getRefreshInterval() >= MIN_SHOW_DURATION && adSize.getRefreshInterval() <= MAX_SHOW_DURATION) {
                    loader.load(getActivity(), 1, request, JadBannerAd.this, requestId);
                }
            }
        }, 500L);
        // Logged after both loads are issued, when adSize, slotId, requestId and sizeCode have all
        // been set.
        reportRequest();
    }

    @Override
    public void show(Activity activity, ViewGroup parent) {
        // Does nothing until a case-0 load has stored an ad.
        if (jadAd != null) {
            jadAd.show(activity, parent);
        }
    }

    /**
     * Bounds for the refresh interval in milliseconds: 30000 through 120000.
     */
    public static long MIN_SHOW_DURATION = 30 * 1000;
    public static long MAX_SHOW_DURATION = 120 * 1000;

    public class AdEventListener implements AdView.InteractionListener {
        /**
         * Each callback returns early when the banner has been collected or destroyed.
         */
        public WeakReference<JadBannerAd> adRef;

        public AdEventListener(JadBannerAd ad) {
            adRef = new WeakReference<JadBannerAd>(ad);
        }

        @Override
        public void onRenderFailed(View view, GwResponse response, int errCode, String errDesc) {
            if (adRef != null && adRef.get() != null) {
                JadBannerAd jadBanner = adRef.get();
                if (jadBanner.isDestroyed) {
                    return;
                }
                jadBanner.onInsRenderFailed(AdErrorFactory.create("Banner", AdEventListener.class.getCanonicalName(), errCode, errDesc));
            }
        }

        @Override
        public void onExposure(View view, GwResponse response) {
            if (adRef != null && adRef.get() != null) {
                JadBannerAd jadBanner = adRef.get();
                if (jadBanner.isDestroyed) {
                    return;
                }
                jadBanner.onInsExposure();
                jadBanner.reportExposure(response);
            }
        }

        @Override
        public void onClicked(View view, GwResponse response) {
            if (adRef != null && adRef.get() != null) {
                JadBannerAd jadBanner = adRef.get();
                if (jadBanner.isDestroyed) {
                    return;
                }
                jadBanner.onInsClicked();
                jadBanner.reportClick(response);
            }
        }

        @Override
        public void onRenderSuccess(View view, GwResponse response) {
            if (adRef != null && adRef.get() != null) {
                JadBannerAd jadBanner = adRef.get();
                if (jadBanner.isDestroyed) {
                    return;
                }
                // adView is set first because onInsRenderSuccess reads it back through getView.
                jadBanner.adView = view;
                jadBanner.onInsRenderSuccess(jadBanner.getView(), JadBannerAd.this);
            }
        }

        @Override
        public void onClosed(View view, GwResponse response) {
            if (adRef != null && adRef.get() != null) {
                JadBannerAd jadBanner = adRef.get();
                if (jadBanner.isDestroyed) {
                    return;
                }
                // The close report is logged before onInsClosed runs.
                jadBanner.reportClose();
                jadBanner.onInsClosed();
            }
        }
    }
}
