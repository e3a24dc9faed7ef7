/*
 * Process-wide store of app settings and timestamps, backed by one SharedPreferences file named
 * settings. initPrefs must be called on the singleton from getInstance before any other method,
 * since each one reads or writes prefs directly. The mark methods stamp the current wall-clock
 * time under a key, and the matching getters return 0 when unset. isRecentlyBoosted,
 * isBatterySaverDue and isCoolerDue compare those stamps against a three-minute window. Writes use
 * apply, so the in-memory value changes at once and reaches disk asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.MainThread;

public class SettingsStore {

    /**
     * Null until initPrefs runs; every accessor dereferences it, so calling one earlier throws
     * NullPointerException.
     */
    public SharedPreferences prefs;

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class-initialisation locking makes that happen once.
     */
    public static class SingletonHolder {
        public static SettingsStore instance = new SettingsStore();
    }

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return SingletonHolder.instance;
    }

    @MainThread
    public void initPrefs(Context context) {
        // MODE_PRIVATE keeps the file to this app; calling again just replaces the reference with
        // the preferences of the same name.
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void markFirstLaunch() {
        // Only the first call writes, because later calls see a non-zero stamp; apply updates
        // memory at once, so a repeat call straight after also sees it. Clearing the file restarts
        // this.
        if (getFirstLaunch() == 0) {
            prefs.edit().putLong("first_launch", System.currentTimeMillis()).apply();
        }
    }

    public void markLastBoostTime() {
        // These mark methods overwrite their stamp on every call, unlike markFirstLaunch.
        prefs.edit().putLong("last_boost_time", System.currentTimeMillis()).apply();
    }

    public void markLastDaySpot() {
        prefs.edit().putLong("last_day_spot", System.currentTimeMillis()).apply();
    }

    public void markLastAutoBoostTime() {
        prefs.edit().putLong("last_auto_boost_time", System.currentTimeMillis()).apply();
    }

    public long getFirstLaunch() {
        return prefs.getLong("first_launch", 0);
    }

    public long getLastBoostTime() {
        return prefs.getLong("last_boost_time", 0);
    }

    public long getLastDaySpot() {
        return prefs.getLong("last_day_spot", 0);
    }

    public long getLastAutoBoostTime() {
        return prefs.getLong("last_auto_boost_time", 0);
    }

    public long getLastJunkCleanTime() {
        return prefs.getLong("last_junk_clean_time", 0);
    }

    public void markLastJunkCleanTime() {
        prefs.edit().putLong("last_junk_clean_time", System.currentTimeMillis()).apply();
    }

    public boolean isRecentlyBoosted() {
        // 3 * 60 * 1000 is three minutes in milliseconds. If boosted at t, a check at t + 120000
        // gives true and one at t + 180000 gives false. With no stamp the stored 0 makes the
        // difference the whole current time, so this is false until markLastBoostTime runs.
        return System.currentTimeMillis() - getLastBoostTime() < 3 * 60 * 1000;
    }

    public long getLastBatterySaverTime() {
        return prefs.getLong("last_battery_saver_time", 0);
    }

    public void markLastBatterySaverTime() {
        prefs.edit().putLong("last_battery_saver_time", System.currentTimeMillis()).apply();
    }

    public boolean isBatterySaverDue() {
        // Opposite sense to isRecentlyBoosted: due once more than three minutes have passed. At
        // exactly 180000 ms it is still false. With no stamp the 0 default makes it true.
        return System.currentTimeMillis() - getLastBatterySaverTime() > 3 * 60 * 1000;
    }

    public void markLastCoolerTime() {
        prefs.edit().putLong("last_cooler_time", System.currentTimeMillis()).apply();
    }

    public long getLastCoolerTime() {
        return prefs.getLong("last_cooler_time", 0);
    }

    public boolean isCoolerDue() {
        long time = getLastCoolerTime();
        long now = System.currentTimeMillis();
        // The zero test gives the same result the subtraction would for an unset stamp. A stamp
        // later than now, for example after the clock moves back, gives a negative difference and
        // so not due.
        return time == 0 || now - time > 3 * 60 * 1000;
    }

    public boolean isCharging() {
        // Returns only what setCharging last stored; nothing in this class reads the battery state
        // itself.
        return prefs.getBoolean("is_charging", false);
    }

    public void setCharging(boolean flag) {
        prefs.edit().putBoolean("is_charging", flag).apply();
    }

    public void markChargingStartTime() {
        // The charging stamps and battery percents have no typed getters here; they are read back
        // with getLong or getInt using the same key strings.
        prefs.edit().putLong("charging_start_time", System.currentTimeMillis()).apply();
    }

    public void markChargingEndTime() {
        prefs.edit().putLong("charging_end_time", System.currentTimeMillis()).apply();
    }

    public void markChargingOkTime() {
        prefs.edit().putLong("charging_ok_time", System.currentTimeMillis()).apply();
    }

    public void setBatteryStartPercent(int val) {
        prefs.edit().putInt("battery_start_percent", val).apply();
    }

    public void setBatteryEndPercent(int val) {
        prefs.edit().putInt("battery_end_percent", val).apply();
    }

    public void setNeedGuideDrawer(boolean val) {
        prefs.edit().putBoolean("need_guide_drawer", val).apply();
    }

    public void setAutoBoostTrigger(boolean val) {
        prefs.edit().putBoolean("auto_boost_trigger", val).apply();
    }

    public void setScreenLickMemClick(boolean value) {
        prefs.edit().putBoolean("is_screen_lick_mem_click", value).apply();
    }

    public void setNotificationEnabled(boolean flag) {
        prefs.edit().putBoolean("enable_notification", flag).apply();
    }

    public void setClipboardRecordEnabled(boolean flag) {
        prefs.edit().putBoolean("clipboard_record_enabled", flag).apply();
    }

    public void setLastWifiTestTime(long times) {
        // Unlike the mark methods, the caller supplies the time, so any clock or unit may be
        // stored.
        prefs.edit().putLong("last_wifi_test_time",times).apply();
    }

    public void setCpuTempPath(String path) {
        prefs.edit().putString("cpu_temp_path", path).apply();
    }

    public void setTotalSpace(long total){
        prefs.edit().putLong("total_space",total).apply();
    }

    public void setFirstNotification(boolean first){
        prefs.edit().putBoolean("is_first_notification",first).apply();
    }
    public void setNewVersionAlertShown(boolean flag){
        prefs.edit().putBoolean("new_version_alert_showed",flag).apply();
    }

    public void setLastNewVersionCode(int versionCode) {
        prefs.edit().putInt("last_new_versioncode", versionCode).apply();
    }

    public void setWhiteBoxDbInitialized(boolean init){
        prefs.edit().putBoolean("init_white_box_db",init).apply();
    }

    public void markLastGtShowTime() {
        prefs.edit().putLong("last_gt_show_time", System.currentTimeMillis()).apply();
    }
    public void setLastBoostSpace(long space){
        prefs.edit().putLong("last_boost_space",space).apply();
    }
    public void setNotificationClean(boolean select){
        prefs.edit().putBoolean("notification_clean", select).apply();
    }
    public void setMediaSource(String source){
        prefs.edit().putString("af_media_source",source).apply();
    }
    public void setCurrentAutoBoostCount(int count) {
        // The count is stored as given; any increment must read getCurrentAutoBoostCount first and
        // write the new value back.
        prefs.edit().putInt("current_auto_boost_count", count).apply();
    }
    public void setCurrentGtShowCount(int count){
        prefs.edit().putInt("current_gt_show_count",count).apply();
    }

    /**
     * Generic writers for keys without a dedicated method. The key must match the one a typed
     * getter reads. A value stored with a different type makes that getter throw
     * ClassCastException, for example an int under last_boost_time read by getLong.
     */
    public void saveInt(String key, int val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    public void saveBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public void saveLong(String key, long val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, val);
        editor.apply();
    }

    public void saveString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public String getString(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    public int getInt(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    public long getLong(String key, int defaultVal) {
        // The int default is widened to long, so this returns the same as the long overload.
        return prefs.getLong(key, defaultVal);
    }

    public long getLong(String key, long defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    public boolean isFirstLaunch() {
        // Defaults to true; in this class only the generic saveBoolean can change it.
        return prefs.getBoolean("is_first_launch", true);
    }

    /**
     * Off unless "is_review_mode" was saved as true with the generic saveBoolean.
     */
    public boolean isReviewMode() {
        return prefs.getBoolean("is_review_mode", false);
    }

    public boolean isAutoBoostEnabled() {
        return prefs.getBoolean("enable_auto_boost", true);
    }

    public boolean isScreenLockEnabled(){
        return prefs.getBoolean("enable_screen_lock",true);
    }
    public boolean isToolTabFirstImpression() {
        return prefs.getBoolean("tool_tab_first_impression", false);
    }

    public boolean isRealTimeProtectionEnabled() {
        return prefs.getBoolean("enable_real_time_protection", true);
    }

    public boolean isNeedGuideDrawer() {
        return prefs.getBoolean("need_guide_drawer",true);
    }

    public boolean isWifiScanEnabled() {
        return prefs.getBoolean("enable_wifi_scan", true);
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("enable_push", true);
    }

    public boolean isApplockInstallEnabled() {
        return prefs.getBoolean("install_applock_enable", true);
    }

    public boolean isShakeBoostEnabled() {
        return prefs.getBoolean("shake_boost_enable", true);
    }

    public boolean isNotificationCleanEnabled() {
        // Below API 18 this is always false, whatever was stored.
        if (Build.VERSION.SDK_INT >= 18) {
            return prefs.getBoolean("notification_clean", false);
        }else {
            return false;
        }
    }

    public boolean isNotificationEnabled() {
        return prefs.getBoolean("enable_notification", true);
    }
    public boolean isFirstNotification(){
        return prefs.getBoolean("is_first_notification",true);
    }
    public boolean isClipboardRecordEnabled() {
        return prefs.getBoolean("clipboard_record_enabled", true);
    }

    public boolean isUninstallCleanEnabled(){
        return prefs.getBoolean("uninstall_clean_enable",true);
    }

    public boolean isWhiteBoxDbInitialized(){
        return prefs.getBoolean("init_white_box_db",false);
    }

    public String getAfStatus() {
        // No typed setter writes af_status, so this stays null until saveString stores it.
        return prefs.getString("af_status",null);
    }

    public String getMediaSource() {
        return prefs.getString("af_media_source",null);
    }

    public int getLastNewVersionCode() {
        return prefs.getInt("last_new_versioncode", 0);
    }
    public boolean isNewVersionAlertShown(){
       return prefs.getBoolean("new_version_alert_showed",false);
    }

    public String getTempUnit() {
        // The default is the Unicode degree Celsius sign, U+2103.
        return prefs.getString("temp_unit", "\u2103");
    }

    public String getStringValue(String key) {
        // Unlike getString, a missing key gives an empty string rather than a default the caller
        // chooses.
        return prefs.getString(key,"");
    }

    public long getLastWifiTestTime() {
        return prefs.getLong("last_wifi_test_time", 0);
    }

    public String getShakeLevelSetting() {
        // Kept as a string, with "1" as the default when unset.
        return prefs.getString("shake_level_setting", String.valueOf(1));
    }

    public String getCpuTempPath() {
        return prefs.getString("cpu_temp_path", null);
    }

    public long getTotalSpace(){
        return prefs.getLong("total_space",0);
    }
    public long getLastBoostSpace(){
        return prefs.getLong("last_boost_space",0);
    }
    public int getCurrentAutoBoostCount() {
        return prefs.getInt("current_auto_boost_count", 0);
    }
    public long getLastGtShowTime() {
        return prefs.getLong("last_gt_show_time",0);
    }
    public int getCurrentGtShowCount(){
        return prefs.getInt("current_gt_show_count",0);
    }
    public boolean hasKey(String key) {
        // True whenever the key exists, whatever the type of its stored value.
        return prefs.contains(key);
    }

}
