package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import jad_an.jad_bo.jad_an.jad_an.jad_re.jad_an_2;
import jad_an.jad_bo.jad_an.jad_an.jad_re.jad_cp;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps one feed ad from AdLoader. The load outcome goes to loadListener, and render, click,
 * exposure and close events arrive through JadFeedAdListener.
 */
public class JadFeedAd extends BaseAd implements AdLoader.FeedAdListener2<AdView> {
    public AdView ad;
    public AdLoader adLoader;
    public View adView;
    public AdSlot2 adParams;
    public String adId;
    public int templateId;
    public String requestId;

    /**
     * Returns null before a successful load and after destroy. Otherwise the ad must also be an
     * InterstitialAd.
     */
    public final String[] getExtras() {
        if (this.ad != null) {
            return ((InterstitialAd) this.ad).getExtras();
        }
        return null;
    }

    public final String[] getTags() {
        if (this.ad != null) {
            return ((InterstitialAd) this.ad).getTags();
        }
        return null;
    }

    @Override
    public void destroy() {
        AdLog.debug("[load] JadFeed destroy ");
        // Only references are cleared here. Callbacks that arrive later rely on isDestroyed to
        // stop.
        this.adView = null;
        this.adLoader = null;
        this.ad = null;
    }

    public Object getAdView() {
        return this.adView;
    }

    @Override
    public void loadAd(Activity activity, AdSlot2 adParams, AdLoadListener loadListener, AdCallback callback) {
        super.loadAd(activity, adParams, loadListener, callback);
        AdLog.debug("[load] JadFeed load ");
        if (activity == null || activity.isFinishing()) {
            AdLog.error("[load] JadFeed load failed, activity is empty");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad activity is empty");
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(this.mPlacementId)) {
            AdLog.error("[load] JadFeed PlacementId is empty");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad PlacementId is empty");
                return;
            }
            return;
        }
        this.adParams = adParams;
        this.adId = adParams.getAdId();
        float height = adParams.getHeight();
        float width = adParams.getWidth();
        // Without a height, assume a 1280x720 aspect ratio.
        if (height == 0.0f) {
            // Only an exact 0 is replaced. For example, width 640 gives height 360. The derived
            // height is written back into adParams.
            height = 720.0f * width / 1280.0f;
            adParams.setHeight(height);
        }
        // A width of 0 also ends here, because the derived height is then 0 too.
        if (height <= 0.0f || width <= 0.0f) {
            AdLog.error("[load] JadFeed err height or width (" + height + " , " + width + ")");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
                return;
            }
            return;
        }
        jad_an_2 adSize = jad_an_2.jad_fs(width, height);
        if (jad_an_2.ILLEGAL_SIZE == adSize) {
            AdLog.error("[load] JadFeed Ad Size is illegal");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
            }
            // Unlike the other checks, this one is reported even without a listener, with the
            // sizes truncated to int.
            reportIllegalSize((int) width, (int) height);
            return;
        }
        adParams.setSdkWidth(adSize.c());
        adParams.setSdkHeight(adSize.a());
        // This uses adParams, so a derived height counts. A result of -1 means no usable template.
        int template = jad_cp.jad_bo(this.mPlacementId, adParams.getWidth(), adParams.getHeight());
        this.templateId = template;
        if (template == -1) {
            AdLog.error("[load] JadFeed template is illegal");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
                return;
            }
            return;
        }
        adParams.setTemplateId(template);
        // The loader is created once and reused by later loads.
        if (this.adLoader == null) {
            this.adLoader = AdLoaderFactory.helper.create();
        }
        // Each load gets a fresh request id, which every later report for this ad carries.
        this.requestId = IdGenerator.next();
        this.adLoader.load(getActivity(), adParams, this, this.requestId);
        reportLoad();
    }

    @Override
    public void onAdFailed(String message) {
        StringLogBuilder.finish(StringLogBuilder.create("[load] JadFeed b & f, pid: "), this.mPlacementId);

        boolean destroyed = this.isDestroyed;
    }

    @Override
    public void onAdsLoaded(List<AdView> list, int code) {
        StringLogBuilder.finish(StringLogBuilder.create("[load] JadFeed load success, pid: "), this.mPlacementId);
        // Results that arrive after destroy are dropped without notifying the listener.
        if (this.isDestroyed) {
            return;
        }
        if (list == null || list.size() == 0) {
            AdLog.error("[load] JadFeed result ad is null ");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(getCallback(), this.mPlacementId, "Jad ad is empty");
                return;
            }
            return;
        }
        // Only the first ad is kept; the rest of the list is ignored.
        this.ad = list.get(0);
        if (this.loadListener != null) {
            this.loadListener.onLoadSuccess(getCallback(), this.mPlacementId, this);
        }
        reportResponse();
    }

    @Override
    public void renderAd() {
        StringLogBuilder.finish(StringLogBuilder.create("[load] JadFeed b & w, pid: "), this.mPlacementId);
        if (this.isDestroyed) {
            return;
        }
        if (this.ad == null) {
            // The price is still reported as 0 without an ad, but rendering below needs one.
            onInsLoadSuccess(AdPrice.of(0.0d));
        } else {
            onInsLoadSuccess(AdPrice.of(AdEvent.priceOf(this.ad.getData())));
        }
        if (this.ad != null) {
            this.ad.setListener(new JadFeedAdListener(this));
            View view = this.ad.createView(getActivity(), this.templateId);
            if (view != null) {
                // A view can have only one parent, so it is detached before being wrapped in the
                // container.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                FrameLayout layout = ((InterstitialAd) this.ad).createContainer(getActivity());
                if (layout == null) {
                    // Code 101 means no container. Code 102 below means createView returned null.
                    onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAd.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                layout.addView(view);
                if (viewGroup != null) {
                    // The container goes back into the old parent, appended after its other
                    // children.
                    viewGroup.addView(layout);
                }
                this.ad.setContainer(layout);
                this.ad.render(getActivity(), this.adParams);
                return;
            }
            onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAd.class.getCanonicalName(), 102, "ad null"));
        }
    }

    @Override
    public void onError(int code, String message) {
        StringLogBuilder.finish(StringLogBuilder.create("[load] JadFeed load error, pid: ").append(this.mPlacementId).append(", code: ").append(code)
                .append(", message: "), message);
        if (this.isDestroyed) {
            return;
        }
        if (this.loadListener != null) {
            this.loadListener.onLoadFailed(getCallback(), this.mPlacementId, message);
        }
    }

    public void reportClick() {
        AdReporter.reportAction(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.AD, this.adSource);
        ((AdReportSender.Holder) null).instance.trackUrls(getExtras());
    }

    public void reportClose() {
        AdReporter.reportAction(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.CLOSE, this.adSource);
    }

    public void reportExposure() {
        AdReporter.reportExposure(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId, this.adSource);
        ((AdReportSender.Holder) null).instance.trackUrls(getTags());
    }

    public void reportIllegalSize(final int width, final int height) {
        // reportError takes height before width, the reverse of this method's parameters.
        AdReporter.reportError(this.requestId, AdReporter.EVENT_ERROR, -700, this.adSource, this.adId, this.mPlacementId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED,
                height, width, this.templateId);
    }

    public void reportLoad() {
        // Sizes are read from adParams after any derived height was set, and are truncated to int.
        AdReporter.reportRequest(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.adSource, (int) this.adParams.getHeight(),
                (int) this.adParams.getWidth(), this.templateId);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Does nothing until an ad has loaded, or after destroy.
        if (this.ad != null) {
            this.ad.show(activity, container);
        }
    }

    public void reportResponse() {
        AdReporter.reportResponse(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.adSource);
    }

    public class JadFeedAdListener implements AdView.AdViewListener {

        /**
         * The listener holds the wrapper only weakly, so each callback checks both collection and
         * isDestroyed.
         */
        public WeakReference<JadFeedAd> weakReference;

        public JadFeedAdListener(JadFeedAd adWrapper) {
            this.weakReference = new WeakReference<>(adWrapper);
        }

        @Override
        public void onClosed(View adView, AdEvent adEvent) {
            JadFeedAd jadFeedAd = this.weakReference.get();
            if (jadFeedAd == null || jadFeedAd.isDestroyed) {
                return;
            }
            jadFeedAd.onInsClosed();
            jadFeedAd.reportClose();
        }

        @Override
        public void onClicked(View adView, AdEvent adEvent) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                jadFeedAd.onInsClicked();
                jadFeedAd.reportClick();
            }
        }

        @Override
        public void onExposed(View adView, AdEvent adEvent) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                jadFeedAd.onInsExposure();
                jadFeedAd.reportExposure();
            }
        }

        @Override
        public void onRenderFailed(View adView, AdEvent adEvent, int code, String message) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                // Any SDK render failure is reported with the fixed code 3.
                jadFeedAd.onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAdListener.class.getCanonicalName(), 3, "Render Failed"));
            }
        }

        @Override
        public void onRenderSuccess(View adView, AdEvent adEvent) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                // getAdView returns this view only after a successful render, and null again after
                // destroy.
                jadFeedAd.adView = adView;
                jadFeedAd.onInsRenderSuccess(jadFeedAd.getAdView(), JadFeedAd.this);
            }
        }
    }

}
