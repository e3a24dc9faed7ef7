package com.torsavio.security.clean.earnmoney.flow;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.net.NetworkTemplate;
import android.os.Process;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionUtils;

/**
 * What the traffic tests share. Robolectric 4.18 has no NetworkStatsManager shadow, so the system's
 * traffic statistics service ("netstats") is replaced by this one: the real NetworkStatsManager
 * and NetworkStats of the framework query it, and it answers with the usage the test added (per
 * uid, network and moment) that falls in the queried time range, one bucket per usage; without
 * usage access it refuses, as the platform does.
 */
public final class TrafficTests {

    public static final long MB = 1024 * 1024;

    private static final class Usage {
        final int uid;
        final int networkType;
        final long at;
        final long rxBytes;
        final long txBytes;

        Usage(int uid, int networkType, long at, long rxBytes, long txBytes) {
            this.uid = uid;
            this.networkType = networkType;
            this.at = at;
            this.rxBytes = rxBytes;
            this.txBytes = txBytes;
        }
    }

    private static final List<Usage> usages = new ArrayList<>();

    private TrafficTests() {
    }

    /** Puts the stand-in statistics service in place, with no usage yet; before a screen starts. */
    public static void install() {
        usages.clear();
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                new INetworkStatsService.Default() {
                    @Override
                    public INetworkStatsSession openSessionForUsageStats(int flags, String callingPackage) {
                        // As the platform does: per-app statistics need usage access.
                        if (!PermissionUtils.hasUsageStatsPermission(RuntimeEnvironment.getApplication())) {
                            throw new SecurityException("no usage access for " + callingPackage);
                        }
                        return new Session();
                    }
                });
    }

    /** The uid moved these bytes at that moment on Wi-Fi or mobile (ConnectivityManager.TYPE_*). */
    public static void addUsage(int uid, int networkType, long at, long rxBytes, long txBytes) {
        usages.add(new Usage(uid, networkType, at, rxBytes, txBytes));
    }

    /** Usage access ("apps with usage access") on or off for the app, as PermissionUtils checks it. */
    public static void setUsageAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    public static void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Installs an app with that label under that uid. */
    public static void installApp(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static final class Session extends INetworkStatsSession.Default {

        @Override
        public NetworkStats getSummaryForAllUid(NetworkTemplate template, long start, long end, boolean includeTags) {
            return summary(template, start, end);
        }

        @Override
        public NetworkStats getDeviceSummaryForNetwork(NetworkTemplate template, long start, long end) {
            return summary(template, start, end);
        }

        private static NetworkStats summary(NetworkTemplate template, long start, long end) {
            int type = template.getMatchRule() == NetworkTemplate.MATCH_WIFI
                    ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
            NetworkStats stats = new NetworkStats(SystemClock.elapsedRealtime(), 1);
            for (Usage u : usages) {
                if (u.networkType == type && u.at >= start && u.at <= end) {
                    stats = stats.insertEntry(new NetworkStats.Entry(null, u.uid, NetworkStats.SET_DEFAULT,
                            NetworkStats.TAG_NONE, NetworkStats.METERED_NO, NetworkStats.ROAMING_NO,
                            NetworkStats.DEFAULT_NETWORK_NO, u.rxBytes, 1, u.txBytes, 1, 0));
                }
            }
            return stats;
        }
    }
}
