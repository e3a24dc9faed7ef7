/*
 * Adapts a third-party banner SDK to the CustomBanner contract: the constructor builds placement
 * parameters and the SDK banner object, loadAd starts the request, and the SDK callbacks are
 * forwarded to the shared ad listener. Ads can only be requested with an Activity context. With
 * any other context the constructor stops early, leaving mBannerAd and mContainer null, and loadAd
 * reports an invalid request instead. After a successful render the SDK binds its ad into
 * mContainer, which getAdView returns, and an impression tracker on that container reports
 * onAdShown separately from onAdLoaded.
 */
package com.tornerel.ads.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jd.ad.sdk.work.JadPlacementParams;
import com.tornerel.ads.core.api.ad.track.InteractionTracker;
import com.tornerel.ads.core.api.ad.track.SimpleImpressionListener;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.mediation.helper.JadHelper;

import unnamed.JadBannerAd;
import unnamed.JadBannerAdListener;

public class JadBanner extends CustomBanner {
    public JadBannerAd mBannerAd;
    public FrameLayout mContainer;
    public boolean mIsActivityContext;

    public JadBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);

        if (context instanceof Activity) {
            mIsActivityContext = true;
        } else {
            // Returning here skips both SDK initialisation and every object creation below, so the
            // other methods must cope with null fields.
            return;
        }
        JadHelper.init(context, JadHelper.getAppId(lineItem.getServerExtras()));
        // Width defaults to 320 dp. Only BANNER_320_100 asks for the full screen width in dp, so
        // on a 360 dp wide screen that size requests 360 by its own height.
        int width = 320;
        switch (lineItem.getBannerAdSize()) {
            case BANNER_320_100:
                width = ScreenUtil.getScreenWidthDp(context);
                break;
        }
        JadPlacementParams.b builder = new JadPlacementParams.b();
        builder.c(JadHelper.getPlacementId(lineItem.getServerExtras()));
        // The height always comes from the size enum, whichever width was chosen above.
        builder.d(width, lineItem.getBannerAdSize().getHeightDp());
        builder.f(true);
        builder.b(true);
        JadPlacementParams adParam = builder.a();

        // The container is built on the application context, while the SDK banner below receives
        // the Activity itself.
        mContainer = new FrameLayout(context.getApplicationContext());
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mBannerAd = new JadBannerAd((Activity) context, adParam, new JadBannerAdListener() {

            @Override
            public void onAdLoadSuccess() {
                LogUtil.d(TAG, "onAdLoadSuccess");
            }

            @Override
            public void onAdExposure() {
                LogUtil.d(TAG, "onAdExposure");
            }

            @Override
            public void onAdLoadFailed(int code, String message) {
                LogUtil.e(TAG, "onAdLoadFailed: " + message);
                // Load failures and render failures (below) both reach the listener as
                // onAdFailedToLoad, with the SDK code and message turned into an AdError by the
                // helper.
                getAdListener().onAdFailedToLoad(JadHelper.getAdError(code, message));
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                LogUtil.d(TAG, "onAdDismissed");
                getAdListener().onAdClosed();
            }

            @Override
            public void onAdRenderFailed(int code, String message) {
                LogUtil.e(TAG, "onAdRenderFailed: " + message);
                getAdListener().onAdFailedToLoad(JadHelper.getAdError(code, message));
            }

            @Override
            public void onAdRenderSuccess(View view) {
                if (view != null) {
                    LogUtil.d(TAG, "onAdRenderSuccess");
                    // The ad is bound into the container before onAdLoaded fires, so getAdView
                    // already holds the rendered ad when the listener is told.
                    mBannerAd.bindContainer(mContainer);

                    InteractionTracker interactionTracker = new InteractionTracker();
                    // onAdShown fires only when the tracker reports an impression on the
                    // container, not on render.
                    interactionTracker.trackImpression(mContainer, new SimpleImpressionListener() {
                        @Override
                        public void onImpression() {
                            LogUtil.d(TAG, "onImpression");
                            getAdListener().onAdShown();
                        }
                    });

                    getAdListener().onAdLoaded();
                } else {
                    LogUtil.e(TAG, "onAdRenderSuccess but view is null");
                    getAdListener().onAdFailedToLoad(
                            AdError.INTERNAL_ERROR().appendError("onAdRenderSuccess but view is null"));
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The null check covers the non-Activity case, where no SDK banner was ever created.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    @Override
    public View getAdView() {
        return mContainer;
    }


    @Override
    public String getMediationVersion() {
        return "1.1.8.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return JadHelper.getSdkVersion();
    }

    @Override
    public void loadAd() {
        // The flag set in the constructor decides here, so a non-Activity adapter fails fast
        // rather than touching the null mBannerAd.
        if (mIsActivityContext) {
            mBannerAd.load();
        } else {
            getAdListener().onAdFailedToLoad(
                    AdError.INVALID_REQUEST().appendError("Context is not Activity"));
        }
    }
}
