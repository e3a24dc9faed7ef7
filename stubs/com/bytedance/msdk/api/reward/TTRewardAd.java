// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video. A load succeeds on
// the main looper (loaded, then cached); showRewardAd reports shown, completed, the reward verified,
// then closed.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTPlaceholderAd;

/**
 * Succeeds every load without a request; showRewardAd plays no video but posts shown, completed, a
 * verified reward of 1, then closed.
 */
public class TTRewardAd extends TTPlaceholderAd {
    public TTRewardAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        });
    }

    public void showRewardAd(Activity activity, final TTRewardedAdListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdShow();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete();
                listener.onRewardVerify(new RewardItem() {
                    public boolean rewardVerify() {
                        return true;
                    }

                    public float getAmount() {
                        return 1;
                    }

                    public String getRewardName() {
                        return "reward";
                    }
                });
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedAdClosed();
            }
        });
    }
}
