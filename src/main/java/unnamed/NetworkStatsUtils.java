/*
 * Reads device and per-app network traffic from NetworkStatsManager, as received plus transmitted
 * bytes. Windows are either given by the caller or run from local midnight or from the first of
 * the month up to now. Mobile queries need a subscriber ID from TelephonyManager, and a
 * RemoteException in any query is printed and gives a result of 0.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import java.util.Calendar;

/**
 * NetworkStatsManager and its query methods require API level 23.
 */
@TargetApi(23)
public class NetworkStatsUtils {

    /**
     * Starts at midnight today, then moves to the month's first day. Called on the 17th at 15:42,
     * it returns the 1st of that month at 00:00:00.000 in local time.
     */
    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // getActualMinimum gives the smallest valid day of the month for the calendar's current
        // date, so the day is set to that first day.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        return calendar.getTimeInMillis();
    }

    /**
     * Uses HOUR_OF_DAY rather than HOUR, so the result is midnight today even when called in the
     * afternoon.
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Device-wide bytes for one network type over the given window. The subscriber ID is looked up
     * only for TYPE_MOBILE; other types query with an empty string.
     */
    public static long querySummaryBytes(Context context, int type, long startMillis, long endMillis) {
        long resultBytes = 0;
        String subscriberId = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            subscriberId = telephonyManager.getSubscriberId();
        }
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            NetworkStats.Bucket queryResult = networkStatsManager.querySummaryForDevice(type, subscriberId, startMillis, endMillis);
            // Received and transmitted bytes are summed into one total.
            resultBytes = queryResult.getRxBytes() + queryResult.getTxBytes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    public static long getMonthTrafficBytes(Context context, int type) {
        long resultBytes = 0;
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            // Unlike querySummaryBytes, the subscriber ID here is always the empty string,
            // whatever the network type.
            NetworkStats.Bucket queryResult = networkStatsManager.querySummaryForDevice(type, "", getMonthStartMillis(), System.currentTimeMillis());
            resultBytes = queryResult.getRxBytes() + queryResult.getTxBytes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    public static long getTodayTrafficBytes(Context context, int type) {
        long resultBytes = 0;
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        try {
            NetworkStats.Bucket queryResult = networkStatsManager.querySummaryForDevice(type, "", getTodayStartMillis(), System.currentTimeMillis());
            resultBytes = queryResult.getRxBytes() + queryResult.getTxBytes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return resultBytes;
    }

    /**
     * Adds up the traffic of one app UID from local midnight to now. It walks every summary bucket
     * and keeps only those whose UID matches. The subscriber ID is always taken from
     * TelephonyManager, whatever the type.
     */
    public static long getUidTodayTraffic(Context context, int uid, int type) {
        long resultBytes = 0;
        long txBytes = 0;
        long rxBytes = 0;
        final NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        String subscriberId = telephonyManager.getSubscriberId();
        try {
            NetworkStats stats = networkStatsManager.querySummary(type, subscriberId, getTodayStartMillis(), System.currentTimeMillis());
            do {
                stats.getNextBucket(bucket);
                int summaryUid = bucket.getUid();
                if (uid == summaryUid) {
                    rxBytes += bucket.getRxBytes();
                    txBytes += bucket.getTxBytes();
                }
            } while (stats.hasNextBucket());
            stats.close();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // If the query threw, both sums are still 0, so 0 is returned.
        resultBytes += (rxBytes + txBytes);
        return resultBytes;
    }

    /**
     * Same bucket walk as getUidTodayTraffic, but over a window the caller chooses, and it logs
     * each bucket's UID next to the wanted one.
     */
    public static long getUidTrafficBetween(Context context, int uid, int type, long startTime, long endTime) {
        long resultBytes = 0;
        long txBytes = 0;
        long rxBytes = 0;
        final NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        String subscriberId = telephonyManager.getSubscriberId();
        try {
            NetworkStats stats = networkStatsManager.querySummary(type, subscriberId, startTime, endTime);
            do {
                stats.getNextBucket(bucket);
                int summaryUid = bucket.getUid();
                Logger2.info("turbo", "summaryUid:" + summaryUid + ",uid:" + uid);
                if (uid == summaryUid) {
                    rxBytes += bucket.getRxBytes();
                    txBytes += bucket.getTxBytes();
                }
            } while (stats.hasNextBucket());
            stats.close();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        resultBytes += (rxBytes + txBytes);
        return resultBytes;
    }
}
