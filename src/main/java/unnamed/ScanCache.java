package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * What the security scan leaves behind. In memory for this process: the apps the last scan walked
 * and the result the result screens show. In the settings store: the time of the last finished
 * scan, whether its findings are all handled, the whitelist (packages the user chose to ignore)
 * and whether an app left the whitelist since that scan.
 */
public class ScanCache {

    private static final String KEY_LAST_SCAN_TIME = "last_security_scan_time";
    private static final String KEY_SCAN_STATE = "security_scan_state";
    private static final String KEY_WHITE_LIST = "scan_white_list";
    private static final String KEY_WHITE_LIST_CHANGED = "scan_white_list_changed";

    private static Map<String, AppScanInfo> scanApps;
    private static SecurityScanResult scanResult;

    /** The apps the last scan walked, by package, in scan order; null before any scan. */
    public static synchronized Map<String, AppScanInfo> getScanApps(Context context) {
        return scanApps;
    }

    public static synchronized void saveScanApps(Map<String, AppScanInfo> apps) {
        scanApps = apps;
    }

    /**
     * Records a finished scan: its time, whether it left findings to handle (state 0) or not
     * (state 1), and that the whitelist as it is now has been taken into account. A cancelled scan
     * did not walk every app, so it is not recorded.
     */
    public static void saveScanHistory(Context context, long startTime, boolean cancelled, int issueCount, int scanType) {
        if (cancelled) {
            return;
        }
        SettingsStore.getInstance().saveLong(KEY_LAST_SCAN_TIME, System.currentTimeMillis());
        updateScanState(context, issueCount == 0 ? 1 : 0);
        setWhiteListChanged(context, false);
    }

    public static long getLastScanTime(Context context) {
        return SettingsStore.getInstance().getLong(KEY_LAST_SCAN_TIME, 0L);
    }

    public static synchronized void saveScanResult(SecurityScanResult result) {
        scanResult = result;
    }

    /** The result of the last scan; an empty one when this process has not scanned yet. */
    public static synchronized SecurityScanResult getScanResult() {
        return scanResult != null ? scanResult : new SecurityScanResult();
    }

    /** True when this process holds no scan result, so a recent scan time alone can't be shown. */
    public static synchronized boolean needForceRescan(Context context) {
        return scanResult == null;
    }

    /** 1: every finding of the last scan is handled (or there was none); 0: some are left. */
    public static void updateScanState(Context context, int state) {
        SettingsStore.getInstance().saveInt(KEY_SCAN_STATE, state);
    }

    public static boolean isScanResultHandled(Context context) {
        return SettingsStore.getInstance().getInt(KEY_SCAN_STATE, 1) == 1;
    }

    public static void setWhiteListChanged(Context context, boolean changed) {
        SettingsStore.getInstance().saveBoolean(KEY_WHITE_LIST_CHANGED, changed);
    }

    /** True when an app left the whitelist after the last scan, which may then miss a finding. */
    public static boolean isWhiteListAppRemoved(Context context) {
        return SettingsStore.getInstance().getBoolean(KEY_WHITE_LIST_CHANGED, false);
    }

    /** The ignored packages, oldest first; a new list each call. */
    public static synchronized List<String> getWhiteList() {
        String joined = SettingsStore.getInstance().getString(KEY_WHITE_LIST, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(joined)) {
            list.addAll(Arrays.asList(joined.split(",")));
        }
        return list;
    }

    public static synchronized void addWhiteListApp(String packageName) {
        List<String> list = getWhiteList();
        if (!list.contains(packageName)) {
            list.add(packageName);
            SettingsStore.getInstance().saveString(KEY_WHITE_LIST, TextUtils.join(",", list));
        }
    }

    public static synchronized void removeWhiteListApp(String packageName) {
        List<String> list = getWhiteList();
        if (list.remove(packageName)) {
            SettingsStore.getInstance().saveString(KEY_WHITE_LIST, TextUtils.join(",", list));
        }
    }

    /** The name the screens show for a risk found by AppScanner. */
    public static String getVirusDisplayName(String virusName) {
        AppScanner.Rule rule = AppScanner.findRule(virusName);
        return rule == null ? virusName : SecurityApp.getContext().getString(rule.displayNameRes);
    }

    /** The kind of harm a risk found by AppScanner stands for. */
    public static String getVirusCategory(String virusName) {
        AppScanner.Rule rule = AppScanner.findRule(virusName);
        return rule == null ? "" : SecurityApp.getContext().getString(rule.categoryRes);
    }
}
