/*
 * Handles the server reply to a reward claim. On failure it reports onCancelled and toasts the
 * message and code. On success with video enabled it shows a coin dialog that can offer a
 * multiplied video, wiring AwardVideoListener to a flag it shares with the dismiss handler.
 * Without video it either requests the doubled reward or shows a plain result dialog, then loads
 * the OPEN_RV placement.
 */
package com.torsavio.security.clean.earnmoney.manager;

import android.app.Activity;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import unnamed.AppUtils;
import unnamed.RewardCallback;
import unnamed.RewardResponse;
import unnamed.ToastUtil;

public final class AwardClaimCallback extends RewardCallback<RewardResponse> {
    public final Activity activity;
    public final String configType;
    public final int amount;
    public final int times;
    public final String rewardKey;
    public final ActManager.AwardCallback callback;

    public AwardClaimCallback(Activity activity, String configType, int amount,
                       int times, String rewardKey, ActManager.AwardCallback callback) {
        this.activity = activity;
        this.configType = configType;
        this.amount = amount;
        this.times = times;
        this.rewardKey = rewardKey;
        this.callback = callback;
    }

    @Override
    public void onFailed(int code, String msg) {
        if (callback != null) callback.onCancelled();
        ToastUtil.show("奖励领取失败"+ msg + "  " + code);
    }

    @Override
    public void onSuccess(RewardResponse response) {
        // Shared with AwardVideoListener, which sets it when playback starts so that the dismiss
        // handler below skips onAwarded.
        final boolean[] videoStarted = {false};
        if (activity == null || activity.isFinishing()) return;

        String bottomAdId = ActManager.getAdId(configType, ActManager.AdType.BOTTOM_FL);

        if (AppUtils.isShowVideo(activity)) {
            GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
            dialog.setPlacementId(bottomAdId);
            dialog.setTitleText(ActManager.getTitle(configType));
            dialog.setContentText(activity.getString(R.string.add_coin), "+", amount);

            // With times 3, for example, the video prompt names 3x coins and the dialog gets an
            // "x3" badge; with times 1, no award video is set up here.
            if (times > 1) {
                dialog.setAwardVideo(ActManager.getAdId(configType, ActManager.AdType.OPEN_RV), "看视频领取" + times + "倍金币", amount);
                dialog.setBadge("x" + times, true);
            }

            dialog.setVideoPlayListener(new AwardVideoListener(this, videoStarted, response, bottomAdId));

            dialog.showForActivity(activity);
            // When no video has started, the callback gets onCancelled, a second onCancelled if
            // isShowVideo now reports false, and then onAwarded.
            dialog.setOnDismissListener(di -> {
                if (callback != null) {
                    callback.onCancelled();
                    if (!videoStarted[0]) {
                        if (!AppUtils.isShowVideo(activity)) {
                            callback.onCancelled();
                        }
                        callback.onAwarded();
                    }
                }
            });
        } else {
            if (times > 1) {
                // The times value is passed in the amount position of showMultiplierReward.
                ActManager.showMultiplierReward(activity, configType, rewardKey, response.data.record.openTime, times, callback);
            } else {
                GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                dialog.setTitleText("恭喜获得 %d 金币", amount);
                dialog.setPlacementId(bottomAdId);
                dialog.showForActivity(activity);
                // On the single-times path the callback is told at once, not when the dialog
                // closes.
                if (callback != null) {
                    callback.onCancelled();
                    callback.onAwarded();
                }
            }
            ActManager.showRewardVideo(activity, configType);
        }
    }
}
