/*
 * Routes spinner and scratch-card coin rewards by a type string. handleAwardAction reads a
 * comma-separated entry from RemoteConfig's sequence config at an index. For the open action it
 * may load a close interstitial and then start showAwardFlow; for the close action it may show
 * that interstitial. showAwardFlow looks up times, amount and key for the type, then either shows
 * a dialog gated on a video or sends a claim whose reply AwardClaimCallback handles. Placement
 * ids, titles, amounts and keys come from switches on the type string, with empty or zero
 * defaults, and nothing keeps state between calls.
 */
package com.torsavio.security.clean.earnmoney.manager;

import android.app.Activity;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import unnamed.AppUtils;
import unnamed.ActivityLauncher;
import unnamed.CoinRules;
import unnamed.DoubleRewardResponse;
import unnamed.RemoteConfig;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.SequenceConfig;
import unnamed.ToastUtil;
import unnamed.Constants2;

public class ActManager {

        /**
         * Ad slots a placement id can be asked for; resolveAdId maps only OPEN_RV, BOTTOM_FL and
         * CLOSE_INTERSTITIAL, so RED_PACKET_FL and GIFT_FL always resolve to an empty string.
         */
        public enum AdType {
            OPEN_RV, RED_PACKET_FL, GIFT_FL, BOTTOM_FL, CLOSE_INTERSTITIAL
        }


        /**
         * Outcome hook threaded through the award paths. Several success paths here call
         * onCancelled and then onAwarded on the same instance, so onCancelled alone does not mean
         * the claim failed; by default it does nothing.
         */
        static public abstract class AwardCallback {
            public abstract void onAwarded();
            public void onCancelled() {}
        }

        static public String getAdId(String spinnerType, AdType type) {
            return resolveAdId(spinnerType, type);
        }

        static public String getTitle(String spinnerType){
            return getDialogTitle(spinnerType);
        }

        public static void showMultiplierReward(Activity activity, String spinnerType, String rewardKey,
                                                String openTime, int amount, ActManager.AwardCallback callback) {
            claimDoubleReward(activity, spinnerType, rewardKey, openTime, amount, callback);
        }

        static public void claimAward(Activity activity, String spinnerType, int amount, String rewardKey, int times, AwardCallback callback) {
            requestAwardClaim(activity, spinnerType, amount, rewardKey, times, callback);
        }

        static public void showAwardFlow(Activity activity, String spinnerType, boolean isDouble, AwardCallback callback) {
            // The isDouble flag picks the bit or great variant in all three lookups, so times,
            // amount and key always come from the same variant.
            int times = getRewardTimes(spinnerType, isDouble);
            int amount = getRewardAmount(spinnerType, isDouble);
            String rewardKey = getRewardKey(spinnerType, isDouble);

            // A times value of 1 shows the video dialog and claims only after the video closes;
            // any other value, for example 3, sends the claim at once, and AwardClaimCallback may
            // then offer an x3 video.
            if (times == 1) {
                showAwardDialog(activity, spinnerType, amount, rewardKey, callback);
            } else {
                requestAwardClaim(activity, spinnerType, amount, rewardKey, times, callback);
            }
        }

        public static void showAwardDialog(Activity activity, String spinnerType, int amount,
                                    String rewardKey, AwardCallback callback) {
            // Returns without notifying the callback when the activity is missing or finishing.
            if (activity == null || activity.isFinishing()) return;

            if (AppUtils.isShowVideo(activity)) {
                // One-element array, because the listener and the dismiss lambda can capture only
                // effectively final locals, yet both must share a mutable flag.
                final boolean[] videoStarted = {false};
                final GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                dialog.setPlacementId(resolveAdId(spinnerType, AdType.BOTTOM_FL));
                dialog.setTitleText(getDialogTitle(spinnerType));
                dialog.setContentText(activity.getString(R.string.add_coin), "+", amount);
                dialog.setAwardVideo(resolveAdId(spinnerType, AdType.OPEN_RV), "看视频后领取");
                dialog.setVideoPlayListener(new GlobalAwardCoinDialog.VideoPlayListener() {
                    @Override public void onVideoPlayStarted(GlobalAwardCoinDialog d) {
                        super.onVideoPlayStarted(d);
                        videoStarted[0] = true;
                        if (activity != null && !activity.isFinishing()) {
                            // Dismissing once playback starts means the dismiss listener finds
                            // videoStarted true, so it reports only onCancelled and leaves the
                            // award to the claim sent when the video closes.
                            d.dismiss();
                        }
                    }
                    @Override public void onVideoPlayClosed(GlobalAwardCoinDialog d) {
                        super.onVideoPlayClosed(d);
                        if (activity != null && !activity.isFinishing()) {
                            // The claim goes out only after the video closes, with times 1, so its
                            // result dialog comes from AwardClaimCallback; showRewardVideo then
                            // loads the OPEN_RV placement.
                            claimAward(activity, spinnerType, amount, rewardKey, 1, callback);
                            showRewardVideo(activity, spinnerType);
                        }
                    }
                });
                dialog.showForActivity(activity);
                // Registered after showForActivity. When no video has started, this lambda calls
                // onCancelled and then onAwarded, and it sends no claim request itself.
                dialog.setOnDismissListener(di -> {
                    if (callback != null) {
                        callback.onCancelled();
                        if (!videoStarted[0]) callback.onAwarded();
                    }
                });
            } else {
                // Without video, the claim is sent at once and the OPEN_RV placement is loaded
                // right after requestReward returns, without waiting for its reply.
                requestAwardClaim(activity, spinnerType, amount, rewardKey, 1, callback);
                showRewardVideo(activity, spinnerType);
            }
        }

        public static void requestAwardClaim(Activity activity, String spinnerType, int amount,
                                      String rewardKey, int times, AwardCallback callback) {
            // AwardClaimCallback carries the activity, type, amount, times, key and callback, so
            // its success handler needs no other state.
            RewardAdLoader.requestReward(null, rewardKey, amount, 0, "转盘",
                    new AwardClaimCallback(activity, spinnerType, amount, times, rewardKey, callback));
        }

        // ==================== 空实现 ====================

        public static void showRedPacketAward(Activity activity, String spinnerType,
                                       boolean isDouble, AwardCallback callback) {
        }

        public static void showGiftAward(Activity activity, String spinnerType,
                                  boolean isDouble, AwardCallback callback) {
        }

        // ==================== 映射方法 ====================

        public static String getDialogTitle(String spinnerType) {
            // A switch on a String throws NullPointerException for a null spinnerType; unknown
            // types get an empty title.
            switch (spinnerType) {
                case "CONFIG_TYPE_SCRATCH":
                    return "刮刮卡超级金币奖励";
                case "CONFIG_TYPE_SPINNER":
                    return "超级转盘金币奖励";
                default:
                    return "";
            }
        }

        /**
         * Open takes the first comma field, close the second and show-ad the third; for example
         * "2,1,0" with AWARD_DIALOG_CLOSE gives "1". An entry without a comma is returned whole
         * for any action, an index past the list gives "0", and any exception, such as a two-field
         * entry read for AWARD_DIALOG_SHOW_AD or a negative index, gives "".
         */
        public static String getAwardActionValue(String spinnerType, int index, String action) {
            try {
                SequenceConfig config = RemoteConfig.getSequenceConfig(spinnerType);
                if (index >= config.items.size()) return "0";
                String actionStr = config.items.get(index).value;
                if (actionStr.contains(",")) {
                    String[] parts = actionStr.split(",");
                    switch (action) {
                        case "AWARD_DIALOG_OPEN": return parts[0];
                        case "AWARD_DIALOG_CLOSE": return parts[1];
                        case "AWARD_DIALOG_SHOW_AD": return parts[2];
                        default: return actionStr;
                    }
                }
                return actionStr;
            } catch (Exception e) { return ""; }
        }

        public static String[] getAwardParts(String spinnerType, int index) {
            SequenceConfig config = RemoteConfig.getSequenceConfig(spinnerType);
            // An index past the list gives two empty fields, so showInterstitialIfEnabled finds no
            // "1"; unlike getAwardActionValue, this method does not catch exceptions.
            if (index >= config.items.size()) return new String[]{"", ""};
            return config.items.get(index).value.split(",");
        }

        static public String resolveAdId(String spinnerType, AdType type) {
            switch (spinnerType) {
                case "CONFIG_TYPE_SPINNER":
                case "CONFIG_TYPE_SCRATCH":
                    // The two known types share these ids; any other AdType falls through to the
                    // default and yields "", as does any unknown type.
                    if (type == AdType.OPEN_RV) return Constants2.UuidConstants.getUuid5();
                    if (type == AdType.BOTTOM_FL) return Constants2.UuidConstants.getUuid25();
                    if (type == AdType.CLOSE_INTERSTITIAL) return Constants2.UuidConstants.getUuid26();
                default:
                    return "";
            }
        }

        static public int getRewardAmount(String spinnerType, boolean is_bit) {
            switch (spinnerType) {
                case "CONFIG_TYPE_SPINNER":
                    return CoinRules.getSpinnerCoin(is_bit);
                case "CONFIG_TYPE_SCRATCH":
                    return CoinRules.getScratchCoin(is_bit);
                default:
                    return 0;
            }
        }

        static public int getRewardTimes(String spinnerType, boolean is_bit) {
            switch (spinnerType) {
                case "CONFIG_TYPE_SPINNER":
                    return is_bit ? CoinRules.getBitSpinnerTimes() : CoinRules.getGreatSpinnerTimes();
                case "CONFIG_TYPE_SCRATCH":
                    return is_bit ? CoinRules.getBitScratchTimes() : CoinRules.getGreatScratchTimes();
                default:
                    // Unknown types return 1, which sends showAwardFlow down the dialog path.
                    return 1;
            }
        }

        static public String getRewardKey(String spinnerType, boolean is_bit) {
            switch (spinnerType) {
                case "CONFIG_TYPE_SPINNER":
                    return is_bit? "bit_super_spinner_reward" : "great_super_spinner_reward";
                case "CONFIG_TYPE_SCRATCH":
                    return is_bit? "bit_scratch_card_coin" : "great_scratch_card_coin";
                default:
                    return "";
            }
        }

        /**
         * 关闭时是否显示hp广告
         */
        public static void showInterstitialIfEnabled(Activity activity, String spinnerType, int index) {
            try {
                String[] parts = getAwardParts(spinnerType, index);
                // Reads the second field, the same one getAwardActionValue returns for
                // AWARD_DIALOG_CLOSE, so "2,1,0" loads the close interstitial. A one-field entry
                // makes parts[1] throw, and the empty catch turns that into no ad.
                if ("1".equals(parts[1])) {
                    ActivityLauncher.loadAd(activity, resolveAdId(spinnerType, AdType.CLOSE_INTERSTITIAL), null);
                }
            } catch (Exception e) {}
        }

        public static void showRewardVideo(Activity activity, String spinnerType) {
            if (activity == null || activity.isFinishing()) return;
            // Only issues loadAd for the OPEN_RV placement with no callback, so the caller learns
            // nothing of the result.
            ActivityLauncher.loadAd(activity, resolveAdId(spinnerType, AdType.OPEN_RV), null);
        }

        public static void showCloseInterstitial(Activity activity, String spinnerType) {
            showAdOrLoad(activity, resolveAdId(spinnerType, AdType.CLOSE_INTERSTITIAL));
        }

        public static void handleAwardAction(Activity activity, String spinnerType, int index, String action, AwardCallback callback) {
            String actionValue = getAwardActionValue(spinnerType, index, action);

            // Checks the close-interstitial flag first, then dispatches on the first field: "1"
            // runs the bit variant, "2" the great variant, "3" and "4" reach empty methods, and
            // any other value, including "0" for an index past the list, does nothing.
            if ("AWARD_DIALOG_OPEN".equals(action)) {
                showInterstitialIfEnabled(activity, spinnerType, index);
                switch (actionValue) {
                    case "1": showAwardFlow(activity, spinnerType, true, callback); break;
                    case "2": showAwardFlow(activity, spinnerType, false, callback); break;
                    case "3": showGiftAward(activity, spinnerType, true, callback); break; //礼物奖励
                    case "4": showRedPacketAward(activity, spinnerType, true, callback); break; //红包奖励
                }
            } else if ("AWARD_DIALOG_CLOSE".equals(action)) {
                // Only "1" in the second field shows the close interstitial, through showAdOrLoad.
                switch (actionValue) {
                    case "1": showCloseInterstitial(activity, spinnerType); break;
                }
            }
        }

        public static void showAdOrLoad(Activity activity, String placementId) {
            // Uses a ready ad when showAd reports success; otherwise it starts a load whose
            // onAdLoaded tries the same placement once more.
            if (!ActivityLauncher.showAd(activity, placementId, null)) {
                ActivityLauncher.loadAd(activity, placementId, new ActivityLauncher.AdCloseCallback() {
                    @Override public void onAdLoaded() {
                        super.onAdLoaded();
                        ActivityLauncher.showAd(activity, placementId, null);
                    }
                });
            }
        }

        public static void claimDoubleReward(Activity activity, String spinnerType, String rewardKey, String openTime, int amount, AwardCallback callback) {
            RewardAdLoader.requestDoubleReward(null, rewardKey, openTime, amount, "转盘", new RewardCallback<DoubleRewardResponse>() {
                @Override
                public void onSuccess(DoubleRewardResponse response) {
                    GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                    // The title uses the coin count from the server response, not the amount
                    // argument; onAwarded fires only when this dialog is dismissed.
                    dialog.setTitleText("恭喜获得 %d 金币", response.data.coin);
                    dialog.setPlacementId(getAdId(spinnerType, AdType.BOTTOM_FL));
                    dialog.showForActivity(activity);
                    dialog.setOnDismissListener(di -> { if (callback != null) callback.onAwarded(); });

                }

                @Override
                public void onFailed(int code, String msg) {
                    // A failed doubling reports onCancelled and shows the server message in a
                    // toast.
                    if (callback != null) callback.onCancelled();
                    ToastUtil.show("翻倍失败：" + msg);
                }
            });
        }
    }
