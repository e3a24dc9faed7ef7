/*
 * Loads and shows a Mobrain express interstitial for TorneRel and forwards its events to the
 * TorneRel ad listener. The constructor initializes the SDK, creates the TTInterstitialAd with the
 * line item's code id and wires the show, click and close callbacks. It also registers a
 * GetAdInfoListener with MobrainEventCallback that reports this ad's network ids and the parent's
 * request id. loadAd waits for the Mobrain config callback before it requests the ad, sized either
 * from AdConfig or from the line item's expressInterstitialSize. The info listener is unregistered
 * on close or in destroy, whichever comes first.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.base.BaseInterstitial;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

public class MobrainExpressInterstitial extends BaseInterstitial {

    public TTInterstitialAd mInterstitialAd;
    public Context mContext;
    public ILineItem mLineItem;
    /**
     * mParent supplies the line-item request id that the GetAdInfoListener hands out.
     */
    public MobrainInterstitial mParent;

    public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;

    /**
     * A non-Activity context returns right after super, so mInterstitialAd, mContext and the info
     * listener are never set. loadAdImpl later fails the request, because a null mContext is not
     * an Activity.
     */
    public MobrainExpressInterstitial(MobrainInterstitial parent, Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem, adListener);
        if (!(context instanceof Activity)) {
            return;
        }
        this.mParent = parent;
        this.mContext = context;
        this.mLineItem = lineItem;

        MobrainHelper.init(context, MobrainHelper.getAppId(lineItem.getServerExtras()));
        mInterstitialAd = new TTInterstitialAd((Activity) context, MobrainHelper.getCodeId(lineItem.getServerExtras()));
        mInterstitialAd.setTTAdInterstitialListener(new TTInterstitialAdListener() {
            @Override
            public void onInterstitialAdClick() {
                LogUtil.d(TAG, "onInterstitialAdClick");
                getAdListener().onAdClicked();
            }

            // The network platform id, rit id and pre-eCPM are written into the line item's server
            // extras before onAdShown is sent, so they are already in place when the show is
            // reported.
            @Override
            public void onInterstitialShow() {
                LogUtil.d(TAG, "onInterstitialShow");
                MobrainHelper.addAdnExtras(mLineItem.getServerExtras(),
                        mInterstitialAd.getAdNetworkPlatformId(), mInterstitialAd.getAdNetworkRitId(), mInterstitialAd.getPreEcpm());
                getAdListener().onAdShown();
            }

            @Override
            public void onInterstitialClosed() {
                LogUtil.d(TAG, "onInterstitialClosed");
                getAdListener().onAdClosed();
                // Unregistered on close so that MobrainEventCallback stops querying this ad. If
                // the ad is never closed, the listener is unregistered in destroy.
                MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
                mGetAdInfoListener = null;
            }

            @Override
            public void onAdLeftApplication() {
                LogUtil.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                LogUtil.d(TAG, "onAdOpened");
            }
        });

        // Each getter queries mInterstitialAd or mParent when it is called, not when the listener
        // is created, so MobrainEventCallback gets the ad's state at query time.
        mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
            @Override
            public int getAdNetworkPlatformId() {
                return mInterstitialAd.getAdNetworkPlatformId();
            }

            @Override
            public String getAdNetworkRitId() {
                return mInterstitialAd.getAdNetworkRitId();
            }

            @Override
            public String getLineItemRequestId() {
                return mParent.getLineItemRequestId();
            }
        };
        MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
    }

    @Override
    public void loadAd() {
        // The request is deferred until the config callback fires. The callback unregisters itself
        // before loading, so a later config notification does not start a second load through it.
        MobrainHelper.registerConfigCallback(new TTSettingConfigCallback() {
            @Override
            public void configLoad() {
                LogUtil.d(TAG, "configLoad");
                MobrainHelper.unregisterConfigCallback(this);
                loadAdImpl();
            }
        });
    }

    private void loadAdImpl() {
        // Catches the non-Activity constructor path, where mContext was never assigned and is
        // null.
        if (!(mContext instanceof Activity)) {
            getAdListener().onAdFailedToLoad(
                    AdError.INVALID_REQUEST().appendError("Context is not Activity"));
            return;
        }

        AdSize size = getSize();
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setAdStyleType(1)
                .setImageAdSize(size.getWidth(), size.getHeight())
                .build();
        // A load failure is mapped through MobrainHelper.getAdError, and the error description is
        // logged separately.
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                LogUtil.d(TAG, "onInterstitialLoad");
                getAdListener().onAdLoaded();
            }

            @Override
            public void onInterstitialLoadFail(com.bytedance.msdk.api.AdError adError) {
                LogUtil.e(TAG, "onInterstitialLoadFail, " + MobrainHelper.getAdErrorDesc(adError));
                getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
            }
        });
    }

    /**
     * AdSize 的优先级
     * 1. AdConfig 传入的 AdSize
     * 2. 根据 expressInterstitialSize 计算出来的 AdSize
     * 在配置 LineItem 的时候，最好能按照 expressInterstitialSize 预期的比例创建 AdSize
     */
    private AdSize getSize() {
        AdSize size = getAdConfig().getExpressAdSize();
        int width = 0;
        int height = 0;
        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
            LogUtil.d(TAG, "AdConfig ExpressAdSize: " + size);
        }

        // An AdConfig size counts only if both sides are positive. A null size, or one with a zero
        // side, falls through to the ratio-based default.
        if (width > 0 && height > 0) {
            return size;
        } else {
            // Default sizes on a 360dp-wide screen: 1 gives 328*218 (328 / 1.5 = 218.67,
            // truncated), 2 gives 328*328, and any other value, including 0, gives 288*432 for
            // 2:3.
            int expectSize = MobrainHelper.getExpressInterstitialSize(mLineItem.getServerExtras());
            if (expectSize == 1) {
                LogUtil.d(TAG, "expressInterstitialSize: " + "Size_3_2");
                width = ScreenUtil.getScreenWidthDp(mContext) - 32;
                height = (int) (width / (3 / 2F));
            } else if (expectSize == 2) {
                LogUtil.d(TAG, "expressInterstitialSize: " + "Size_1_1");
                width = ScreenUtil.getScreenWidthDp(mContext) - 32;
                height = width;
            } else {
                LogUtil.d(TAG, "expressInterstitialSize: " + "Size_2_3");
                width = ScreenUtil.getScreenWidthDp(mContext) - 72;
                height = (int) (width * (3 / 2F));
            }
            LogUtil.d(TAG, "Default ExpressViewAcceptedSize: " + width + "*" + height);
        }
        return new AdSize(width, height);
    }

    @Override
    public void show(Context context) {
        // Showing needs an Activity; otherwise the call only logs an error and no listener event
        // is sent.
        if (context instanceof Activity) {
            mInterstitialAd.showAd((Activity) context);
        } else {
            LogUtil.e(TAG, "Cannot To Show, Context Is Not Activity");
        }
    }

    @Override
    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
        // Non-null only if onInterstitialClosed has not already unregistered the listener, so it
        // is never removed twice.
        if (mGetAdInfoListener != null) {
            MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
            mGetAdInfoListener = null;
        }
    }

    @Override
    public Object getNetworkAd() {
        return mInterstitialAd;
    }

    @Override
    public InterstitialData getInterstitialData() {
        InterstitialData interstitialData = new InterstitialData();
        interstitialData.setAdMode(0);
        return interstitialData;
    }
}
