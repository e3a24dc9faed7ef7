/*
 * Adapts a Jad interstitial to TorneRel's CustomInterstitial contract. The constructor initializes
 * the Jad SDK, loadAd sizes and builds the placement, and the Jad callbacks are forwarded to the
 * TorneRel ad listener. Only an Activity context can be used; with any other context the fields
 * stay unset and loadAd fails at once. Success is reported when the ad renders, not when it loads,
 * so onAdLoaded means an ad view is ready.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.jd.ad.sdk.work.JadPlacementParams;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.JadHelper;

import unnamed.JadInterstitialAd;
import unnamed.JadInterstitialAdListener;

public class JadInterstitial extends CustomInterstitial {

    public JadInterstitialAd mInterstitialAd;
    public Context mContext;
    public ILineItem mLineItem;
    public boolean mIsActivityContext;

    /**
     * With a non-Activity context the constructor returns right after super, leaving mContext,
     * mLineItem and mIsActivityContext unset. loadAd checks the flag and fails the request instead
     * of touching those nulls.
     */
    public JadInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        if (!(context instanceof Activity)) {
            return;
        }
        this.mContext = context;
        this.mLineItem = lineItem;
        this.mIsActivityContext = true;
        JadHelper.init(context, JadHelper.getAppId(lineItem.getServerExtras()));
    }

    @Override
    public void loadAd() {
        if (mIsActivityContext) {
            loadAdImpl();
        } else {
            getAdListener().onAdFailedToLoad(
                    AdError.INVALID_REQUEST().appendError("Context is not Activity"));
        }
    }

    @Override
    public void show(@Nullable Activity activity) {
        mInterstitialAd.show(null);
    }

    @Override
    public void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return JadHelper.getSdkVersion();
    }

    @Override
    public String getMediationVersion() {
        return "1.1.8.0";
    }

    /**
     * Width is always the full screen width in dp, and height follows the configured ratio. On a
     * 360dp screen, size 1 gives 360*240 (3:2) and any other size gives 360*540 (2:3).
     */
    private void loadAdImpl() {
        float width;
        float height;
        int size = JadHelper.getInterstitialSize(mLineItem.getServerExtras());
        float screenWidthDp = ScreenUtil.getScreenWidthDp(mContext);
        if (size == 1) {
            width = screenWidthDp;
            height = width / 3 * 2;
            LogUtil.d(TAG, "Size_3_2: " + width + "*" + height);
        } else { // Size_2_3
            width = screenWidthDp;
            height = width / 2 * 3;
            LogUtil.d(TAG, "Size_2_3: " + width + "*" + height);
        }

        // The placement id and the computed width and height are passed into JadPlacementParams.b,
        // and builder.a() produces the params handed to the ad.
        JadPlacementParams.b builder = new JadPlacementParams.b();
        builder.c(JadHelper.getPlacementId(mLineItem.getServerExtras()));
        builder.d(width, height);
        builder.f(true);
        JadPlacementParams placementParams = builder.a();
        mInterstitialAd = new JadInterstitialAd((Activity) mContext, placementParams, new JadInterstitialAdListener() {

            // A successful load is only logged. The TorneRel listener gets onAdLoaded from
            // onAdRenderSuccess, once the ad view exists.
            @Override
            public void onAdLoadSuccess() {
                LogUtil.d(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdLoadFailed(final int code, final String message) {
                LogUtil.e(TAG, "onAdLoadFailed: " + message);
                getAdListener().onAdFailedToLoad(JadHelper.getAdError(code, message));
            }

            @Override
            public void onAdDismissed() {
                LogUtil.d(TAG, "onAdDismissed");
                getAdListener().onAdClosed();
            }

            @Override
            public void onAdRenderSuccess(View adView) {
                LogUtil.d(TAG, "onAdRenderSuccess");
                getAdListener().onAdLoaded();
            }

            // A render failure is reported as a load failure with INTERNAL_ERROR and the message
            // only. The Jad code is not mapped through JadHelper.getAdError.
            @Override
            public void onAdRenderFailed(int code, String message) {
                LogUtil.e(TAG, "onAdRenderFailed: " + message);
                getAdListener().onAdFailedToLoad(
                        AdError.INTERNAL_ERROR().appendError("onAdRenderFailed: " + message));
            }

            // The exposure callback, not show(), is what reports onAdShown to TorneRel.
            @Override
            public void onAdExposure() {
                LogUtil.d(TAG, "onAdExposure");
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
                getAdListener().onAdClicked();
            }

        });
        // load() starts the request, and every result arrives through the listener passed to the
        // constructor above.
        mInterstitialAd.load();
    }
}
