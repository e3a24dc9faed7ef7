/*
 * Tracks and pays out coin rewards for daily tasks, the one-click clean, the Wi-Fi coin and the
 * traffic page reward. Claim counts live in SettingsStore, under the task key or under fixed keys,
 * and are capped by limits from CoinRules. After a count changes, a RefreshTaskEvent is posted on
 * EventBus. A claim runs claimCoinReward, then claimTaskCoin or claimOneCleanReward, then an
 * optional video dialog, then showDailyTaskReward or showOneClickReward. These call
 * RewardAdLoader.requestReward, whose success shows an award dialog and records the claim.
 * navigateToPage maps a target name to the screen for that task.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;
import com.torsavio.security.clean.ui.appmanager.AppManagerActivity;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.scan.wifiscan.WifiScanActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoinTaskUtils {

    /**
     * The server task name comes from getCleanTaskKey, so keys other than its four map to null.
     * The dialog shows data.data.coin, the amount in the response, not the coins argument.
     */
    public static void showDailyTaskReward(final Activity activity, final String taskKey, final int coins) {
        String taskName = getCleanTaskKey(taskKey);
        RewardAdLoader.requestReward(null, taskName, coins, 0, "每日任务",
                new RewardCallback<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse data) {
                        GlobalAwardCoinDialog awardCoinDialog = new GlobalAwardCoinDialog(activity);
                        awardCoinDialog.setPlacementId(Constants2.UuidConstants.getUuid25());
                        awardCoinDialog.setTitleText("每日任务");
                        awardCoinDialog.setContentText("恭喜获得 %d 金币",data.data.coin);
                        awardCoinDialog.showForActivity(activity);
                        recordTaskCompleted(taskKey);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Failure codes -7 and -8 still count the task as done, so the count
                        // advances with no award dialog. Every failure shows a toast such as
                        // "message[-7]".
                        if (code == -7 || code == -8){
                            recordTaskCompleted(taskKey);
                        }
                        ToastUtil.show(message + "["+ code + "]");
                    }
                });
    }

    /**
     * Same flow as showDailyTaskReward, but with the fixed task name "one_click_clean" and the
     * one-click counter. placeId is passed to the request and also used as the dialog title.
     */
    public static void showOneClickReward(final Activity activity, final int coins,final String placeId) {
        String taskName = "one_click_clean";
        RewardAdLoader.requestReward(null, taskName, coins, 0, placeId,
                new RewardCallback<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse data) {
                        GlobalAwardCoinDialog awardCoinDialog = new GlobalAwardCoinDialog(activity);
                        awardCoinDialog.setPlacementId(Constants2.UuidConstants.getUuid25());
                        awardCoinDialog.setTitleText(placeId);
                        awardCoinDialog.setContentText("恭喜获得 %d 金币",data.data.coin);
                        awardCoinDialog.showForActivity(activity);
                        recordOneCleanTask();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (code == -7 || code == -8){
                            recordOneCleanTask();
                        }
                        ToastUtil.show(message + "["+ code + "]");
                    }
                });
    }

    /**
     * Only tasks with a positive limit are zeroed, along with the one-click counter. The Wi-Fi and
     * traffic page counters are left as they are.
     */
    public static void resetTaskCounts() {
        List<CoinRulePolicy.TaskItem> tasks = CoinRules.getTaskPolicies();
        for (CoinRulePolicy.TaskItem task : tasks) {
            if (task.limit > 0) {
                SettingsStore.getInstance().saveInt(task.key, 0);
            }
        }
        SettingsStore.getInstance().saveInt("one_clean_task_times", 0);
    }

    /**
     * Fills times from SettingsStore only for tasks with a positive limit. Other items keep
     * whatever times they already hold.
     */
    public static List<CoinRulePolicy.TaskItem> loadTaskPolicies() {
        List<CoinRulePolicy.TaskItem> taskList = CoinRules.getTaskPolicies();
        for (CoinRulePolicy.TaskItem task : taskList) {
            if (task.limit > 0) {
                task.times = getTaskTimes(task.key);
            }
        }
        return taskList;
    }

    public static void recordOneCleanTask() {
        incrementOneCleanTimes();
        postTaskEvent("one_clean");
    }

    public static void recordTaskCompleted(String taskKey) {
        // A null or empty key records nothing and posts no event.
        if (TextUtils.isEmpty(taskKey)) return;
        incrementTaskTimes(taskKey);
        postTaskCompleteEvent(taskKey);
    }

    public static void recordWifiCoinTask() {
        incrementWifiCoinTimes();
        postTaskEvent("wifi_coin");
    }

    /**
     * Thin wrapper called from the video dialog's listener once the video closes.
     */
    public static void claimDailyTask(Activity activity, String taskKey, int coins) {
        showDailyTaskReward(activity, taskKey, coins);
    }

    public static void claimOneClickCoin(Activity activity, int coins, String placeId) {
        showOneClickReward(activity, coins, placeId);
    }

    public static void postEarnMoneyEvent(String key) {
        SwitchTabEvent event = new SwitchTabEvent();
        event.tab = key;
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the limit of the first item whose key matches and whose limit is positive, else 0. A
     * null taskKey throws on equals, the catch swallows it, and the result is 0.
     */
    public static int getTaskLimit(String taskKey) {
        List<CoinRulePolicy.TaskItem> taskList = CoinRules.getTaskPolicies();
        try {
            int size = taskList.size();
            for (int i = 0; i < size; i++) {
                CoinRulePolicy.TaskItem item = taskList.get(i);
                if (taskKey.equals(item.key) && item.limit > 0) {
                    return item.limit;
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * taskKey must be non-null, because a switch on null throws. "other" ignores isEarnTab, and
     * unknown keys fall back to the scan icon.
     */
    public static int getTaskIconRes(boolean isEarnTab, String taskKey) {
        int defaultIcon = R.drawable.ic_scan_item;
        switch (taskKey) {
            case "phone_security":
                return isEarnTab ? R.drawable.ic_scan_item : R.drawable.ic_anti_item;
            case "phone_boost":
                return isEarnTab ? R.drawable.ic_boost_item : R.drawable.ic_boost_item_2;
            case "phone_cooling":
                return isEarnTab ? R.drawable.ic_cool_item : R.drawable.ic_cpu_item;
            case "wifi_scanning":
                return isEarnTab ? R.drawable.ic_wifi_scan_item2 : R.drawable.ic_wifi_scan_item;
            case "wx_clean":
                return isEarnTab ? R.drawable.ic_wx_item_earn : R.drawable.ic_wx_item;
            case "junk_clean":
                return isEarnTab ? R.drawable.ic_junk_clean_item_earn : R.drawable.ic_junk_clean_item;
            case "battery_saver":
                return isEarnTab ? R.drawable.ic_saver_item_earn : R.drawable.ic_saver_item;
            case "app_manager":
                return isEarnTab ? R.drawable.ic_appnamaner_item_earn : R.drawable.ic_appnamaner_item;
            case "other":
                return R.drawable.ic_more_item;
            default:
                return defaultIcon;
        }
    }

    public static int getOneCleanTimes() {
        return SettingsStore.getInstance().getInt("one_clean_task_times", 0);
    }

    /**
     * Returns the coinReward of the first item with an equal key. TextUtils.equals accepts null.
     * Returns 0 when nothing matches.
     */
    public static int getTaskCoinReward(String taskKey) {
        try {
            List<CoinRulePolicy.TaskItem> taskList = CoinRules.getTaskPolicies();
            for (CoinRulePolicy.TaskItem item : taskList) {
                if (TextUtils.equals(item.key, taskKey)) {
                    return item.coinReward;
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static boolean isTaskFinished(String taskKey) {
        int times = getTaskTimes(taskKey);
        int limit = getTaskLimit(taskKey);
        // A task with no positive limit gets limit 0, so it always counts as finished. For
        // example, times 0 >= limit 0 is true.
        return times >= limit;
    }

    /**
     * Returns null for any other key. A null taskKey throws from the switch.
     */
    public static String getCleanTaskKey(String taskKey) {
        switch (taskKey) {
            case "phone_security":
                return "clean_task_security";
            case "phone_cooling":
                return "clean_task_cooling";
            case "phone_boost":
                return "clean_task_speed";
            case "wifi_scanning":
                return "clean_task_wifi";
        }
        return null;
    }

    /**
     * Returns 0 both when nothing matches and when the match is first, so callers cannot tell the
     * two apart.
     */
    public static int indexOfTask(List<CoinRulePolicy.TaskItem> taskList, String taskKey) {
        for (int i = 0; i < taskList.size(); i++) {
            if (taskKey.equals(taskList.get(i).key)) {
                return i;
            }
        }
        return 0;
    }

    public static int getTaskTimes(String taskKey) {
        return SettingsStore.getInstance().getInt(taskKey, 0);
    }

    public static int getWifiCoinTimes() {
        return SettingsStore.getInstance().getInt("wifi_coin_task_times", 0);
    }

    /**
     * An empty target shows a toast and returns. For "EarnMoneyTab" and for unknown targets, an
     * empty Intent is still handed to ActivityLauncher.launch. Any exception during launch is
     * swallowed.
     */
    public static void navigateToPage(Activity activity, String target) {
        if (TextUtils.isEmpty(target)) {
            ToastUtil.show("数据加载失败，请重新加载～");
            return;
        }
        try {
            Intent intent = new Intent();
            switch (target) {
                case "ScanActivity":
                    if (!ScanCache.needForceRescan(activity)) {
                        // The cached result is reused when the last scan is under 2 * 60 * 1000 =
                        // 120000 ms old and no whitelisted app was removed. For example, a scan 90
                        // s ago gives 90000 < 120000, which opens ScanResultActivity.
                        boolean shouldNavigateToResult = new Date().getTime() - ScanCache.getLastScanTime(activity) < 2 * 60 * 1000
                                && !ScanCache.isWhiteListAppRemoved(activity);
                        if (shouldNavigateToResult) {
                            intent = new Intent(activity, ScanResultActivity.class);
                            intent.putExtra("security_scan_result", ScanCache.getScanResult());
                            break;
                        }
                        intent = new Intent(activity, ScanActivity.class);
                        intent.putExtra("security_scan_mode", 0);
                        intent.putExtra("entry_point", "NewBigDash");
                        break;
                    }
                    // A forced rescan skips the cache check and starts a fresh scan in mode 0.
                    intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("security_scan_mode", 0);
                    intent.putExtra("entry_point", "NewBigDash");
                    break;
                case "BoostActivity":
                    intent = new Intent(activity, BoostActivity.class);
                    break;
                case "WeChatCleanActivity":
                    intent = new Intent(activity, WeChatCleanActivity.class);
                    break;
                case "CoolActivity":
                    intent = new Intent(activity, CoolActivity.class);
                    break;
                case "WifiScanActivity":
                    intent = new Intent(activity, WifiScanActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP reuses the Wi-Fi scan screen if it is already on
                    // top, instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                case "JunkCleanActivity":
                    // On API 26 and above without usage stats permission, the guide screen opens
                    // for result with request code 2. The method returns before the launch at the
                    // end.
                    boolean shouldOpenPermission = Build.VERSION.SDK_INT >= 26 && !PermissionUtils.hasUsageStatsPermission(activity);
                    if (shouldOpenPermission) {
                        activity.startActivityForResult(new Intent(activity, JunkGuideActivity.class), 2);
                        return;
                    }
                    intent = new Intent(activity, JunkCleanActivity.class);
                    break;
                case "SaverActivity":
                    intent = new Intent(activity, SaverActivity.class);
                    break;
                case "AppManagerActivity":
                    intent = new Intent(activity, AppManagerActivity.class);
                    break;
                case "EarnMoneyTab":
                    // Only posts the tab switch. The launch below still receives the empty Intent
                    // created above.
                    postEarnMoneyEvent("EARNMONEY_LIST_TAB");
                    break;
            }
            ActivityLauncher.launch(activity, intent);
        } catch (Exception ignored) {
        }
    }

    public static boolean isTaskLimitReached(String taskKey) {
        int times = getTaskTimes(taskKey);
        int limit = getTaskLimit(taskKey);
        return times >= limit;
    }

    public static boolean isOneCleanLimitReached() {
        int times = getOneCleanTimes();
        int max = CoinRules.getMaxOneCleanTimes();
        return times >= max;
    }

    /**
     * Today's claims of the traffic page's coin reward ("charge_reward_coin"); the count starts
     * again each day.
     */
    public static int getRewardCoinTimes() {
        // If no day has been saved, or the saved day is not today, the count is 0. This is how the
        // daily reset happens without any scheduled job.
        if (!DateUtils.format(DateUtils.DAY_PATTERN).equals(SettingsStore.getInstance().getString("reward_coin_day", ""))) {
            return 0;
        }
        return SettingsStore.getInstance().getInt("reward_coin_task_times", 0);
    }

    /** True once today's claims of the traffic page's reward reach CoinRules.getMaxRewardCoinTimes(). */
    public static boolean isDailyRewardLimitReached() {
        return getRewardCoinTimes() >= CoinRules.getMaxRewardCoinTimes();
    }

    /** Counts a claim of the traffic page's reward for today. */
    public static void onRewardReceived() {
        // On the first claim of a new day, getRewardCoinTimes returns 0, so 1 is stored together
        // with today's stamp. Unlike the other counters, this one is not capped.
        int times = getRewardCoinTimes() + 1;
        SettingsStore.getInstance().saveString("reward_coin_day", DateUtils.format(DateUtils.DAY_PATTERN));
        SettingsStore.getInstance().saveInt("reward_coin_task_times", times);
        postTaskEvent("reward_coin");
    }

    public static boolean isWifiCoinLimitReached() {
        int times = getWifiCoinTimes();
        int max = CoinRules.getMaxWifiCoinTimes();
        // Logs both values before comparing them, under the "turbo" tag.
        Logger2.d("turbo", "wifi coin times : " + times + " , wifi coin max times : " + max);
        return times >= max;
    }

    public static void postTaskEvent(String taskKey) {
        // Builds the same RefreshTaskEvent as postTaskCompleteEvent. The two methods differ only
        // in name.
        RefreshTaskEvent event = new RefreshTaskEvent();
        event.setTaskKey(taskKey);
        EventBus.getDefault().post(event);
    }

    public static void postTaskCompleteEvent(String taskKey) {
        RefreshTaskEvent event = new RefreshTaskEvent();
        event.setTaskKey(taskKey);
        EventBus.getDefault().post(event);
    }

    public static void incrementOneCleanTimes() {
        int current = SettingsStore.getInstance().getInt("one_clean_task_times", 0);
        int max = CoinRules.getMaxOneCleanTimes();
        // The count is capped at max. With max 5, current 4 becomes 5, and current 5 stays 5. With
        // max 0, the stored value is 0.
        SettingsStore.getInstance().saveInt("one_clean_task_times", current + 1 < max ? current + 1 : max);
    }

    public static void incrementTaskTimes(String taskKey) {
        int limit = getTaskLimit(taskKey);
        int current = getTaskTimes(taskKey);
        // The same cap applies, using the task's limit. Keys without a positive limit therefore
        // always store 0.
        SettingsStore.getInstance().saveInt(taskKey, current + 1 < limit ? current + 1 : limit);
    }

    public static void incrementWifiCoinTimes() {
        int current = SettingsStore.getInstance().getInt("wifi_coin_task_times", 0);
        int max = CoinRules.getMaxWifiCoinTimes();
        SettingsStore.getInstance().saveInt("wifi_coin_task_times", current + 1 < max ? current + 1 : max);
    }

     /**
      * Does nothing once the task is finished. When AppUtils.isShowVideo is true, a dialog with a
      * video button appears first. Closing the video dismisses it and then requests the reward;
      * otherwise the reward is requested at once.
      */
     public static void claimTaskCoin(final Activity activity, final String taskKey) {
        if (!isTaskFinished(taskKey)){
            final int coins = getTaskCoinReward(taskKey);
            boolean showVideoFirst = AppUtils.isShowVideo(activity);
            if (showVideoFirst) {
                final GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                dialog.setPlacementId(Constants2.UuidConstants.getUuid25());
                dialog.setTitleText("每日任务");
                dialog.setContentText("恭喜获得 %d 金币",coins);
                dialog.setAwardVideo(Constants2.UuidConstants.getUuid30(),"点击获取");
                dialog.setVideoPlayListener(new GlobalAwardCoinDialog.VideoPlayListener() {
                    @Override
                    public void onVideoPlayClosed(GlobalAwardCoinDialog shownDialog) {
                        if (shownDialog != null && shownDialog.isShowing()){
                            shownDialog.dismiss();
                        }
                        claimDailyTask(activity,taskKey,coins);
                    }
                });
                dialog.showForActivity(activity);
            }else {
                showDailyTaskReward(activity, taskKey,coins);
            }
        }
    }

    public static void claimCoinReward(Activity activity, boolean isEarnTab, int taskType, int coins) {
        Logger2.d("turbo","coin : " + coins);
        // A positive coin count takes the one-click path. Zero or a negative count falls through
        // to the task chosen by tab and type.
        if (coins > 0) {
            claimOneCleanReward(activity,coins);
            return;
        }

        String taskKey = getTaskKey(isEarnTab, taskType);
        claimTaskCoin(activity, taskKey);
    }

    public static void showOneClickCoinDialog(final Activity activity, final int coins) {
        final String placeId = "一键清理";
        boolean showVideoFirst = AppUtils.isShowVideo(activity);
        if (showVideoFirst) {
            final GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
            dialog.setPlacementId(Constants2.UuidConstants.getUuid25());
            dialog.setTitleText(placeId);
            // Only the one-click dialog sets the close flag. The daily task dialog in
            // claimTaskCoin does not.
            dialog.setCloseFlag(true);
            dialog.setContentText("恭喜获得 %d 金币",coins);
            dialog.setAwardVideo(Constants2.UuidConstants.getUuid30(),"点击获取");
            dialog.setVideoPlayListener(new GlobalAwardCoinDialog.VideoPlayListener() {
                @Override
                public void onVideoPlayClosed(GlobalAwardCoinDialog shownDialog) {
                    if (shownDialog != null && shownDialog.isShowing()){
                        shownDialog.dismiss();
                    }
                    claimOneClickCoin(activity,coins,placeId);
                }
            });
            dialog.showForActivity(activity);
        }else {
            showOneClickReward(activity, coins, placeId);
        }
    }

    public static void claimOneCleanReward(Activity activity, int coins) {
        // Once the one-click counter reaches CoinRules.getMaxOneCleanTimes(), no dialog or request
        // happens.
        if (!isOneCleanLimitReached()){
            showOneClickCoinDialog(activity, coins);
        }
    }
    /**
     * Unlisted types return "". That key has limit 0, so claimTaskCoin treats it as already
     * finished.
     */
    public static String getTaskKey(boolean isEarnTab, int taskType) {
        if (isEarnTab) {
            if (taskType == 0) return "junk_clean";
            if (taskType == 1) return "phone_boost";
            if (taskType == 2) return "phone_cooling";
            if (taskType == 3) return "battery_saver";
            if (taskType == 5) return "wx_clean";
        } else {
            if (taskType == 0) return "phone_security";
            if (taskType == 2) return "wifi_scanning";
        }
        return "";
    }
}
