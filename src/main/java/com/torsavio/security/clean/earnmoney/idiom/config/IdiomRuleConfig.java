/*
 * Holds the rules of the daily idiom quiz in one shared, eagerly created instance. Limits and the
 * ad interval come from the idiom_config JSON, which is parsed afresh on every call. Daily answer
 * and click counters and the finished level are kept in SettingsStore; the award dialog reads them
 * through getAnsweredIdiomCount and getAnsweredIdiomProgress. Level lookup prefers the stored
 * value and falls back to fetchUserConfig, and storeIdiomNumber sends the stored level back and
 * reports it.
 */
package com.torsavio.security.clean.earnmoney.idiom.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torsavio.security.clean.SecurityApp;

import java.util.HashMap;
import java.util.List;

import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.ConfigManager2;
import unnamed.Constants2;
import unnamed.JsonParser2;
import unnamed.ActivityLauncher;
import unnamed.RewardCallback;
import unnamed.SettingsStore;
import unnamed.ToastUtil;
import unnamed.TurboApiClient;

public class IdiomRuleConfig {
    public static IdiomRuleConfig sInstance = new IdiomRuleConfig();

    public static IdiomRuleConfig getInstance() {
        return sInstance;
    }

    /**
     * Returns 20 only when getIdiomConfig gives null. A parsed config supplies its correct_count
     * as is.
     */
    public int getCloudMatchMaxIdiomCount() {
        IdiomBean config = getIdiomConfig();
        if (config != null) {
            return config.correctCount;
        }
        return 20;
    }

    public int getCloudMatchMaxIdiomDialogInterval() {
        IdiomBean config = getIdiomConfig();
        if (config != null) {
            return config.dialogInterval;
        }
        return 5;
    }

    public int getAnsweredIdiomCount() {
        return SettingsStore.getInstance().getInt("daily_idiom_answer_count", 0);
    }

    public int getAnsweredIdiomProgress() {
        // Float division keeps the fraction before scaling. For example, 7 of 20 gives 0.35, then
        // 35.0, rounded to 35; integer division would give 0 for any count below the maximum.
        float v = (getAnsweredIdiomCount() / 1.0f) / (getCloudMatchMaxIdiomCount() / 1.0f) * 100;
        return Math.round(v);
    }

    /**
     * 是否展示成语提现功能
     */
    public boolean canShowIdiomDaily() {
        IdiomBean config = getIdiomConfig();
        boolean show = false;
        if (config != null) {
            // Channel stays "local" when no application context is available. The feature shows
            // only if open equals "enable" and the channel is listed, which the fallback JSON's
            // "open" value does not satisfy.
            String channel = "local";
            Context context = SecurityApp.getContext();
            if (context != null) {
                channel = AppUtils.getChannel(context);
            }
            List<String> showChannel = config.openChannel;
            String open = config.open;
            if (TextUtils.equals("enable", open) && showChannel != null && showChannel.contains(channel)) {
                show = true;
            }
        }
        return show;
    }

    /**
     * 判断能在成语更新中加载广告
     * */
    public boolean showMixAd(Context context) {
        // The click counter is incremented and saved before the config is read, so it advances
        // even when no config parses.
        int currentAnwserCount = SettingsStore.getInstance().getInt("daily_idiom_click_answer_count", 0);
        currentAnwserCount = currentAnwserCount + 1;
        SettingsStore.getInstance().saveInt("daily_idiom_click_answer_count", currentAnwserCount);
        IdiomBean config = getIdiomConfig();

        if (config != null) {
            int interval = config.adMixInterval;
            // With an interval of 6, counts 5, 11 and 17 load the ad one click early, and counts
            // 6, 12 and 18 show it and return true. All other counts do nothing.
            if ((currentAnwserCount % interval) == (interval - 1)) { // 加载广告
                ActivityLauncher.loadAd(context, Constants2.UuidConstants.getUuid32(), null);
            } else if ((currentAnwserCount % interval) == 0) { // 展示广告
                ActivityLauncher.showAd(context, Constants2.UuidConstants.getUuid32(), null);
                return true;
            }
        }
        return false;
    }

    /**
     * 获取云端的成语关卡数配置
     * */
    public void initIdiomLevel(Context context,final IdiomLevelListener listener) {
        if (listener == null) {
            return;
        }
        int finishedLevel = SettingsStore.getInstance().getInt(IdiomConstants.KEY_FINISHED_LEVEL,0);
        // A stored level above zero answers at once with the next level and skips the fetch.
        if (finishedLevel > 0) {
            listener.getIdiomLevel(finishedLevel + 1);
            return;
        }

        TurboApiClient.getInstance().fetchUserConfig(context, "idiom_number", new RewardCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty reply counts as level 0, so the listener gets 1. The parsed value is
                // saved, so later calls take the early return once it is above zero.
                int level = 0;
                if (!TextUtils.isEmpty(s)) {
                    level = Integer.parseInt(s);
                }
                SettingsStore.getInstance().saveInt(IdiomConstants.KEY_FINISHED_LEVEL,level);
                listener.getIdiomLevel(level + 1);
            }

            @Override
            public void onFailed(int i, String s) {
                // On failure nothing is saved, so the next call fetches again.
                listener.getIdiomLevel(1);

            }
        });
    }

    /**
     * 保存成语关卡数
     * */
    public void storeIdiomNumber(Context context) {
        // Sends the stored level as text under the same idiom_number key that initIdiomLevel
        // fetches, then reports it along with today's answer count.
        int number = SettingsStore.getInstance().getInt(IdiomConstants.KEY_FINISHED_LEVEL,0);
        TurboApiClient.getInstance().setUserConfig(context,"idiom_number",number + "",null);
        HashMap<String,String> agrs = new HashMap<>();
        agrs.put("daily_count",String.valueOf(getAnsweredIdiomCount()));
        agrs.put("finish_level",String.valueOf(number));
        AdTrackerReporter.getInstance().reportEventMap("idiom_finish_level",agrs);
    }

    public IdiomBean getIdiomConfig() {
        IdiomBean config = null;
        try {
            // Parse exceptions are printed and null is returned. The getters then use their own
            // fallbacks, which match the values in this default text.
            String value = ConfigManager2.getInstance().getString("idiom_config",
                    "{\"open\":\"open\",\"correct_count\":20,\"dialog_interval\":5,\"ad_mix_interval\":6,\"open_channel\":[\"local\"]}");
            config = JsonParser2.fromJson(value, IdiomBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * 当前网络是否开启
     */
    public boolean getNetWorkStart() {
        // Starts true, so an exception while querying connectivity leaves the result true. Only a
        // missing or disconnected active network shows the toast and returns false.
        boolean netStart = true;
        try {
            ConnectivityManager connManager = (ConnectivityManager) SecurityApp.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                ToastUtil.show("当前网络异常,请检查您的网络~");
                netStart = false;
            }
        } catch (Exception e) {
        }
        return netStart;
    }


    public class IdiomBean {
        @SerializedName("open")
        public String open;
        @SerializedName("correct_count")
        public int correctCount;
        @SerializedName("dialog_interval")
        public int dialogInterval;
        @SerializedName("ad_mix_interval")
        public int adMixInterval;
        @SerializedName("open_channel")
        public List<String> openChannel;
    }

    /**
     * Receives the level to play, which is the finished level plus one.
     */
    public interface IdiomLevelListener {
        void getIdiomLevel(int level);
    }
}
