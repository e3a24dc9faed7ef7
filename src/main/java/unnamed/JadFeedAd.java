/*
 * Wraps a feed ad from a JadAdLoader for the BaseAd framework. loadAd checks the activity,
 * placement id and size, picks a template, and requests a feed ad with itself as callback.
 * onAdLoaded keeps the first returned AdView and reports success. The no-argument jad_an then
 * reports a price, wraps the ad's view in a container and renders it. A JadFeedAdListener relays
 * close, click, exposure and render events back, and each step also sends an AdLogger report
 * tagged with adId, requestId and placement. destroy drops the ad, loader and view references.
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

import java.lang.ref.WeakReference;
import java.util.List;

public class JadFeedAd extends BaseAd implements JadAdLoader.Callback<AdView> {
    /**
     * First AdView from the latest onAdLoaded list. It is null before a load succeeds and after
     * destroy, and the getters and show check for that.
     */
    public AdView ad;
    public JadAdLoader adLoader;
    /**
     * View handed over by onRenderSuccess; getAdView returns it, so it stays null until rendering
     * succeeds.
     */
    public View adView;
    public AdRequest adParams;
    public String adId;
    /**
     * Template chosen in loadAd from placement id and size; a value of -1 there aborts the load.
     * It is also passed to getAdView and to most reports.
     */
    public int templateId;
    /**
     * Fresh id made for each load request and sent with every AdLogger call, which ties the load,
     * response and interaction reports together.
     */
    public String requestId;

    public JadFeedAd(Activity activity, JadPlacementParams params, JadAdListener listener) {
        super(activity, params, listener);
    }

    /**
     * Reads extras from the loaded ad cast to InterstitialAd; reportClick sends them. Returns null
     * when nothing is loaded.
     */
    public final String[] getExtras() {
        if (this.ad != null) {
            return ((InterstitialAd) this.ad).getExtras();
        }
        return null;
    }

    /**
     * Reads tags from the loaded ad cast to InterstitialAd for reportExposure; returns null when
     * nothing is loaded.
     */
    public final String[] getTags() {
        if (this.ad != null) {
            return ((InterstitialAd) this.ad).getTags();
        }
        return null;
    }

    @Override
    public void destroy() {
        // Clears the references so a later show does nothing and getAdView returns null.
        Logger.info("[load] JadFeed destroy ");
        this.adView = null;
        this.adLoader = null;
        this.ad = null;
    }

    public Object getAdView() {
        return this.adView;
    }

    @Override
    public void loadAd(Activity activity, AdRequest adParams, AdLoaderCallback loadListener, AdSlot2 callback) {
        super.loadAd(activity, adParams, loadListener, callback);
        Logger.info("[load] JadFeed load ");
        // Each failure below calls onLoadFailed with the callback argument and placement id, then
        // returns without requesting an ad; with no loadListener it just returns.
        if (activity == null || activity.isFinishing()) {
            Logger.error("[load] JadFeed load failed, activity is empty");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad activity is empty");
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(this.mPlacementId)) {
            Logger.error("[load] JadFeed PlacementId is empty");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad PlacementId is empty");
                return;
            }
            return;
        }
        this.adParams = adParams;
        this.adId = adParams.getSourceId();
        float height = adParams.getHeight();
        float width = adParams.getWidth();
        // Without a height, assume a 1280x720 aspect ratio.
        if (height == 0.0f) {
            // For example, width 640 gives 720*640/1280 = 360. A zero width leaves the height at
            // zero, which the next check rejects.
            height = 720.0f * width / 1280.0f;
            adParams.setHeight(height);
        }
        // Catches negative sizes as well as the zero case above.
        if (height <= 0.0f || width <= 0.0f) {
            Logger.error("[load] JadFeed err height or width (" + height + " , " + width + ")");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
                return;
            }
            return;
        }
        // When jad_an_2.jad_fs returns ILLEGAL_SIZE, the load ends and an error report carries the
        // size truncated to int.
        jad_an_2 adSize = jad_an_2.jad_fs(width, height);
        if (jad_an_2.ILLEGAL_SIZE == adSize) {
            Logger.error("[load] JadFeed Ad Size is illegal");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
            }
            reportIllegalSize((int) width, (int) height);
            return;
        }
        // The SDK sizes come from adSize, while the template lookup below reads adParams's width
        // and height, including any height derived above.
        adParams.setSdkWidth(adSize.c());
        adParams.setSdkHeight(adSize.a());
        int template = jad_cp.jad_bo(this.mPlacementId, adParams.getWidth(), adParams.getHeight());
        this.templateId = template;
        if (template == -1) {
            Logger.error("[load] JadFeed template is illegal");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(callback, this.mPlacementId, "Jad wrong height or width");
                return;
            }
            return;
        }
        adParams.setTemplateId(template);
        // The loader is created once and reused across loads until destroy clears it.
        if (this.adLoader == null) {
            this.adLoader = AdLoaderFactory.INSTANCE.createLoader();
        }
        // A new requestId for each call. reportLoad runs after the request is sent and reads the
        // size and templateId stored above.
        this.requestId = IdGenerator.newRequestId();
        this.adLoader.loadFeedAd(getActivity(), adParams, this, this.requestId);
        reportLoad();
    }

    @Override
    public void jad_an(String message) {
        LogHelper.appendAndLog(LogHelper.start("[load] JadFeed b & f, pid: "), this.mPlacementId);

        boolean destroyed = this.isDestroyed;
    }

    @Override
    public void onAdLoaded(List<AdView> list, int code) {
        LogHelper.appendAndLog(LogHelper.start("[load] JadFeed load success, pid: "), this.mPlacementId);
        // Results that arrive after destroy are dropped without notifying the listener.
        if (this.isDestroyed) {
            return;
        }
        if (list == null || list.size() == 0) {
            Logger.error("[load] JadFeed result ad is null ");
            if (this.loadListener != null) {
                this.loadListener.onLoadFailed(getCallback(), this.mPlacementId, "Jad ad is empty");
                return;
            }
            return;
        }
        // Only the first ad in the list is kept; the code argument is not used.
        this.ad = list.get(0);
        if (this.loadListener != null) {
            this.loadListener.onLoadSuccess(getCallback(), this.mPlacementId, this);
        }
        reportResponse();
    }

    @Override
    public void jad_an() {
        // Reports a price and starts rendering, using the ad set by onAdLoaded; with no ad it only
        // reports a price of 0.
        LogHelper.appendAndLog(LogHelper.start("[load] JadFeed b & w, pid: "), this.mPlacementId);
        if (this.isDestroyed) {
            return;
        }
        if (this.ad == null) {
            onInsLoadSuccess(AdPrice.of(0.0d));
        } else {
            // The price is parsed from the ad's data by GwResponse.parsePrice.
            onInsLoadSuccess(AdPrice.of(GwResponse.parsePrice(this.ad.getData())));
        }
        if (this.ad != null) {
            // The listener forwards render, exposure, click and close events back to this wrapper.
            this.ad.setInteractionListener(new JadFeedAdListener(this));
            View view = this.ad.getAdView(getActivity(), this.templateId);
            if (view != null) {
                // The view is detached from any current parent first, because a View can have only
                // one parent and the container's addView would otherwise throw.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                FrameLayout layout = ((InterstitialAd) this.ad).createContainer(getActivity());
                if (layout == null) {
                    onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAd.class.getCanonicalName(), 101, "Container null"));
                    return;
                }
                // The container takes the view's place. It is added to the old parent, at the end
                // of its children, or stays unattached when the view had no parent.
                layout.addView(view);
                if (viewGroup != null) {
                    viewGroup.addView(layout);
                }
                // The ad gets its container before render is called with the stored adParams.
                this.ad.setContainer(layout);
                this.ad.render(getActivity(), this.adParams);
                return;
            }
            // Reached when getAdView returns null for this template.
            onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAd.class.getCanonicalName(), 102, "ad null"));
        }
    }

    @Override
    public void onError(int code, String message) {
        // Passes the SDK message to onLoadFailed unless the ad is destroyed; the code only goes to
        // the log.
        LogHelper.appendAndLog(LogHelper.start("[load] JadFeed load error, pid: ").append(this.mPlacementId).append(", code: ").append(code)
                .append(", message: "), message);
        if (this.isDestroyed) {
            return;
        }
        if (this.loadListener != null) {
            this.loadListener.onLoadFailed(getCallback(), this.mPlacementId, message);
        }
    }

    /**
     * Logs a click action, then sends the URLs from getExtras.
     */
    public void reportClick() {
        AdLogger.reportAction(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.AD, this.trackingInfo);
        ((AdReportSender.Holder) null).instance.sendUrls(getExtras());
    }

    /**
     * Logs a close action; unlike click and exposure, no URLs are sent.
     */
    public void reportClose() {
        AdLogger.reportAction(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_cp_2.CLOSE, this.trackingInfo);
    }

    /**
     * Logs the exposure, then sends the URLs from getTags.
     */
    public void reportExposure() {
        AdLogger.reportExposure(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.templateId, this.trackingInfo);
        ((AdReportSender.Holder) null).instance.sendUrls(getTags());
    }

    /**
     * Reports load-stage error -700 with the size that jad_an_2.jad_fs rejected; height is passed
     * before width.
     */
    public void reportIllegalSize(final int width, final int height) {
        AdLogger.reportError(this.requestId, AdLogger.LOAD_STAGE, -700, this.trackingInfo, this.adId, this.mPlacementId,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED,
                height, width, this.templateId);
    }

    /**
     * Called right after loadFeedAd; the height and width from adParams are truncated to int.
     */
    public void reportLoad() {
        AdLogger.reportLoadStart(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.trackingInfo, (int) this.adParams.getHeight(),
                (int) this.adParams.getWidth(), this.templateId);
    }

    /**
     * Does nothing until an ad has loaded, and nothing after destroy.
     */
    @Override
    public void show(Activity activity, ViewGroup container) {
        if (this.ad != null) {
            this.ad.show(activity, container);
        }
    }

    /**
     * Called only after onAdLoaded has accepted a non-empty list.
     */
    public void reportResponse() {
        AdLogger.reportLoadSuccess(this.adId, this.requestId, this.mPlacementId, jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_fs.AN,
                jad_an.jad_bo.jad_an.jad_an.jad_fs.jad_cp.jad_bo.FEED, this.trackingInfo);
    }

    /**
     * Relays the ad's interaction events to the wrapper through a WeakReference; each handler
     * returns early when the referent is gone or destroyed.
     */
    public class JadFeedAdListener implements AdView.InteractionListener {

        public WeakReference<JadFeedAd> weakReference;

        public JadFeedAdListener(JadFeedAd adWrapper) {
            this.weakReference = new WeakReference<>(adWrapper);
        }

        @Override
        public void onClosed(View adView, GwResponse adEvent) {
            JadFeedAd jadFeedAd = this.weakReference.get();
            if (jadFeedAd == null || jadFeedAd.isDestroyed) {
                return;
            }
            // The base class is notified of the close before the close is logged.
            jadFeedAd.onInsClosed();
            jadFeedAd.reportClose();
        }

        @Override
        public void onClicked(View adView, GwResponse adEvent) {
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
        public void onExposure(View adView, GwResponse adEvent) {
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
        public void onRenderFailed(View adView, GwResponse adEvent, int code, String message) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                // The SDK's code and message are replaced by the fixed code 3.
                jadFeedAd.onInsRenderFailed(AdErrorFactory.create("Feed", JadFeedAdListener.class.getCanonicalName(), 3, "Render Failed"));
            }
        }

        @Override
        public void onRenderSuccess(View adView, GwResponse adEvent) {
            WeakReference<JadFeedAd> weakReference = this.weakReference;
            if (weakReference != null && weakReference.get() != null) {
                JadFeedAd jadFeedAd = this.weakReference.get();
                if (jadFeedAd.isDestroyed) {
                    return;
                }
                // The view is stored before onInsRenderSuccess so that getAdView returns it during
                // that call; JadFeedAd.this is the wrapper that created this listener in jad_an.
                jadFeedAd.adView = adView;
                jadFeedAd.onInsRenderSuccess(jadFeedAd.getAdView(), JadFeedAd.this);
            }
        }
    }

}
