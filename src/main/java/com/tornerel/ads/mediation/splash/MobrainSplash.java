/*
 * Adapts a Mobrain splash ad to the CustomSplash contract and requires an Activity context. The
 * constructor sets up the SDK, creates mSplashAd with an event listener and registers a
 * GetAdInfoListener. loadAd picks a size, builds an AdSlot, adds a backfill network request when
 * one is configured, and reports load success, failure or timeout. getAdView shows the ad into the
 * container once. The close is reported once through mHasCallbackClose, and the info listener is
 * unregistered on close or destroy.
 */
package com.tornerel.ads.mediation.splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.api.utils.ScreenUtil;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mobrain Splash
 */
public class MobrainSplash extends CustomSplash {
	/**
	 * Atomic, so the first of skip or dismiss, on whichever thread it arrives, wins the single
	 * close report.
	 */
	public AtomicBoolean mHasCallbackClose = new AtomicBoolean();
	public Context mContext;
	public ILineItem mLineItem;
	public TTSplashAd mSplashAd;
	public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;
	public boolean mHasShown;

	public MobrainSplash(Context context, ILineItem lineItem) {
		super(context, lineItem);
		// Without an Activity nothing is created or registered; mContext stays null, so loadAd
		// fails and destroy finds nothing to release.
		if (!(context instanceof Activity)) {
			return;
		}
		this.mContext = context;
		this.mLineItem = lineItem;
		MobrainHelper.init(mContext, MobrainHelper.getAppId(lineItem.getServerExtras()));
		mSplashAd = new TTSplashAd((Activity) mContext, MobrainHelper.getCodeId(lineItem.getServerExtras()));
		mSplashAd.setTTAdSplashListener(new TTSplashAdListener() {
			@Override
			public void onAdShow() {
				LogUtil.d(TAG, "onAdShow");
				MobrainHelper.addAdnExtras(
						mLineItem.getServerExtras(),
						mSplashAd.getAdNetworkPlatformId(),
						mSplashAd.getAdNetworkRitId(),
						mSplashAd.getPreEcpm()
				);
				getSplashAdListener().onAdShown();
			}

			@Override
			public void onAdSkip() {
				LogUtil.d(TAG, "onAdSkip");
				// A skip reports onAdSkipped and then closes; a dismiss closes without the skip
				// event.
				getSplashAdListener().onAdSkipped();
				callbackClosed();
			}

			@Override
			public void onAdDismiss() {
				LogUtil.d(TAG, "onAdDismiss");
				callbackClosed();
			}

			@Override
			public void onAdClicked() {
				LogUtil.d(TAG, "onAdClicked");
				getSplashAdListener().onAdClicked();
			}

			// Skip and dismiss may both arrive; report the close only once
			private void callbackClosed() {
				if (mHasCallbackClose.compareAndSet(false, true)) {
					getSplashAdListener().onAdClosed();
					// Setting the field to null here makes destroy skip the unregister later.
					MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
					mGetAdInfoListener = null;
				}
			}
		});

		mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
			@Override
			public int getAdNetworkPlatformId() {
				return mSplashAd.getAdNetworkPlatformId();
			}

			@Override
			public String getAdNetworkRitId() {
				return mSplashAd.getAdNetworkRitId();
			}

			@Override
			public String getLineItemRequestId() {
				return MobrainSplash.this.getLineItemRequestId();
			}
		};
		MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
	}

	@Override
	public String getMediationVersion() {
		return "2.6.1.0.0";
	}

	@Override
	public void loadAd() {
		if (!(mContext instanceof Activity)) {
			getSplashAdListener().onAdFailedToLoad(
					AdError.INVALID_REQUEST().appendError("Context is not Activity"));
			return;
		}
		Size size = getSize();
		AdSlot.Builder builder = new AdSlot.Builder()
				.setSupportDeepLink(true)
				.setImageAdSize(size.mWidth, size.mHeight);
		// Only mode 1 sets style type 1; other values leave the builder's default style.
		boolean isExpress = MobrainHelper.getSplashMode(mLineItem.getServerExtras()) == 1;
		if (isExpress) {
			builder.setAdStyleType(1);
		}
		AdSlot adSlot = builder.build();
		// The request info is null when no usable backfill is configured.
		mSplashAd.loadAd(adSlot, getNetworkRequestInfo(), new TTSplashAdLoadCallback() {
			@Override
			public void onSplashAdLoadSuccess() {
				LogUtil.d(TAG, "onSplashAdLoadSuccess");
				getSplashAdListener().onAdLoaded();
			}

			@Override
			public void onSplashAdLoadFail(com.bytedance.msdk.api.AdError adError) {
				LogUtil.e(TAG, "onAdFailedToLoad, " + MobrainHelper.getAdErrorDesc(adError));
				getSplashAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
			}

			@Override
			public void onAdLoadTimeout() {
				getSplashAdListener().onAdFailedToLoad(
						AdError.TIMEOUT().appendError("onAdLoadTimeout()"));
			}
		}, 5000);
	}

	@Override
	public View getAdView() {
		// showAd runs at most once per instance; later calls only return the same container.
		if (mHasShown) {
			return getContainer();
		}
		mHasShown = true;
		mSplashAd.showAd(getContainer());
		return getContainer();
	}

	@Override
	public void destroy() {
		if (mSplashAd != null) {
			mSplashAd.destroy();
		}
		if (mGetAdInfoListener != null) {
			MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
			mGetAdInfoListener = null;
		}
	}

	@Override
	public Object getNetworkAd() {
		return mSplashAd;
	}

	@Override
	public String getNetworkSdkVersion() {
		return MobrainHelper.getSdkVersion();
	}

	private TTNetworkRequestInfo getNetworkRequestInfo() {
		// All three backfill values come from the line item's server extras and are logged before
		// they are checked.
		final Network backFillNetwork = MobrainHelper.getSplashBackFillNetwork(mLineItem.getServerExtras());
		final String backFillAppId = MobrainHelper.getSplashBackfillNetworkAppId(mLineItem.getServerExtras());
		final String backFillAdUnitId = MobrainHelper.getSplashBackfillNetworkAdUnitId(mLineItem.getServerExtras());
		LogUtil.d(TAG, "getNetworkRequestInfo, backFillNetwork: " + backFillNetwork
				+ ", backFill AppId: " + backFillAppId + ", backFill AdUnitId: " + backFillAdUnitId);

		TTNetworkRequestInfo networkRequestInfo = null;
		// A backfill is built only for Toutiao or GDT with both the app id and the ad unit id
		// non-empty; any other network or a missing id yields null.
		if ((backFillNetwork == Network.TOUTIAO || backFillNetwork == Network.GDT)
				&& !TextUtils.isEmpty(backFillAppId)
				&& !TextUtils.isEmpty(backFillAdUnitId)) {
			networkRequestInfo = new TTNetworkRequestInfo() {
				// 1 = Toutiao, 3 = GDT
				@Override
				public int getAdNetworkFlatFromId() {
					if (backFillNetwork == Network.TOUTIAO) {
						return 1;
					} else {
						return 3;
					}
				}

				@Override
				public String getAppId() {
					return backFillAppId;
				}

				@Override
				public String getAdNetworkSlotId() {
					return backFillAdUnitId;
				}
			};
		}

		LogUtil.d(TAG, networkRequestInfo != null
				? "Has TTNetworkRequestInfo" : "Don't Has TTNetworkRequestInfo");
		return networkRequestInfo;
	}

	private Size getSize() {
		// Screen width and height are passed as the accepted size; if either resolved dimension is
		// not positive, a preset size is chosen instead.
		Size acceptedSize = getRealSize(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));
		if (acceptedSize.mWidth > 0 && acceptedSize.mHeight > 0) {
			LogUtil.d(TAG, "Config Size Is Valid");
		} else {
			acceptedSize = getSuitableSize();
			LogUtil.d(TAG, "getSuitableSize");
		}
		LogUtil.d(TAG, "ImageAcceptedSize: " + acceptedSize.mWidth + "*" + acceptedSize.mHeight);
		return acceptedSize;
	}

	// -1 means the full screen dimension
	private Size getRealSize(int imgAcceptedWidth, int imgAcceptedHeight) {
		// A value that is zero or negative but not -1 leaves that dimension at 0, which makes
		// getSize fall back to getSuitableSize.
		Size size = new Size();
		if (imgAcceptedWidth > 0) {
			size.mWidth = imgAcceptedWidth;
		} else if (imgAcceptedWidth == -1) {
			size.mWidth = ScreenUtil.getScreenWidth(mContext);
		}
		if (imgAcceptedHeight > 0) {
			size.mHeight = imgAcceptedHeight;
		}
		if (imgAcceptedHeight == -1) {
			size.mHeight = ScreenUtil.getScreenHeight(mContext);
		}
		return size;
	}

	// Picks the preset size closest to the screen size
	private Size getSuitableSize() {
		ArrayList<Size> acceptedSizes = new ArrayList<>();
		acceptedSizes.add(new Size(1080, 1920));
		acceptedSizes.add(new Size(1242, 1863));
		acceptedSizes.add(new Size(1200, 1600));
		acceptedSizes.add(new Size(1280, 1530));
		acceptedSizes.add(new Size(1280, 755));
		Size screenSize = new Size(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext));

		// Size does not override equals or hashCode, so the map is keyed by identity; lookups work
		// because the same instances are iterated below.
		HashMap<Size, Integer> map = new HashMap<>();
		for (Size size : acceptedSizes) {
			map.put(size, size.getInstance(screenSize));
		}
		// -1 marks that no minimum exists yet, and the strict comparison keeps the earlier preset
		// on ties. For example, a 1080*2340 screen scores 176400 for 1080*1920 and 253773 for
		// 1242*1863, so 1080*1920 wins.
		int minValue = -1;
		Size minKey = null;
		for (Size size : acceptedSizes) {
			int value = map.get(size);
			if (minValue == -1 || value < minValue) {
				minValue = value;
				minKey = size;
			}
		}
		return minKey;
	}

	/**
	 * A mutable width and height pair, used both for the accepted image size and for the preset
	 * candidates.
	 */
	public final class Size {
		public int mWidth;
		public int mHeight;

		public Size() {
		}

		public Size(int width, int height) {
			this.mWidth = width;
			this.mHeight = height;
		}

		// Squared distance between the two sizes
		public int getInstance(Size other) {
			int w = Math.abs(other.mWidth - this.mWidth);
			int h = Math.abs(other.mHeight - this.mHeight);
			// For example, 1080*1920 against 1200*1600 gives 120*120 + 320*320 = 116800.
			return w * w + h * h;
		}
	}
}
