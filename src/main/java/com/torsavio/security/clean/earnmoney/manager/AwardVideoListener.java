/*
 * Reacts to the reward video in the claim dialog built by AwardClaimCallback, reading the claim
 * context through the claimCallback field. Starting playback sets the shared videoStarted flag and
 * dismisses the dialog. Closing playback either requests the doubled reward or shows a plain coin
 * dialog, then loads the OPEN_RV placement.
 */
package com.torsavio.security.clean.earnmoney.manager;

import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import unnamed.RewardResponse;

public class AwardVideoListener extends GlobalAwardCoinDialog.VideoPlayListener {
    public final AwardClaimCallback claimCallback;
    public final boolean[] videoStarted;
    public final RewardResponse response;
    public final String bottomAdId;

    public AwardVideoListener(AwardClaimCallback claimCallback, boolean[] videoStarted, RewardResponse response, String bottomAdId) {
        this.claimCallback = claimCallback;
        this.videoStarted = videoStarted;
        this.response = response;
        this.bottomAdId = bottomAdId;
    }

    @Override
    public void onVideoPlayClosed(GlobalAwardCoinDialog dialog) {
        super.onVideoPlayClosed(dialog);
        if (claimCallback.activity != null && !claimCallback.activity.isFinishing()) {
            // For times above 1, the doubled reward uses openTime from the original claim
            // response; otherwise only a result dialog appears, and no AwardCallback method is
            // called here.
            if (claimCallback.times > 1) {
                ActManager.showMultiplierReward(claimCallback.activity, claimCallback.configType, claimCallback.rewardKey, response.data.record.openTime, claimCallback.times, claimCallback.callback);
            } else {
                GlobalAwardCoinDialog coinDialog = new GlobalAwardCoinDialog(claimCallback.activity);
                coinDialog.setTitleText("恭喜获得 %d 金币", claimCallback.amount);
                coinDialog.setPlacementId(bottomAdId);
                coinDialog.showForActivity(claimCallback.activity);
            }
            ActManager.showRewardVideo(claimCallback.activity, claimCallback.configType);
        }
    }

    @Override
    public void onVideoPlayStarted(GlobalAwardCoinDialog dialog) {
        super.onVideoPlayStarted(dialog);
        // The flag is set before dismiss, so the dismiss handler already sees it.
        videoStarted[0] = true;
        if (claimCallback.activity != null && !claimCallback.activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
