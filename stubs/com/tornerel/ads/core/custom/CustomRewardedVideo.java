// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of a rewarded-video
// adapter.
package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseCustomAd;

public abstract class CustomRewardedVideo extends BaseCustomAd {
    public interface RewardedVideoAdListener extends AdListener {
        void onRewarded(RewardedVideoAd.RewardItem item);

        void onRewardFailed();

        void onVideoCompleted();
    }

    private RewardedVideoAdListener adListener;

    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public RewardedVideoAdListener getAdListener() {
        return adListener != null ? adListener : NONE;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.adListener = listener;
    }

    public abstract void loadAd();

    public abstract void show(Activity activity);

    private static final RewardedVideoAdListener NONE = new RewardedVideoAdListener() {
        public void onRewarded(RewardedVideoAd.RewardItem item) {
        }

        public void onRewardFailed() {
        }

        public void onVideoCompleted() {
        }

        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(AdError adError) {
        }

        public void onAdShown() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }
    };
}
