package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The traffic tab's per-app list: today's bytes (received plus sent) of each installed app on
 * Wi-Fi (tab 0) or the mobile network (tab 1), from NetworkStatsManager, largest first. Apps
 * without traffic are left out. Without usage access, or when the query fails, the list is empty.
 */
public class FlowDataProvider {

    public static final int TAB_WIFI = 0;
    public static final int TAB_MOBILE = 1;

    public static List<FlowItem> getFlowItems(Context context, int tab) {
        List<FlowItem> items = new ArrayList<>();
        if (context == null || !PermissionUtils.hasUsageStatsPermission(context)) {
            return items;
        }
        int networkType = tab == TAB_MOBILE ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        Map<Integer, Long> bytesByUid = new LinkedHashMap<>();
        try {
            // As NetworkStatsUtils does: the subscriber is needed for the mobile network only.
            String subscriberId = "";
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                subscriberId = telephonyManager.getSubscriberId();
            }
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats stats = manager.querySummary(networkType, subscriberId,
                    NetworkStatsUtils.getTodayStartMillis(), System.currentTimeMillis());
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            // A uid can come in several buckets (foreground/background, metered ...): they are summed.
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                long bytes = bucket.getRxBytes() + bucket.getTxBytes();
                Long sum = bytesByUid.get(bucket.getUid());
                bytesByUid.put(bucket.getUid(), (sum == null ? 0 : sum) + bytes);
            }
            stats.close();
        } catch (Exception e) {
            Logger2.error("FlowDataProvider", "traffic query failed: " + e);
            return items;
        }

        PackageManager pm = context.getPackageManager();
        for (Map.Entry<Integer, Long> entry : bytesByUid.entrySet()) {
            if (entry.getValue() <= 0) {
                continue;
            }
            // System uids, removed apps and tethering have no package of their own.
            String[] packages = pm.getPackagesForUid(entry.getKey());
            if (packages == null || packages.length == 0) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
                items.add(new FlowItem(packages[0], info.loadLabel(pm).toString(), info.loadIcon(pm), entry.getValue()));
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since the statistics were kept
            }
        }
        Collections.sort(items, new Comparator<FlowItem>() {
            @Override
            public int compare(FlowItem a, FlowItem b) {
                return Long.compare(b.getBytes(), a.getBytes());
            }
        });
        return items;
    }
}
