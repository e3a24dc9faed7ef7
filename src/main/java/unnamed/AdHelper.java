/*
 * Sets up the ad and analytics SDKs and wraps loading and display of banner, native feed and
 * full-screen ads. initSdk configures TTAdSdk and TorneRelAds, starts ProbeManager and registers
 * one tracker listener that turns show, click and close events into AdTrackerReporter events. The
 * banner and native helpers go through AdLoader: they register a load listener that shows the ad
 * in a container once loading completes. The full-screen pair talks to TorneRelAdLoader directly;
 * loadFullScreenAd prepares an ad and showFullScreenAd displays it only if it is ready. Results
 * reach callers through AdCallback, whose hooks all default to empty.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.data.stream.save.support.tool.R;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fodlab.probe.ProbeManager;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.ad.mixfull.MixFullScreenAd;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.AdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.segment.Segment;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and no fields, so each call builds its own loader and listener and
 * nothing is shared between calls.
 */
public class AdHelper {

    /**
     * The Pangle init is wrapped in try, so a failure there is only printed and TorneRel init,
     * probe init and tracker registration still run.
     */
    public static void initSdk(Context context) {
        // 初始化穿山甲SDK
        try {
            // The app id comes from resources unless the channel is "testad", in which case a
            // fixed test id replaces it.
            String appId = context.getString(R.string.tt_app_id);
            String channel = AppUtils.getChannel(context);
            if (TextUtils.equals(channel, "testad")) {
                // 穿山甲测试id
                appId = "PANGLE_TEST_APP_ID";
            }
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(true)
                            .appName(AppUtils.getAppLabel(context.getPackageName(), context.getPackageManager())) //应用名称
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false) //是否开启调试日志
                            .directDownloadNetworkType(1, 2, 3, 4, 5) //允许直接下载的网络状态集合
                            .supportMultiProcess(false)//是否支持多进程，true支持
                            .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化TaurusX SDK
        TorneRelAds.getDefault().setLogEnable(false);
        // Logging and GDPR consent are set on the default instance before init is called with the
        // app id from resources.
        TorneRelAds.getDefault().setGdprConsent(true);
        TorneRelAds.getDefault().init(context, context.getString(R.string.wesdk_app_id));
        // The segment carries the same channel value that is read for the TTAdSdk test-id switch.
        TorneRelAds.getDefault().setSegment(Segment.Builder().setChannel(AppUtils.getChannel(context)).build());

        // 初始化投放分析
        ProbeManager.getInstance().init(context);

        // 广告回调
        TorneRelAdsTracker.getInstance().registerListener(new SimpleTrackerListener(){
            // Shown events are only passed to the base class; the show report is built in
            // onAdCallShow instead.
            @Override
            public void onAdShown(TrackerInfo trackerInfo) {
                super.onAdShown(trackerInfo);
            }

            // Builds one report per show call: twelve fields are read from trackerInfo and its
            // content info, and each missing one becomes "未知". The map is sent as ad_all_show,
            // plus a type-specific event for ad types 8 and 4.
            @Override
            public void onAdCallShow(TrackerInfo trackerInfo) {
                super.onAdCallShow(trackerInfo);
                Logger2.log("onAdCallShow the track info is " + trackerInfo.getAdContentInfo());

                // Every field starts as null, so when trackerInfo or its content info is null
                // nothing is overwritten and all twelve entries are reported as "未知".
                String adType = null; // 广告类型   需要上报
                String networkId = null; // 广告平台   需要上报
                String title = null;    // 广告标题
                String subTitle = null; // 广告子标题
                String body = null; // 广告描述
                String advertiser = null; // 广告主
                String callToAction = null; // 广告按钮的文案
                String pkgName=null; // 包名
                String isApp = null; // 是否是App下载广告
                String contentType = null; // 广告内容类型
                String renderType = null; // 广告渲染类型
                String adMode = null; // 广告模版类型
                // The block stops at the first exception and keeps what was read so far. For
                // example, if getIsApp() returns null, its toString throws; title through pkgName
                // keep their values, while isApp, contentType, renderType and adMode stay null and
                // become "未知".
                try {
                    // Appending "" turns the numeric type and network id into strings, so type 4
                    // becomes "4". These two are therefore never null once trackerInfo is present.
                    adType =  trackerInfo != null ? trackerInfo.getAdType() + "" : adType;
                    networkId =  trackerInfo != null ? trackerInfo.getNetworkId() + "" : networkId;
                    // 广告内容
                    title = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getTitle() : title;
                    subTitle = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getSubTitle() : subTitle;
                    body = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getBody() : body;
                    advertiser = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getAdvertiser() : advertiser;
                    callToAction = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getCallToAction() : callToAction;
                    pkgName = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getPkgName() : pkgName;
                    isApp = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getIsApp().toString() : isApp;
                    contentType = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getContentType().toString() : contentType;
                    renderType = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getRenderType().toString() : renderType;
                    adMode = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getAdMode() + "" : adMode;
                } catch (Exception e) {
                }

                // 展示信息上报 含有广告平台和广告类型
                HashMap<String, String> paramsMap = new HashMap<>();
                // Each value that StringUtils2.isEmpty flags is replaced with "未知", so all twelve
                // keys are always present in the map.
                paramsMap.put("adType", StringUtils2.isEmpty(adType) ? "未知" : adType);
                paramsMap.put("networkId", StringUtils2.isEmpty(networkId) ? "未知" : networkId);
                paramsMap.put("title", StringUtils2.isEmpty(title) ? "未知" : title);
                paramsMap.put("subTitle", StringUtils2.isEmpty(subTitle) ? "未知" : subTitle);
                paramsMap.put("body", StringUtils2.isEmpty(body) ? "未知" : body);
                paramsMap.put("advertiser", StringUtils2.isEmpty(advertiser) ? "未知" : advertiser);
                paramsMap.put("callToAction", StringUtils2.isEmpty(callToAction) ? "未知" : callToAction);
                paramsMap.put("pkgName", StringUtils2.isEmpty(pkgName) ? "未知" : pkgName);
                paramsMap.put("isApp", StringUtils2.isEmpty(isApp) ? "未知" : isApp);
                paramsMap.put("contentType", StringUtils2.isEmpty(contentType) ? "未知" : contentType);
                paramsMap.put("renderType", StringUtils2.isEmpty(renderType) ? "未知" : renderType);
                paramsMap.put("adMode", StringUtils2.isEmpty(adMode) ? "未知" : adMode);
                // Type 8 adds fl_ad_show_report and type 4 adds rv_ad_show_report. An ad of type 4
                // therefore produces two events, rv_ad_show_report then ad_all_show, while any
                // other type produces only ad_all_show.
                if (trackerInfo != null && trackerInfo .getAdType() == 8) {
                    AdTrackerReporter.getInstance().reportEventMap("fl_ad_show_report", paramsMap);
                }
                if (trackerInfo != null && trackerInfo .getAdType() == 4) {
                    AdTrackerReporter.getInstance().reportEventMap("rv_ad_show_report", paramsMap);
                }
                // 所有广告信息
                AdTrackerReporter.getInstance().reportEventMap("ad_all_show", paramsMap);
            }

            // Uses the same collection and "未知" fallback as onAdCallShow, reported under click
            // event names: fl_ad_click_report for type 8, rv_ad_click_report for type 4, and
            // ad_all_click for every click.
            @Override
            public void onAdClicked(TrackerInfo trackerInfo) {
                super.onAdClicked(trackerInfo);

                String adType = null; // 广告类型   需要上报
                String networkId = null; // 广告平台   需要上报
                String title = null;    // 广告标题
                String subTitle = null; // 广告子标题
                String body = null; // 广告描述
                String advertiser = null; // 广告主
                String callToAction = null; // 广告按钮的文案
                String pkgName=null; // 包名
                String isApp = null; // 是否是App下载广告
                String contentType = null; // 广告内容类型
                String renderType = null; // 广告渲染类型
                String adMode = null; // 广告模版类型
                // As in onAdCallShow, an exception part-way leaves the later fields null, and they
                // are then reported as "未知".
                try {
                    adType =  trackerInfo != null ? trackerInfo.getAdType() + "" : adType;
                    networkId =  trackerInfo != null ? trackerInfo.getNetworkId() + "" : networkId;
                    // 广告内容
                    title = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getTitle() : title;
                    subTitle = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getSubTitle() : subTitle;
                    body = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getBody() : body;
                    advertiser = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getAdvertiser() : advertiser;
                    callToAction = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getCallToAction() : callToAction;
                    pkgName = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getPkgName() : pkgName;
                    isApp = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getIsApp().toString() : isApp;
                    contentType = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getContentType().toString() : contentType;
                    renderType = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getRenderType().toString() : renderType;
                    adMode = trackerInfo != null && trackerInfo.getAdContentInfo() != null ? trackerInfo.getAdContentInfo().getAdMode() + "" : adMode;
                } catch (Exception e) {
                }

                // 点击信息上报 含有广告平台和广告类型
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("adType", StringUtils2.isEmpty(adType) ? "未知" : adType);
                paramsMap.put("networkId", StringUtils2.isEmpty(networkId) ? "未知" : networkId);
                paramsMap.put("title", StringUtils2.isEmpty(title) ? "未知" : title);
                paramsMap.put("subTitle", StringUtils2.isEmpty(subTitle) ? "未知" : subTitle);
                paramsMap.put("body", StringUtils2.isEmpty(body) ? "未知" : body);
                paramsMap.put("advertiser", StringUtils2.isEmpty(advertiser) ? "未知" : advertiser);
                paramsMap.put("callToAction", StringUtils2.isEmpty(callToAction) ? "未知" : callToAction);
                paramsMap.put("pkgName", StringUtils2.isEmpty(pkgName) ? "未知" : pkgName);
                paramsMap.put("isApp", StringUtils2.isEmpty(isApp) ? "未知" : isApp);
                paramsMap.put("contentType", StringUtils2.isEmpty(contentType) ? "未知" : contentType);
                paramsMap.put("renderType", StringUtils2.isEmpty(renderType) ? "未知" : renderType);
                paramsMap.put("adMode", StringUtils2.isEmpty(adMode) ? "未知" : adMode);
                if (trackerInfo != null && trackerInfo .getAdType() == 8) {
                    AdTrackerReporter.getInstance().reportEventMap("fl_ad_click_report", paramsMap);
                }
                if (trackerInfo != null && trackerInfo .getAdType() == 4) {
                    AdTrackerReporter.getInstance().reportEventMap("rv_ad_click_report", paramsMap);
                }
                // 所有广告信息
                AdTrackerReporter.getInstance().reportEventMap("ad_all_click", paramsMap);
            }

            // Reward callbacks are only passed to the base class and report nothing.
            @Override
            public void onRewarded(TrackerInfo trackerInfo) {
                super.onRewarded(trackerInfo);
            }

            // Every closed ad, whatever its type, reports the single event w_ad_reward with no
            // parameters.
            @Override
            public void onAdClosed(TrackerInfo info) {
                super.onAdClosed(info);
                info.getAdType();
                AdType.Interstitial.getType();
                AdTrackerReporter.getInstance().reportEvent("w_ad_reward");
            }
        });
    }

    /**
     * 展示banner
     */
    public static void showBanner(Context context,
                                  ViewGroup container,
                                  String placementId,
                                  AdLayoutFactory.AdLayout adLayout) {
        // A null context returns before any loader is created, so nothing loads and there is no
        // listener to report it.
        if (context == null) {

            return;
        }
        // The loader reports its result later through the listener set below; the banner is shown
        // only from that listener, never directly here.
        AdLoader.AdInfo loader = AdLoader.getInstance().createBannerLoader(
                context,
                placementId,
                container,
                adLayout);
        loader.setOnLoadListener(new AdLoader.OnLoadListener() {
            @Override
            public void onComplete(boolean loadSuccess) {
                // Only a successful load acts; a failed load leaves the container as it was and
                // does not retry.
                if (loadSuccess) {
                    // The context is cast to Activity inside the callback, so callers must pass an
                    // Activity. The finishing check stops a banner from being attached to a screen
                    // that is closing.
                    Activity currentAty = (Activity)context;
                    if ( currentAty == null || currentAty.isFinishing() || container == null || loader == null) {
                        return;
                    }
                    // banner
                    container.setVisibility(View.VISIBLE);
                    // The container is made visible before the ad is shown in it, then scaled on Y
                    // from 0 to 1 over 300 ms.
                    loader.show(container, adLayout);
                    // 缩放动画
                    ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(container, "scaleY", 0.0f, 1.0f);
                    scaleY2.setDuration(300).start();//启动动画过程
                }
            }
        });
    }

    /**
     * 加载banner
     */
    public static void loadBanner(Context context,
                                  ViewGroup container,
                                  String placementId,
                                  AdLayoutFactory.AdLayout adLayout,
                                  AdCallback callback) {
        if (context == null) {

            return;
        }
        AdLoader.AdInfo loader = AdLoader.getInstance().createBannerLoader(
                context,
                placementId,
                container,
                adLayout);
        loader.setOnLoadListener(new AdLoader.OnLoadListener() {
            @Override
            public void onComplete(boolean loadSuccess) {
                if (loadSuccess) {
                    // As in showBanner, the context must be an Activity; if it is finishing,
                    // neither loaded nor loadFailed is called.
                    Activity currentAty = (Activity)context;
                    if ( currentAty == null || currentAty.isFinishing()) {
                        return;
                    }
                    // loaded is reported before container and loader are checked, so the caller
                    // hears of success even when there is no container to show the banner in.
                    if (callback != null) {
                        callback.loaded();
                    }
                    if ( container == null || loader == null) {
                        return;
                    }
                    // banner
                    container.setVisibility(View.VISIBLE);
                    loader.show(container, adLayout);
                    ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(container, "scaleY", 0.0f, 1.0f);
                    scaleY2.setDuration(300).start();//启动动画过程
                } else {
                    // A failed load is reported only through loadFailed, and nothing is shown.
                    if (callback != null) {
                        callback.loadFailed();
                    }
                }
            }
        });
    }

    /**
     * 展示banner
     */
    public static void showBannerWithCallback(Context context,
                                              ViewGroup container,
                                              String placementId,
                                              AdLayoutFactory.AdLayout adLayout,
                                              AdCallback callback) {
        // Unlike the other banner helpers, this one does not cast the context or check whether the
        // activity is finishing before it shows the ad.
        if (context == null) {
            return;
        }
        AdLoader.AdInfo loader = AdLoader.getInstance().createBannerLoader(
                context,
                placementId,
                container,
                adLayout);
        // If no loader is returned, no listener is set and the callback never hears anything.
        if (loader != null) {
            loader.setOnLoadListener(new AdLoader.OnLoadListener() {
                @Override
                public void onComplete(boolean loadSuccess) {
                    if (loadSuccess) {
                        // 展示成功
                        if (callback != null) {
                            callback.loaded();
                        }
                        if (container == null || loader == null) {
                            return;
                        }
                        container.setVisibility(View.VISIBLE);
                        loader.show(container, adLayout);
                        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(container, "scaleY", 0.0f, 1.0f);
                        scaleY2.setDuration(300).start();//启动动画过程
                        // onAdImp hands the loader to the caller only after the ad is shown; it is
                        // skipped when container is null, although loaded has already fired.
                        if (callback != null) {
                            callback.onAdImp(loader);
                        }
                    } else {
                        // 展示失败
                        if (callback != null) {
                            callback.loadFailed();
                        }
                    }
                }
            });
            // Clicks are forwarded to onAdClicked; this is the only banner helper here that
            // reports clicks.
            loader.setOnClickListener(new AdLoader.OnClickListener() {
                @Override
                public void onClick() {
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }
            });
        }
    }

    /**
     * 展示信息流广告
     */
    public static void showNativeAds(Activity context,
                                     String placementId,
                                     ViewGroup[] container,
                                     List<Integer> adLayoutType,
                                     int adCount,
                                     AdCallback callback) {
        if (context == null || context.isFinishing()) {
            // 声明周期有问题 直接返回
            return;
        }

        // One native loader is created for adCount ads, with a layout chosen by placement. No
        // container is passed, because each ad is shown in its own container in the loop below.
        AdLoader.AdInfo loader = AdLoader.getInstance().createNativeLoader(context, placementId, null,
                AdLayoutFactory.create(context, placementId), adCount);
        // The loop runs after every completion, successful or not. loaded is reported only on
        // success, and loadFailed is never called from this method.
        loader.setOnLoadListener(success -> {
            if (success && callback != null) {
                callback.loaded();
            }
            // Container i takes the layout type adLayoutType.get(i), so the list needs at least
            // container.length entries.
            for (int i = 0; i < container.length; i++) {
                ViewGroup currentContainer = container[i];
                int finalLayoutType = adLayoutType.get(i);
                // An exception while filling one container is swallowed, so the remaining
                // containers are still processed.
                try {
                    // A native ad is requested from the loader for each container; if one is
                    // available, it is shown with that container's layout type.
                    AdLoader.NativeAd nativeAd = loader.getNativeAd();
                    if (nativeAd != null) {
                        // 加载成功
                        currentContainer.setVisibility(View.VISIBLE);
                        nativeAd.show(currentContainer, AdLayoutFactory.create(context, finalLayoutType, placementId));
                    } else {
                        // 缓存为空。做展示处理
                        new Handler().postDelayed(() -> {
                            // When no native ad is available, this runs 2000 ms later on a Handler
                            // created on the thread that runs the listener. The activity is
                            // checked again because it may have finished during the wait, and then
                            // showBanner loads a banner into the same container.
                            if (context == null || context.isFinishing()) {
                                // 声明周期有问题 直接返回
                                return;
                            }
                            // 横幅兜底展示
                            showBanner(context, currentContainer, placementId, AdLayoutFactory.create(context, finalLayoutType, placementId));
                        }, 2000);
                    }
                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * 加载全屏广告
     */
    public static void loadFullScreenAd(Context context,
                                         String placementId,
                                         AdCallback callback) {
        if (context == null) {
            return;
        }
        // A non-Activity context, a finishing activity or an empty placementId returns without
        // calling either callback method.
        Activity currentAty = context instanceof Activity ? (Activity) context : null;
        if (currentAty == null || currentAty.isFinishing() || TextUtils.isEmpty(placementId)) {
            return;
        }
        // An ad that is already ready reports loaded() at once without loading again. A failed
        // load reports loadFailed().
        boolean isReady = TorneRelAdLoader.isMixFullScreenAdReady(placementId);
        if (!isReady) {
            // The listener is set before loadAd so the load result reaches the callback; the
            // full-screen native layout is the one showFullScreenAd also passes to show.
            MixFullScreenAd mixFullScreenAd = TorneRelAdLoader.getMixFullScreenAd(context, placementId);
            //设置原生广告的布局
            mixFullScreenAd.setNativeAdLayout(NativeAdLayout.getFullLayout5());
            mixFullScreenAd.setADListener(new AdListener() {
                @Override
                public void onAdLoaded(ILineItem lineItem) {
                    super.onAdLoaded(lineItem);
                    if (callback != null) {
                        callback.loaded();
                    }
                }

                @Override
                public void onAdFailedToLoad(AdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (callback != null) {
                        callback.loadFailed();
                    }
                }
            });
            if (mixFullScreenAd != null) {
                mixFullScreenAd.loadAd();
            }
        } else {
            if (callback != null) {
                callback.loaded();
            }
        }
    }

    /**
     * 展示全屏广告
     */
    public static boolean showFullScreenAd(Context context,
                                        String placementId,
                                        AdCallback callback) {
        if (context == null) {
            return false;
        }
        // The context is cast directly, so it must be an Activity; a finishing activity returns
        // false.
        Activity currentAty = (Activity)context;
        if (currentAty == null || currentAty.isFinishing()) {
            return false;
        }
        // Nothing is loaded here: an ad that is not ready gives false, and loadFullScreenAd is the
        // helper here that prepares one.
        boolean isReady = TorneRelAdLoader.isMixFullScreenAdReady(placementId);
        if (isReady) {
            MixFullScreenAd mixFullScreenAd = TorneRelAdLoader.getMixFullScreenAd(context, placementId);
            // The listener is attached before show so that shown, clicked and closed events reach
            // the callback; load events are not forwarded by this listener.
            mixFullScreenAd.setADListener(new AdListener() {
                @Override
                public void onAdClicked(ILineItem lineItem) {
                    super.onAdClicked(lineItem);
                    if (callback != null) {
                        callback.onAdClicked();
                    }
                }

                @Override
                public void onAdClosed(ILineItem lineItem) {
                    super.onAdClosed(lineItem);
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onAdShown(ILineItem lineItem) {
                    super.onAdShown(lineItem);
                    if (callback != null) {
                        callback.onAdShown();
                    }
                }
            });
            mixFullScreenAd.show(currentAty, NativeAdLayout.getFullLayout5());
            // true means show was called, not that the ad was displayed; onAdShown reports the
            // display.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every hook has an empty body, so subclasses override only the events they need. loaded comes
     * from the banner, native and full-screen load paths, and loadFailed from the same paths
     * except showNativeAds. onAdImp comes only from showBannerWithCallback, onAdClicked from
     * showBannerWithCallback and showFullScreenAd, and onAdClosed and onAdShown only from
     * showFullScreenAd.
     */
    public abstract static class AdCallback {
        /*加载成功回调*/
        public void loaded() {}
        /*加载失败回调*/
        public void loadFailed() {}
        /*广告被关闭*/
        public void onAdClosed() {}
        /*广告被点击*/
        public void onAdClicked() {}
        /*获取到广告对象*/
        public void onAdImp(AdLoader.AdInfo loader) {}
        /*广告展示*/
        public void onAdShown() {}
    }
}
