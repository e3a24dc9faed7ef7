/*
 * Adapts a Jad splash ad to the CustomSplash contract and works only with an Activity context;
 * with any other context the constructor stops early and loadAd reports an invalid request.
 * loadAdImpl builds placement params from the line item and a size. It then creates mSplashAd with
 * a listener that maps its events onto getSplashAdListener(). getAdView later passes the container
 * to mSplashAd once.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jd.ad.sdk.work.JadPlacementParams;
import com.tornerel.ads.core.api.ad.config.AdSize;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.JadHelper;

import unnamed.ak1;
import unnamed.wj1;

/**
 * Jad Splash
 */
public class JadSplash extends CustomSplash {
	public Context mContext;
	public ILineItem mLineItem;
	/**
	 * False when the constructor returned early, which also leaves mContext, mLineItem and
	 * mSplashAd unset.
	 */
	public boolean mIsActivityContext;
	public ak1 mSplashAd;
	public boolean mHasShow;

	public JadSplash(Context context, ILineItem lineItem) {
		super(context, lineItem);
		if (!(context instanceof Activity)) {
			return;
		}
		this.mContext = context;
		this.mLineItem = lineItem;
		this.mIsActivityContext = true;
		JadHelper.init(mContext, JadHelper.getAppId(lineItem.getServerExtras()));
	}

	@Override
	public String getMediationVersion() {
		return "1.1.8.0";
	}

	@Override
	public void loadAd() {
		if (mIsActivityContext) {
			loadAdImpl();
		} else {
			getSplashAdListener().onAdFailedToLoad(
					AdError.INVALID_REQUEST().appendError("Context is not Activity"));
		}
	}

	@Override
	public View getAdView() {
		// Guarded so that repeated calls hand the container to mSplashAd only on the first call
		// and afterwards just return it.
		if (!mHasShow) {
			mHasShow = true;
			mSplashAd.d(getContainer());
		}
		return getContainer();
	}

	@Override
	public void destroy() {
		if (mSplashAd != null) {
			mSplashAd.a();
		}
	}

	@Override
	public String getNetworkSdkVersion() {
		return JadHelper.getSdkVersion();
	}

	private void loadAdImpl() {
		AdSize adSize = getAdConfig().getExpressAdSize();
		// Falls back to the full screen size in dp when the ad config gives no express size.
		if (adSize != null) {
			LogUtil.d(TAG, "AdConfig AdSize: " + adSize);
		} else {
			adSize = new AdSize(ScreenUtil.getScreenWidthDp(mContext), ScreenUtil.getScreenHeightDp(mContext));
			LogUtil.d(TAG, "Default AdSize: " + adSize);
		}

		JadPlacementParams.b builder = new JadPlacementParams.b();
		builder.c(JadHelper.getPlacementId(mLineItem.getServerExtras()));
		builder.d(adSize.getWidthFloat(), adSize.getHeightFloat());
		builder.f(true);
		builder.g(5f);
		builder.e(5);

		JadPlacementParams jadPlacementParams = builder.a();
		mSplashAd = new ak1((Activity) mContext, jadPlacementParams, new wj1() {
			@Override
			public void onAdLoadSuccess() {
				// Only logged; loading is reported to the splash listener on render success, and
				// both load and render failures become onAdFailedToLoad.
				LogUtil.d(TAG, "onAdLoadSuccess");
			}

			@Override
			public void onAdLoadFailed(int code, String errorMsg) {
				LogUtil.e(TAG, "onAdLoadFailed: " + errorMsg);
				getSplashAdListener().onAdFailedToLoad(JadHelper.getAdError(code, errorMsg));
			}

			@Override
			public void onAdRenderSuccess(View view) {
				LogUtil.d(TAG, "onAdRenderSuccess");
				getSplashAdListener().onAdLoaded();
			}

			@Override
			public void onAdRenderFailed(int code, String errorMsg) {
				LogUtil.e(TAG, "onAdRenderFailed: " + errorMsg);
				getSplashAdListener().onAdFailedToLoad(JadHelper.getAdError(code, errorMsg));
			}

			@Override
			public void onAdExposure() {
				LogUtil.d(TAG, "onAdExposure");
				getSplashAdListener().onAdShown();
			}

			@Override
			public void onAdClicked() {
				LogUtil.d(TAG, "onAdClicked");
				getSplashAdListener().onAdClicked();
			}

			@Override
			public void onAdDismissed() {
				LogUtil.d(TAG, "onAdDismissed");
				getSplashAdListener().onAdClosed();
			}
		});
		mSplashAd.b();
	}
}
