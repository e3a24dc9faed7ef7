/*
 * Adapts a mediation SDK's banner view to the CustomBanner contract. The constructor initialises
 * the SDK with the app id. Given an Activity, it also creates the banner object, wires show, click
 * and close callbacks, creates the container and registers a GetAdInfoListener with
 * MobrainEventCallback. loadAd waits for the SDK's config callback, and only then does loadAdImpl
 * build an AdSlot and request the ad. On success the banner view goes into mContainer, sized from
 * the ad config or the line item, and is kept in mAdView for getBannerData. destroy releases the
 * SDK object and unregisters the listener if a click has not already done so.
 */
package com.tornerel.ads.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.BannerData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainFeedListHelper;
import com.tornerel.ads.mediation.helper.MobrainHelper;

public class MobrainBanner extends CustomBanner {
    public Context mAppContext;
    public ILineItem mLineItem;
    public boolean mIsActivityContext;
    public FrameLayout mContainer;
    public TTBannerViewAd mBannerViewAd;
    public View mAdView;
    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;

    public MobrainBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // The application context is kept for the dp-to-pixel conversion in getBannerLayoutParams.
        mAppContext = context.getApplicationContext();
        mLineItem = lineItem;
        // Initialisation runs before the Activity check, so the SDK is initialised even when this
        // adapter can never load.
        MobrainHelper.init(context, MobrainHelper.getAppId(mLineItem.getServerExtras()));

        if (context instanceof Activity) {
            mIsActivityContext = true;
        } else {
            LogUtil.e(TAG, "Context is not Activity");
            // After this early return, mBannerViewAd, mContainer and mGetAdInfoListener stay null.
            // getAdView and getNetworkAd then return null, and destroy's null checks cover the
            // rest.
            return;
        }

        mBannerViewAd = new TTBannerViewAd((Activity) context,
                MobrainHelper.getCodeId(mLineItem.getServerExtras()));
        mBannerViewAd.setRefreshTime(0);
        mBannerViewAd.setAllowShowCloseBtn(false);
        mBannerViewAd.setTTAdBannerListener(new TTAdBannerListener() {
            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "onAdShow");
                // On show, the serving network's platform id, rit id and pre-ecpm are written into
                // the line item's server extras through the helper.
                MobrainHelper.addAdnExtras(mLineItem.getServerExtras(), mBannerViewAd.getAdNetworkPlatformId(),
                        mBannerViewAd.getAdNetworkRitId(), mBannerViewAd.getPreEcpm());
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
                getAdListener().onAdClicked();
                // Clearing the field after unregistering means a later destroy skips a second
                // unregister.
                MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                mGetAdInfoListener = null;
            }

            @Override
            public void onAdOpened() {
                LogUtil.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                LogUtil.d(TAG, "onAdClosed");
                getAdListener().onAdClosed();
            }
        });

        mContainer = new FrameLayout(context.getApplicationContext());
        // Each method reads the live state of mBannerViewAd, so answers reflect whichever network
        // served the current banner. The request id comes from this adapter.
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
            @Override
            public int getAdNetworkPlatformId() {
                return mBannerViewAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mBannerViewAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return MobrainBanner.this.getLineItemRequestId();
            }
        };
        // Registration lasts from construction until onAdClicked or destroy removes it.
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    @Override
    public void destroy() {
        // Guarded because the banner object exists only for an Activity context.
        if (mBannerViewAd != null)
            mBannerViewAd.destroy();
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public View getAdView() {
        return mContainer;
    }

    @Override
    public String getMediationVersion() {
        return "2.6.1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return MobrainHelper.getSdkVersion();
    }

    @Override
    public BannerData getBannerData() {
        // Content info is read from mAdView, which is set only after a load returns a non-null
        // banner view.
        BannerData bannerData = new BannerData();
        MobrainFeedListHelper.fillContentInfoFromView(mAdView, bannerData);
        return bannerData;
    }

    @Override
    public Object getNetworkAd() {
        return mBannerViewAd;
    }

    @Override
    public void loadAd() {
        if (mIsActivityContext) {
            // The actual request is deferred until the SDK reports its config loaded. The callback
            // unregisters itself before loading, so a later config notification does not start
            // another load.
            MobrainHelper.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    LogUtil.d(TAG, "configLoad");
                    MobrainHelper.unregisterConfigCallback(this);
                    loadAdImpl();
                }
            });
        } else {
            getAdListener().onAdFailedToLoad(
                    com.tornerel.ads.core.api.listener.AdError.INVALID_REQUEST()
                            .appendError("Context is not Activity"));
        }
    }

    private void loadAdImpl() {
        // The slot enables deep links, sets style type 1, and passes the integer size code that
        // getBannerSize maps from the line item's size.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setAdStyleType(1)
                .setBannerSize(getBannerSize(mLineItem.getBannerAdSize()))
                .build();
        mBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdLoaded() {
                View bannerView = mBannerViewAd.getBannerView();
                if (bannerView != null) {
                    LogUtil.d(TAG, "onAdLoaded");
                    // mAdView is stored before the view is added, so getBannerData can read it
                    // once the listener hears onAdLoaded.
                    mAdView = bannerView;
                    // The layout params are computed per load from the ad config or the line item;
                    // see getBannerLayoutParams.
                    mContainer.addView(mBannerViewAd.getBannerView(), getBannerLayoutParams());

                    InteractionTracker interactionTracker = new InteractionTracker();
                    interactionTracker.trackImpression(mContainer, new SimpleImpressionListener() {
                        @Override
                        public void onImpression() {
                            LogUtil.d(TAG, "onImpression");
                            getAdListener().onAdShown();
                        }
                    });

                    getAdListener().onAdLoaded();
                } else {
                    // A load callback without a view counts as an internal error, and mAdView
                    // keeps its previous value.
                    getAdListener().onAdFailedToLoad(com.tornerel.ads.core.api.listener.AdError.INTERNAL_ERROR()
                            .appendError("onAdLoaded, but getBannerView() return null"));
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                LogUtil.e(TAG, "onAdFailedToLoad, " + MobrainHelper.getAdErrorDesc(adError));
                getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
            }
        });
    }

    /**
     * Translates BannerAdSize into the integer code setBannerSize expects. Any size not listed
     * here, including future enum values, falls to 1.
     */
    private int getBannerSize(BannerAdSize bannerSize) {
        switch (bannerSize) {
            case BANNER_320_100:
                return 2;
            case BANNER_300_250:
                return 3;
            case BANNER_468_60:
                return 4;
            case BANNER_728_90:
                return 5;
            default:
                return 1;
        }
    }

    private FrameLayout.LayoutParams getBannerLayoutParams() {
        float adW = 0f;
        float adH = 0f;
        // The express size from the ad config takes priority over the line item's banner size.
        AdSize adSize = getAdConfig().getExpressAdSize();
        if (adSize != null) {
            adW = adSize.getWidth();
            adH = adSize.getHeight();
            LogUtil.d(TAG, "AdConfig ExpressAdSize: " + adSize);
        }
        BannerAdSize bannerAdSize = mLineItem.getBannerAdSize();
        // A non-positive value in either dimension discards both. For example, an express size of
        // 300 by 0 is dropped entirely, and width and height both come from the line item's size.
        if (adW <= 0 || adH <= 0) {
            adW = bannerAdSize.getWidthDp();
            adH = bannerAdSize.getHeightDp();
            LogUtil.d(TAG, "LineItem BannerAdSize: " + adW + "*" + adH);
        }
        // The params take the chosen dp size converted to pixels with the app context, centred in
        // the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtil.dp2px(mAppContext, adW),
                ScreenUtil.dp2px(mAppContext, adH),
                Gravity.CENTER);
        return layoutParams;
    }
}
