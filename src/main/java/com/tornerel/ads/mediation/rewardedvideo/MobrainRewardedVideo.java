/*
 * Adapts a Mobrain rewarded video ad to the CustomRewardedVideo contract. The constructor sets up
 * the SDK and builds the network ad from the line item's server extras. loadAd waits for the SDK's
 * settings callback, then builds an AdSlot and requests the ad. show hands an Activity to the SDK
 * with a listener that passes click, show, video, reward and close events to getAdListener(). A
 * GetAdInfoListener registered with MobrainEventCallback lets shared code ask for the current
 * network ids and request id; it is unregistered on close or on destroy, whichever runs first, and
 * mHasRewarded is reset on each show.
 */
package com.tornerel.ads.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.mediation.helper.MobrainEventCallback;
import com.tornerel.ads.mediation.helper.MobrainHelper;

/**
 * Mobrain Rewarded Video
 */
public class MobrainRewardedVideo extends CustomRewardedVideo {
	/**
	 * Set once the reward result of the current show has been reported; showImpl clears it before
	 * every show.
	 */
	public boolean mHasRewarded;
	public Context mContext;
	public ILineItem mLineItem;
	public TTRewardAd mRewardAd;
	public MobrainEventCallback.GetAdInfoListener mGetAdInfoListener;

	public MobrainRewardedVideo(Context context, ILineItem lineItem) {
		super(context, lineItem);
		this.mContext = context;
		this.mLineItem = lineItem;
		MobrainHelper.init(mContext, MobrainHelper.getAppId(lineItem.getServerExtras()));
		mRewardAd = new TTRewardAd(mContext, MobrainHelper.getCodeId(lineItem.getServerExtras()));
		// Reads mRewardAd at call time, so it reports whatever the ad holds when asked. It stays
		// registered until the ad is closed or destroyed.
		mGetAdInfoListener = new MobrainEventCallback.GetAdInfoListener() {
			@Override
			public int getAdNetworkPlatformId() {
				return mRewardAd.getAdNetworkPlatformId();
			}

			@Override
			public String getAdNetworkRitId() {
				return mRewardAd.getAdNetworkRitId();
			}

			@Override
			public String getLineItemRequestId() {
				return MobrainRewardedVideo.this.getLineItemRequestId();
			}
		};
		// This registration pairs with the unregister in onRewardedAdClosed and in destroy; close
		// sets the field to null, so destroy then skips its own unregister.
		MobrainEventCallback.registerGetAdInfoListener(mGetAdInfoListener);
	}

	@Override
	public String getMediationVersion() {
		return "2.6.1.0.0";
	}

	@Override
	public void loadAd() {
		// Loading waits until the SDK reports its settings; the callback unregisters itself first
		// so a later settings load does not start a second request.
		MobrainHelper.registerConfigCallback(new TTSettingConfigCallback() {
			@Override
			public void configLoad() {
				LogUtil.d(TAG, "configLoad");
				MobrainHelper.unregisterConfigCallback(this);
				loadAdImpl();
			}
		});
	}

	@Override
	public void show(@Nullable Activity activity) {
		// An explicit Activity wins; otherwise the construction context is used if it is an
		// Activity. When neither is available only an error is logged, and no listener callback
		// fires.
		if (activity != null) {
			showImpl(activity);
		} else if (mContext instanceof Activity) {
			showImpl((Activity) mContext);
		} else {
			LogUtil.e(TAG, "Cannot To Show, Context Is Not Activity");
		}
	}

	@Override
	public void destroy() {
		if (mGetAdInfoListener != null) {
			MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
			mGetAdInfoListener = null;
		}
		if (mRewardAd != null) {
			mRewardAd.destroy();
		}
	}

	@Override
	public Object getNetworkAd() {
		return mRewardAd;
	}

	@Override
	public String getNetworkSdkVersion() {
		return MobrainHelper.getSdkVersion();
	}

	private void loadAdImpl() {
		boolean isMuted = getAdConfig().isMuted();
		LogUtil.d(TAG, "AdConfig muted: " + isMuted);

		// Any mode value other than 1 selects native, and any orientation value other than 1
		// selects horizontal.
		boolean isExpress = MobrainHelper.getRewardedVideoMode(mLineItem.getServerExtras()) == 1;
		LogUtil.d(TAG, "Mode: " + ((isExpress ? "Express" : "Native")));

		boolean isVertical = MobrainHelper.getOrientation(mLineItem.getServerExtras()) == 1;
		LogUtil.d(TAG, "Orientation: " + ((isVertical ? " Vertical" : "Horizontal")));

		// Style: 1 = express, 2 = native; orientation: 1 = vertical, 2 = horizontal
		AdSlot adSlot = new AdSlot.Builder()
				.setAdStyleType(isExpress ? 1 : 2)
				.setOrientation(isVertical ? 1 : 2)
				.setTTVideoOption(MobrainHelper.getVideoOption(isMuted))
				.setSupportDeepLink(true)
				.build();

		mRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
			@Override
			public void onRewardVideoAdLoad() {
				// Only logged; the ad is reported as loaded once the video is cached.
				LogUtil.d(TAG, "onRewardVideoAdLoad");
			}

			@Override
			public void onRewardVideoCached() {
				LogUtil.d(TAG, "onRewardVideoCached");
				getAdListener().onAdLoaded();
			}

			@Override
			public void onRewardVideoLoadFail(AdError adError) {
				LogUtil.e(TAG, "onRewardVideoLoadFail, " + MobrainHelper.getAdErrorDesc(adError));
				getAdListener().onAdFailedToLoad(MobrainHelper.getAdError(adError));
			}
		});
	}

	private void showImpl(Activity activity) {
		// Cleared here so that an instance shown again can report a reward for the new show.
		mHasRewarded = false;
		mRewardAd.showRewardAd(activity, new TTRewardedAdListener() {
			@Override
			public void onRewardClick() {
				LogUtil.d(TAG, "onRewardClick");
				getAdListener().onAdClicked();
			}

			@Override
			public void onRewardVerify(RewardItem rewardItem) {
				// A null item counts as a failed reward. Both paths go through doReward, which
				// lets only the first result of this show reach the listener.
				if (rewardItem != null) {
					LogUtil.d(TAG, "onRewardVerify: " + rewardItem.rewardVerify()
							+ ", name: " + rewardItem.getRewardName() + ", amount: " + rewardItem.getAmount());
					doReward(rewardItem.rewardVerify(),
							new RewardedVideoAd.RewardItem(rewardItem.getRewardName(), (int) rewardItem.getAmount()));
				} else {
					LogUtil.e(TAG, "onRewardVerify: rewardItem is null");
					doReward(false, null);
				}
			}

			@Override
			public void onRewardedAdClosed() {
				LogUtil.d(TAG, "onRewardedAdClosed");
				getAdListener().onAdClosed();
				MobrainEventCallback.unRegisterGetAdInfoListener(mGetAdInfoListener);
				mGetAdInfoListener = null;
			}

			@Override
			public void onRewardedAdShow() {
				LogUtil.d(TAG, "onRewardedAdShow");
				// Network ids and pre-ECPM are copied into the line item's server extras before
				// onAdShown is reported.
				MobrainHelper.addAdnExtras(
						mLineItem.getServerExtras(),
						mRewardAd.getAdNetworkPlatformId(),
						mRewardAd.getAdNetworkRitId(),
						mRewardAd.getPreEcpm()
				);
				getAdListener().onAdShown();
			}

			@Override
			public void onSkippedVideo() {
				LogUtil.d(TAG, "onSkippedVideo");
			}

			@Override
			public void onVideoComplete() {
				LogUtil.d(TAG, "onVideoComplete");
				getAdListener().onVideoCompleted();
			}

			@Override
			public void onVideoError() {
				LogUtil.d(TAG, "onVideoError");
				getAdListener().onVideoCompleted();
			}

			// Reports the reward result only once per show
			private synchronized void doReward(boolean isRewarded, RewardedVideoAd.RewardItem item) {
				if (!mHasRewarded) {
					mHasRewarded = true;
					if (isRewarded) {
						getAdListener().onRewarded(item);
					} else {
						getAdListener().onRewardFailed();
					}
				}
			}
		});
	}
}
