package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;
import com.torsavio.security.clean.policy.SplashSkipDisablePolicy;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig {

    public static final String TAG = "le2";

    static {
        new Random(System.currentTimeMillis());
    }

    public static void init(Context context) {

    }

    public static boolean isWifiTestEnabled() {
        return getBooleanConfig("wifi_test_enable", true);
    }

    public static boolean isWifiTestPlanB() {
        return getBooleanConfig("wifi_test_planb", false);
    }

    public static boolean isWifiTestPlanC() {
        return getBooleanConfig("wifi_test_planc", false);
    }

    public static boolean isDialogCancelDirectEnabled() {
        return isConfigEnabled("allow_dialog_cancel_direct");
    }

    /**
     * This reads only the cloud source and defaults to true. Text other than "true" gives false.
     */
    public static boolean isRewardTopCloseShown() {
        boolean shown = true;
        try {
            String value = ConfigManager2.getInstance().getString("reward_dialog_show_top_close_btn", null);
            if (!TextUtils.isEmpty(value)) {
                shown = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {

        }

        return shown;
    }

    /**
     * This is the same pattern, but it defaults to false.
     */
    public static boolean isRewardBottomCloseShown() {
        boolean shown = false;
        try {
            String value = ConfigManager2.getInstance().getString("reward_dialog_show_bottom_close_btn", null);
            if (!TextUtils.isEmpty(value)) {
                shown = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {

        }

        return shown;
    }

    // Reads the Umeng remote config through reflection; any failure yields null.
    public static String getUmengConfig(String key) {
        String error = null;

        try {
            Class UMRemoteConfig = Class.forName("com.umeng.cconfig.UMRemoteConfig");
            Method getInstanceMethod = UMRemoteConfig
                    .getMethod("getInstance");
            Object instance = getInstanceMethod.invoke(null);

            Method getConfigValueMethod = UMRemoteConfig
                    .getMethod("getConfigValue", String.class);
            Object configValueObject = getConfigValueMethod.invoke(instance, key);

            if (configValueObject != null) {
                return (String) configValueObject;
            }
        } catch (Exception e) {
            error = String.valueOf(e);
        } catch (Error e) {
            error = String.valueOf(e);
        }

        if (!TextUtils.isEmpty(error)) {
            Logger2.info("turbo", "umeng error : " + error);
        }

        return null;
    }

    /**
     * The methods below that call ConfigManager2 directly read only this cloud source and bypass
     * the Umeng value. Those using getRemoteConfig or getMergedConfig see both sources.
     */
    public static String getCloudConfig(String key) {
        return ConfigManager2.getInstance().getString(key, null);
    }

    // Umeng config takes precedence over the cloud config.
    public static String getMergedConfig(String key) {
        String umengConfig = getUmengConfig(key);
        if (!TextUtils.isEmpty(umengConfig)) {
            Logger2.info("turbo", "umeng config [" + key + "] : " + umengConfig);
            return umengConfig;
        }

        String cloudConfig = getCloudConfig(key);
        if (!TextUtils.isEmpty(cloudConfig)) {
            Logger2.info("turbo", "cloud config [" + key + "] : " + cloudConfig);
            return cloudConfig;
        }

        Logger2.info("turbo", "config [" + key + "] : null");

        return null;
    }

    /**
     * This is the same lookup as getMergedConfig, with Umeng first and then cloud.
     */
    public static String getRemoteConfig(String key) {
        return getMergedConfig(key);
    }

    /**
     * The default start value is 14. The long result is narrowed to int.
     */
    public static int getScheduleScanStartTime() {
        return (int) getLongConfigWithDefault("schedule_scan_start_time", String.valueOf(14));
    }

    /**
     * 3000 is kept when the key is missing, empty or non-numeric.
     */
    public static int getCloseButtonDelayTime() {
        int delayTime = 3000;
        try {
            String time = ConfigManager2.getInstance().getString("ab_show_close_btn_delay_time", null);
            if (!TextUtils.isEmpty(time)) {
                delayTime = Integer.parseInt(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return delayTime;
    }

    /**
     * Without remote config, the default is true only on the "vivo" channel.
     */
    public static boolean isShowCloseOnAds(Context context) {
        return getBooleanConfig("show_close_on_ads", TextUtils.equals(AppUtils.getChannel(context)
                , "vivo"));
    }

    /**
     * Callers receive "0" instead of null when nothing is configured.
     */
    public static String getHideAppIconConfig() {
        String config = getRemoteConfig("hide_app_icon_config");
        return TextUtils.isEmpty(config) ? "0" : config;
    }

    /**
     * Switch for the extra start-up work on the splash screen. "0" means off, and it is "0" when
     * nothing is configured.
     */
    public static String getStartupSwitch() {
        String config = getRemoteConfig("startup_switch");
        return TextUtils.isEmpty(config) ? "0" : config;
    }

    /**
     * Keep-alive mode for MainActivity. "0" means off, and it is "0" when nothing is configured.
     */
    public static String getKeepAliveMode() {
        String config = getRemoteConfig("keep_alive_mode");
        return TextUtils.isEmpty(config) ? "0" : config;
    }

    /**
     * When true, AppUtils.isNonOrganicUser treats every user as non-organic, whatever the stored
     * attribution. Off unless configured.
     */
    public static boolean isForceNonOrganic() {
        return isConfigEnabled("force_non_organic");
    }

    /**
     * When the key is absent, the default {"enable":true} applies. A parse exception leaves the
     * model null, which yields false.
     */
    public static boolean isWithdrawDailyBenefitEnabled() {
        WithdrawBenefitModel model = null;
        try {
            String modelStr = ConfigManager2.getInstance().getString("withdrawn_3_daily_benefit",
                    "{\"enable\":true}");
            model = JsonParser2.fromJson(modelStr, WithdrawBenefitModel
                    .class);
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }

        return isWithdrawBenefitValid(model);
    }

    /**
     * The checks run in order: enable, then the version-code ceiling, then version names, then
     * channels. A maxVersionCode of 0 or less means there is no ceiling. A null or empty include
     * list places no restriction. Exclusion is applied after inclusion, so a version or channel
     * found in both lists is rejected. A null model is false.
     */
    public static boolean isWithdrawBenefitValid(WithdrawBenefitModel model) {
        if (model == null) {
            return false;
        }

        Logger2.info("turbo", "baseModel : " + model);

        if (!model.enable) {
            Logger2.info("turbo", "enable is off");
            return false;
        }

        int verCode = AppUtils.getVersionCode(SecurityApp.getContext());
        if (model.maxVersionCode > 0 && verCode > model.maxVersionCode) {
            Logger2.info("turbo", "exceed max ver code : " + verCode);
            return false;
        }

        String verName = AppUtils.getVersionName(SecurityApp.getContext());

        if (model.includeVersions != null && !model.includeVersions.isEmpty()) {
            if (!model.includeVersions.contains(verName)) {
                Logger2.info("turbo", "not include version : " + verName);
                return false;
            }
        }

        if (model.excludeVersions != null && !model.excludeVersions.isEmpty()) {
            if (model.excludeVersions.contains(verName)) {
                Logger2.info("turbo", "exclude version : " + verName);
                return false;
            }
        }

        String channel = AppUtils.getChannel(SecurityApp.getContext());
        if (model.includeChannels != null && !model.includeChannels.isEmpty()) {
            if (!model.includeChannels.contains(channel)) {
                Logger2.info("turbo", "not include channel : " + channel);
                return false;
            }
        }

        if (model.excludeChannels != null && !model.excludeChannels.isEmpty()) {
            if (model.excludeChannels.contains(channel)) {
                Logger2.info("turbo", "exclude channel : " + channel);
                return false;
            }
        }

        return true;
    }

    /**
     * This fallback JSON is used only when both config sources are null or empty.
     */
    public static String getAutoBoostConfig() {
        String config = getRemoteConfig("auto_boost_configure");
        if (TextUtils.isEmpty(config)) {
            config = "{\"e\":1,\"d\":1800000,\"wd\":900000,\"i\":900000,\"mc\":20,\"spu\":0,\"mv\":" +
                    "-1,\"attr\":[],\"ms\":[\"TencentAd_\",\"kuaishou\",\"Toutiao\"]}";
        }
        return config;
    }

    public static long getScreenLockDelayTime() {
        return getLongConfigWithDefault("screen_lock_delay_time", "100");
    }

    /**
     * This is the fallback for charge lock, used when both sources are empty.
     */
    public static String getChargeLockConfig() {
        String config = getRemoteConfig("charge_lock_configure");
        if (TextUtils.isEmpty(config)) {
            config = "{\"e\":1,\"d\":1800000,\"wd\":900000,\"mv\":-1,\"attr\":[],\"ms\":[\"TencentA" +
                    "d_\",\"kuaishou\",\"Toutiao\"]}";
        }
        return config;
    }

    public static boolean isChargeLockBottomEnabled() {
        return isConfigEnabled("charge_lock_bottom");
    }

    public static int getMainTimeStart() {
        String config = ConfigManager2.getInstance().getString("main_time_start", null);
        try {
            return config == null ? 6 : Integer.parseInt(config);
        } catch (NumberFormatException e) {
            return 6;
        }
    }

    public static int getRetentionMainActivityTime() {
        String config = ConfigManager2.getInstance().getString("retention_main_activity_time", null);
        try {
            return config == null ? 12 : Integer.parseInt(config);
        } catch (NumberFormatException e) {
            return 12;
        }
    }

    /**
     * The built-in JSON is used only when the key is absent. A parse exception returns null, and
     * callers treat null as disabled.
     */
    public static PopupPolicy getPopupPolicy(String key) {
        try {
            String config = ConfigManager2.getInstance().getString(key, "{\n" +
                    "\t\"enable\": false,\n" +
                    "\t\"max_pop\": 20,\n" +
                    "\t\"interval\": 30,\n" +
                    "\t\"active_interval\": 300\n" +
                    "}");

            return JsonParser2.fromJson(config, PopupPolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getBindWechatOpenRewardRate() {
        int rate = 0;
        try {
            String rateStr = ConfigManager2.getInstance().getString("bind_wechat_on_open_reward_rate", null);
            if (!TextUtils.isEmpty(rateStr)) {
                rate = Integer.parseInt(rateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rate;
    }

    public static int getCpuCoolerCondition() {
        return (int) getLongConfig("cpu_cooler_condition");
    }

    /**
     * The default covers a missing key, and the checks below also map an empty or non-numeric
     * string to 108000.
     */
    public static int getNewUserCoin() {
        String coin = ConfigManager2.getInstance().getString("new_user_coin", "108000");
        if (!TextUtils.isEmpty(coin)) {
            try {
                return Integer.parseInt(coin);
            } catch (NumberFormatException e) {
                return 108000;
            }
        }

        return 108000;
    }

    /**
     * The value 0 stands for both missing and unparseable, and either one becomes 10008.
     */
    public static int getNewVersionCode() {
        int code = (int) getLongConfig("new_version_code");
        if (code == 0) {
            code = 10008;
        }

        return code;
    }

    public static String getNewVersionName() {
        String code = getRemoteConfig("new_version_name");
        Logger2.debug(TAG, "getNewVersionName..." + code);
        return code;
    }

    public static String getNewVersionUrl() {
        String url = getRemoteConfig("new_version_url");
        Logger2.debug(TAG, "getVersionUrl..." + url);
        return url;
    }

    /**
     * The built-in URL stays in place only when reading the key throws.
     */
    public static String getApkUpdateUrl() {
        String url = "https://apps.example/download/basic/cur" +
                "/db022e42769002caf7fb64d14b5c70a2ed035fda";
        try {
            url = ConfigManager2.getInstance().getString("apk_update_url", url);
        } catch (Exception e) {

        }

        return url;
    }

    /**
     * A missing or empty id falls back to the built-in value.
     */
    public static String getRichOxId() {
        try {
            String richOxId = ConfigManager2.getInstance().getString("rich_ox_id_new", "");
            if (!TextUtils.isEmpty(richOxId)) {
                return richOxId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "123456";
    }

    public static long getScanEngineConfig() {
        return getLongConfigWithDefault("scan_engine_config", String.valueOf(1));
    }

    /**
     * Both a missing key and an empty value give 6000, as does a non-numeric value.
     */
    public static int getSplashOutTime() {
        String time = ConfigManager2.getInstance().getString("splash_out_time", "6000");
        try {
            if (!TextUtils.isEmpty(time)) {
                return Integer.parseInt(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 6000;
    }

    public static boolean isBackOnSplashAllowed() {
        return isConfigEnabled("allow_back_on_splash_new");
    }

    /**
     * nextInt(100) returns 0..99, so the rate reads as a percentage. For example, 30 hits about
     * 30% of calls, 100 always hits and 0 never does. When the key is missing the default "100"
     * applies, so the result is always true. A non-numeric rate gives false.
     */
    public static boolean isSplashBeforeActivityHit() {
        boolean hit = false;
        try {
            String rate = ConfigManager2.getInstance().getString("show_splash_before_activity_rate", "100");
            if (!TextUtils.isEmpty(rate)) {
                int rateValue = Integer.parseInt(rate);

                Random random = new Random();
                int rr = random.nextInt(100);

                hit = rr < rateValue;

                Logger2.info("turbo", "ran rate : " + rr + " , cfg rate : " + rateValue + " , " +
                        "result : " + hit);
            }
        } catch (Exception e) {

        }

        return hit;
    }

    public static String getOptimizeFunctions() {
        Logger2.debug(TAG, "getOptimizeFunction...");
        String config = getRemoteConfig("optimize_functions_config");
        if (TextUtils.isEmpty(config)) {
            config = "[{\"function\":\"clean\",\"local\":true},{\"function\":\"boost\",\"local\":tr" +
                    "ue},{\"function\":\"wechat\",\"local\":true},{\"function\":\"cooler\",\"local\"" +
                    ":true},{\"function\":\"saver\",\"local\":true},{\"function\":\"app_manager\",\"l" +
                    "ocal\":true},{\"function\":\"largefile\",\"local\":true},{\"function\":\"notificat" +
                    "ion_cleaner\",\"local\":true}]";
        }
        return config;
    }

    public static String getSecurityFunctions() {
        Logger2.debug(TAG, "getSecurityFunctions...");
        String config = getRemoteConfig("security_functions_config");
        if (TextUtils.isEmpty(config)) {
            config = "[{\"function\":\"security\",\"local\":true},{\"function\":\"app_lock\",\"local\"" +
                    ":true},{\"function\":\"wifi\",\"local\":true},{\"function\":\"safe_photo\",\"local" +
                    "\":true},{\"function\":\"clipboard\",\"local\":true}]";
        }
        return config;
    }

    /**
     * Callers receive an empty string rather than null when nothing is configured.
     */
    public static String getPromotionApps() {
        Logger2.debug(TAG, "getPromotionApps...");
        String config = getRemoteConfig("configured_apps_config");
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    public static String getMainEntriesConfig() {
        Logger2.debug(TAG, "getMainEntriesConfig...");
        String config = getRemoteConfig("main_entries_config");
        if (TextUtils.isEmpty(config)) {
            config = "{\"span_count\":2,\"functions\":[{\"local\":true,\"function\":\"security\"}," +
                    "{\"local\":true,\"function\":\"boost\"},{\"local\":true,\"function\":\"wechat\"}" +
                    ",{\"local\":true,\"function\":\"cooler\"}]}";
        }
        return config;
    }

    public static boolean isScreenLockClickAllowed() {
        return getBooleanConfig("allow_screen_lock_click", true);
    }

    public static boolean isNewsTabShown() {
        return getBooleanConfig("show_news_tab", false);
    }

    public static String getGtConfig() {
        String config = getRemoteConfig("gt_config");
        if (TextUtils.isEmpty(config)) {
            config = "{\"e\":0,\"d\":3600000,\"i\":3600000,\"p\":50,\"mc\":5,\"lv\": -1,\"mv\": -1," +
                    " \"attr\":[\"non-organic\"],\"ms\":[]}";
        }
        return config;
    }

    public static int getNewsRedpacketTimeout() {
        int timeout = 6000;
        try {
            String config = ConfigManager2.getInstance().getString("show_news_redpacket_timeout", null);
            if (!TextUtils.isEmpty(config)) {
                timeout = Integer.parseInt(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeout;
    }

    public static boolean isSignRedPacketShown() {
        boolean shown = false;
        try {
            String value = ConfigManager2.getInstance().getString("show_sign_red_packet", null);
            if (!TextUtils.isEmpty(value)) {
                shown = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {

        }

        return shown;
    }

    /**
     * The checks run in a fixed order and stop at the first failure, logging one distinct event
     * per cause. Foreground is checked before the policy, so a null policy is reported only while
     * in the background. With the built-in default policy, enable is false, so the popup is
     * refused unless remote config turns it on.
     */
    public static boolean canShowWifiConnectPopup() {
        PopupPolicy policy = RemoteConfig.getPopupPolicy("wifi_connect_scene_config");

        if (SecurityApp.isForeground()) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_forground");
            return false;
        }

        if (policy == null) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_null");
            return false;
        }

        if (!policy.enable) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_enable");
            return false;
        }

        // active_interval is in seconds. For example, the default 300 means 300000 ms must have
        // passed since the last active time.
        int activeInterval = policy.activeInterval;
        if ((System.currentTimeMillis() - ActiveTimeStore.getLastActiveTime())
                < (activeInterval * 1000)) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_activeInterval");
            return false;
        }

        int maxPop = policy.maxPop;
        // This method only reads the show counter and the last-show time; it never updates them.
        if (SettingsStore.getInstance().getInt("wifi_connect_times_scene", 0) >= maxPop) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_maxPop");
            return false;
        }

        int interval = policy.interval;
        if ((System.currentTimeMillis() - SettingsStore.getInstance().getLong("wifi_connect_span_time",
                0L)) < (interval * 1000)) {
            AdTrackerReporter.getInstance().reportEvent("connect_policy_interval");
            return false;
        }

        return true;
    }

    public static WithdrawnConfig getWithdrawnModel() {
        WithdrawnConfig withdrawnModel = null;

        try {
            String model = ConfigManager2.getInstance().getString("withdrawn_condition", null);
            withdrawnModel = JsonParser2.fromJson(model, WithdrawnConfig.class);
            Logger2.info("turbo", "withdrawnModel : " + withdrawnModel);

        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }

        return withdrawnModel;
    }

    /**
     * This rule set comes from a bundled string resource, not from remote config. A parse failure
     * returns null.
     */
    public static CoinRulePolicy getDefaultCoinRule() {
        try {
            String defaultRule = SecurityApp.getInstance().getString(R.string.cloud_config_default_coin_rule);
            return JsonParser2.fromJson(defaultRule, CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The default is an empty string, so the result depends on how JsonParser2 handles it. An
     * exception returns null.
     */
    public static CoinRulePolicy getCoinRuleSetPolicy() {
        try {
            String rulePolicy = ConfigManager2.getInstance().getString("coin_new_rule_set_policy", "");
            return JsonParser2.fromJson(rulePolicy, CoinRulePolicy.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isConfigEnabled(String key) {
        return getBooleanConfig(key, false);
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case. Any other non-empty text,
     * such as "1" or "yes", gives false rather than def. The default applies only when both
     * sources are null or empty.
     */
    public static boolean getBooleanConfig(String key, boolean def) {
        String value = getMergedConfig(key);
        if (!TextUtils.isEmpty(value)) {
            return Boolean.parseBoolean(value);
        }
        return def;
    }

    /**
     * The three close-disable rates share this pattern: 20 unless a numeric value is configured.
     */
    public static int getRewardDialogCloseDisableRate() {
        int rate = 20;
        try {
            String rateStr = ConfigManager2.getInstance().getString("reward_dialog_close_disable_rate", null);
            if (!TextUtils.isEmpty(rateStr)) {
                rate = Integer.parseInt(rateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rate;
    }

    public static int getExitDialogCloseDisableRate() {
        int rate = 20;
        try {
            String rateStr = ConfigManager2.getInstance().getString("exit_dialog_close_disable_rate", null);
            if (!TextUtils.isEmpty(rateStr)) {
                rate = Integer.parseInt(rateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rate;
    }

    public static int getCleanTipCloseDisableRate() {
        int rate = 20;
        try {
            String rateStr = ConfigManager2.getInstance().getString("clean_tip_dialog_close_disable_rate", null);
            if (!TextUtils.isEmpty(rateStr)) {
                rate = Integer.parseInt(rateStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rate;
    }

    /**
     * The value is split on commas with no trimming, so "vivo, oppo" yields " oppo" with a leading
     * space. The list from Arrays.asList has a fixed size. The result is null when both sources
     * are empty.
     */
    public static List<String> getFeatureEnableChannels() {
        String config = getMergedConfig("feature_enable_channels");
        if (!TextUtils.isEmpty(config)) {
            return Arrays.asList(config.split(","));
        }

        return null;
    }

    public static long getLongConfig(String key) {
        return getLongConfigWithDefault(key, "0");
    }

    /**
     * Tries the merged value first and then the default, and yields 0 when both fail to parse. A
     * missing key gives a null string, which Long.parseLong rejects, so the default is used. For
     * example, no value and def "14" gives 14; a value of "1.5" also falls back to 14; def "abc"
     * gives 0. Callers that cast to int keep only the low 32 bits.
     */
    public static long getLongConfigWithDefault(String key, String def) {
        String config = getMergedConfig(key);
        long value = 0;
        try {
            value = Long.parseLong(config);
        } catch (Exception e) {
            try {
                value = Long.parseLong(def);
            } catch (Exception e1) {
                value = 0;
            }
        }

        return value;
    }

    public static String getOutsideScenePolicy() {
        try {
            return ConfigManager2.getInstance().getString("outside_scene_policy", "{\"list\":[{\"channel\":" +
                    "[\"local\"],\"closeVersion\":-1,\"closeScene\":[\"outside_pop\",\"outside" +
                    "_autoboost\",\"outside_app_remove\",\"outside_charge\",\"outside" +
                    "_wifi\",\"outside_lockscreen\",\"global_dialog_close_ad\",\"outside_splash\"]}]}");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * A restricted attribution always disables the scene. Only market users without attribution
     * are checked against the policy; every other user gets true. Each such check logs a report
     * event with the channel.
     */
    public static boolean isOutsideSceneEnabled(String scene) {
        if (AttributionFetcher.isOrganic()) {
            return false;
        }

        boolean marketNotAttr = AttributionFetcher.shouldFetch();

        if (marketNotAttr) {
            SecurityApp app = SecurityApp.getInstance();
            String marketChannel = AppUtils.getChannel(app);

            HashMap<String, String> properties = new HashMap<>();
            properties.put("channel", marketChannel);
            AdTrackerReporter.getInstance().reportEventMap("report_market_not_attr", properties);

            try {
                String policy = getOutsideScenePolicy();

                Logger2.verbose("turbo", "getOutsideSceneEnable: " + policy);

                OutsideSceneConfig config = JsonParser2.fromJson(policy, OutsideSceneConfig.class);

                int currentVersion = AppUtils.getVersionCode(app);

                // A scene is closed only when the channel is listed, the scene or "all" is in
                // closeScenes, and closeVersion is positive and no higher than the current version
                // code. The default closeVersion of -1 therefore never closes anything. A parse
                // failure leaves the scene enabled.
                for (OutsideSceneConfig.SceneItem item : config.scenes) {
                    if (item.channels.contains(marketChannel)) {
                        if (item.closeScenes.contains("all")
                                || item.closeScenes.contains(scene)) {
                            if (item.closeVersion > 0 && item.closeVersion <= currentVersion) {
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * The result is keyed by channel, and a later item for the same channel replaces an earlier
     * one. It is null when the config has no items or fails to parse. The built-in default gives
     * five channels the version 10005.
     */
    public static Map<String, ShopVersionConfig.ShopVersionItem> getShopVersionMap() {
        try {
            String versionConfig = ConfigManager2.getInstance().getString("shop_version",
                    "{\"market_version\":[{\"channel\":\"vivo\",\"version\":10005},{\"channel\":\"oppo\"" +
                            ",\"version\":10005},{\"channel\":\"huawei\",\"version\":10005},{\"channel\":\"" +
                            "xiaomi\",\"version\":10005},{\"channel\":\"yingyongbao\",\"version\":10005}]}");

            ShopVersionConfig shopConfig = JsonParser2.fromJson(versionConfig, ShopVersionConfig
                    .class);
            if (shopConfig == null || shopConfig.items == null ||
                    shopConfig.items.isEmpty()) {
                return null;
            }

            Map<String, ShopVersionConfig.ShopVersionItem> map = new HashMap<>();

            for (ShopVersionConfig.ShopVersionItem item : shopConfig.items) {
                map.put(item.channel, item);
            }

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The default is true when the key is missing or empty.
     */
    public static boolean isVideoConfigByTaurus() {
        boolean configByTaurus = true;
        try {
            String configCache = ConfigManager2.getInstance().getString("get_video_config_by_taurus_x",
                    null);
            if (!TextUtils.isEmpty(configCache)) {
                configByTaurus = Boolean.parseBoolean(configCache);
            }
        } catch (Exception e) {

        }

        return configByTaurus;
    }

    /**
     * This has the same shape as getShopVersionMap, but there is no built-in list. A missing key
     * yields null unless remote config supplies items.
     */
    public static Map<String, ShopVersionConfig.ShopVersionItem> getLockAutoCloseMap() {
        try {
            String lockAutoCloseConfig = ConfigManager2.getInstance().getString("lock_auto_close", "");

            ShopVersionConfig shopConfig = JsonParser2.fromJson(lockAutoCloseConfig, ShopVersionConfig
                    .class);
            if (shopConfig == null || shopConfig.items == null || shopConfig.items.isEmpty()) {
                return null;
            }

            Map<String, ShopVersionConfig.ShopVersionItem> map = new HashMap<>();

            for (ShopVersionConfig.ShopVersionItem item : shopConfig.items) {
                map.put(item.channel, item);
            }

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static UninstallConfig getUninstallConfig() {
        try {
            String config = ConfigManager2.getInstance().getString("open_uninstall_config", "{\"is_open\":0,\"times\":20}");
            return JsonParser2.fromJson(config, UninstallConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isAwardCloseButtonEnabled(Context context) {
        try {
            String config = ConfigManager2.getInstance().getString("award_close_fake_version",
                    "{\"rate\":0,\"close_version\":0.0.0}");
            AwardCloseConfig cfg = JsonParser2.fromJson(config, AwardCloseConfig.class);
            int showRate = cfg.rate;
            String closeVersion = cfg.closeVersion;

            String currentVersion = AppUtils.getVersionName(context);

            // The same 0..99 draw is compared with rate. The button is also refused when
            // closeVersion contains the current version string; matching is by substring. Any
            // parse failure returns false.
            int rr = new Random().nextInt(100);
            Logger2.info("turbo", "award coin dialog close button rr : " + rr + " , rate : " +
                    showRate + " , cv : " + (closeVersion.contains(currentVersion)));

            if (rr < showRate && !closeVersion.contains(currentVersion)) {
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Only the two listed types read a config key. Any other type parses the empty string.
     */
    public static SequenceConfig getSequenceConfig(String configType) {
        try {
            String config = "";
            switch (configType) {
                case "CONFIG_TYPE_SPINNER":
                    config = ConfigManager2.getInstance().getString("spinner_sequence", "{\"act_config\":[" +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"}," +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1" +
                            ",1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"}," +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"}," +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"}]}");
                    break;

                case "CONFIG_TYPE_SCRATCH":
                    config = ConfigManager2.getInstance().getString("scratch_sequence", "{\"act_config\":" +
                            "[{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"}," +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k" +
                            "\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"}," +
                            "{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"" +
                            "k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"2,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"},{\"k\":\"1,1,-1\"}]}");
                    break;
            }

            return JsonParser2.fromJson(config, SequenceConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getDailyWithdrawnMinCoins() {
        int minVal = 3000;
        try {
            String val = ConfigManager2.getInstance().getString("daily_withdrawn_min_coins", null);
            Logger2.info("turbo", "daily withdrawn min coins : " + val);

            if (!TextUtils.isEmpty(val)) {
                minVal = Integer.parseInt(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is never below 3000. A configured 1000 becomes 3000, and a missing or
        // non-numeric value also gives 3000.
        if (minVal < 3000) {
            minVal = 3000;
        }

        return minVal;
    }

    /**
     * The flag counts only when versionCode equals the running version code exactly. Any other
     * version, an empty config or a null parse result gives false.
     */
    public static boolean isHotYunMatched() {
        String hotYunConfig = ConfigManager2.getInstance().getString("hot_yun", "");
        if (TextUtils.isEmpty(hotYunConfig)) {
            return false;
        }

        HotYunConfig config = JsonParser2.fromJson(hotYunConfig, HotYunConfig.class);
        if (config == null) {
            return false;
        }

        if (config.versionCode == AppUtils.getVersionCode(SecurityApp.getContext())) {
            return config.enabled;
        }

        return false;
    }

    public static String getWithdrawnTip() {
        String withdrawnTip = "最高5元";
        try {
            withdrawnTip = ConfigManager2.getInstance().getString("withdrawn_0_3_tip", "最高5元");
        } catch (Exception e) {

        }

        return withdrawnTip;
    }

    /**
     * The default is true when the key is missing or empty.
     */
    public static boolean isQuickWithdrawnAllowed() {
        boolean allowQuickWithdrawn = true;
        try {
            String value = ConfigManager2.getInstance().getString("allow_quick_withdrawn", null);
            if (!TextUtils.isEmpty(value)) {
                allowQuickWithdrawn = Boolean.parseBoolean(value);
            }
        } catch (Exception e) {

        }

        return allowQuickWithdrawn;
    }

    public static int getLockScreenAdRefreshInterval() {
        return (int) getLongConfigWithDefault("lock_screen_ad_refresh_interval", String.valueOf(60));
    }

    public static String getWifiSpeedUrl() {
        return getRemoteConfig("wifi_speed_url_config");
    }

    /**
     * The pattern "-" matches a literal hyphen, so "a-b-c" becomes the key "abc". A null or empty
     * key is passed on unchanged.
     */
    public static String getConfigWithoutDashes(String key) {
        if (!TextUtils.isEmpty(key)) {
            key = key.replaceAll("-", "");
        }

        return getRemoteConfig(key);
    }

    /**
     * The channel must equal a listed entry exactly. Without remote config, the default list is
     * oppo, vivo, huawei and local. Malformed JSON gives false.
     */
    public static boolean isAttrChannelUsed() {
        try {
            String config = ConfigManager2.getInstance().getString("use_attr_channel",
                    "{\"open_channel\":[\"oppo\",\"vivo\",\"huawei\",\"local\"]}");
            JSONArray channels = new JSONObject(config).optJSONArray("open_channel");
            if (channels != null && channels.length() > 0) {
                for (int i = 0; i < channels.length(); i++) {
                    if (TextUtils.equals(channels.optString(i), AppUtils.getChannel(SecurityApp.getInstance()))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static SplashSkipDisablePolicy getSplashSkipDisablePolicy() {
        try {
            String skipDisablePolicy = getMergedConfig("splash_skip_disable_policy");
            // An empty value is turned into null before parsing.
            if (TextUtils.isEmpty(skipDisablePolicy)) {
                skipDisablePolicy = null;
            }

            return JsonParser2.fromJson(skipDisablePolicy, SplashSkipDisablePolicy
                    .class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * An empty cite is always allowed. With a policy that has disableCites, a cite is refused if
     * it contains any entry as a substring, for example "splash_home" against "home". A missing
     * policy, missing list or exception returns false.
     */
    public static boolean isSplashSkipAllowed(String cite) {
        try {
            if (StringUtils2.isEmpty(cite)) {
                return true;
            }

            SplashSkipDisablePolicy policy = getSplashSkipDisablePolicy();
            if (policy != null && policy.disableCites != null) {
                for (String disableCite : policy.disableCites) {
                    if (cite.contains(disableCite)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static SplashSkipDisablePolicy.Item findSplashSkipItem(String unit) {
        try {
            SplashSkipDisablePolicy policy = getSplashSkipDisablePolicy();
            if (policy != null && policy.items != null) {
                for (SplashSkipDisablePolicy.Item item :
                        policy.items) {
                    if (item != null && TextUtils.equals(item.unit, unit)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A true result needs both an allowed cite and a policy item whose unit equals the given one
     * exactly.
     */
    public static boolean isSplashSkipRateHit(String unit, String cite) {
        try {
            if (!isSplashSkipAllowed(cite)) {
                return false;
            }

            SplashSkipDisablePolicy.Item item = findSplashSkipItem(unit);
            if (item != null) {
                return RateUtil.hit(item.rate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getTtViewConfig() {
        try {
            SplashSkipDisablePolicy policy = getSplashSkipDisablePolicy();
            if (policy != null) {
                // Flag 2 is Base64.NO_WRAP. The decoded bytes become a String in the platform
                // default charset. A null ttViewB64 throws and the method returns null.
                return new String(Base64.decode(policy.ttViewB64, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
