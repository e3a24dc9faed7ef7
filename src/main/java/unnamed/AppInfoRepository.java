/*
 * Builds AppInfo records from PackageManager, joining each package with its aggregated foreground
 * time over the last 30 days from UsageStatsManager. Sizes are read later, one app per call, from
 * StorageStatsManager or the package file. Usage and storage queries both need usage access,
 * checked through PermissionUtils; without it usage is 0 and size falls back to the file length. A
 * failed icon, size or usage query is logged and leaves defaults rather than stopping the read.
 */
package unnamed;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Reads the installed apps for the app manager: the apps the user installed (no system apps, not
 * this app), with label, icon, install date and recent use, and on request each app's size. Both
 * reads are slow; call them off the main thread.
 */
public class AppInfoRepository {

    /**
     * 30 * 24 * 60 * 60 * 1000 = 2,592,000,000 ms. The 30L keeps the product in long, since it is
     * above the int range.
     */
    private static final long USAGE_WINDOW = 30L * 24 * 60 * 60 * 1000;

    private final Application application;

    private AppInfoRepository(Application application) {
        this.application = application;
    }

    public static AppInfoRepository create(Application application) {
        return new AppInfoRepository(application);
    }

    public List<AppInfo> loadApps() {
        PackageManager pm = application.getPackageManager();
        // Usage is read once up front, so each package costs only a map lookup.
        Map<String, UsageStats> usage = loadUsage();
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Skips packages without application info, system apps and this app itself.
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || packageInfo.packageName.equals(application.getPackageName())) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.applicationInfo = applicationInfo;
            info.name = String.valueOf(pm.getApplicationLabel(applicationInfo));
            try {
                info.icon = applicationInfo.loadIcon(pm);
            } catch (Exception e) {
                Logger2.e("AppInfoRepository", "load icon failed: " + e);
            }
            info.installTime = packageInfo.firstInstallTime;
            info.date = DateUtils.format(packageInfo.firstInstallTime, DateUtils.DAY_PATTERN);
            UsageStats stats = usage.get(packageInfo.packageName);
            // Packages with no usage entry get 0, as do all of them without access.
            info.usageTime = stats == null ? 0 : stats.getTotalTimeInForeground();
            apps.add(info);
        }
        return apps;
    }

    /**
     * Sets info.size and info.sizeText. With usage access (Android O on) the size is the app's code
     * and data; without it, the size of its package file; -1 when neither can be read.
     */
    public void loadSize(AppInfo info) {
        long size = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionUtils.hasUsageStatsPermission(application)) {
            try {
                StorageStatsManager manager = (StorageStatsManager) application.getSystemService(Context.STORAGE_STATS_SERVICE);
                // A null storageUuid falls back to the default volume.
                UUID uuid = info.applicationInfo.storageUuid != null ? info.applicationInfo.storageUuid : StorageManager.UUID_DEFAULT;
                StorageStats stats = manager.queryStatsForPackage(uuid, info.applicationInfo.packageName, Process.myUserHandle());
                // Code plus data bytes, with cache not added. Example: 40 MB of code and 10 MB of
                // data give 50 MB.
                size = stats.getAppBytes() + stats.getDataBytes();
            } catch (Exception e) {
                Logger2.e("AppInfoRepository", "query size failed: " + e);
            }
        }
        // Reached before O, without access, or when the query threw; the APK's length counts only
        // the package file.
        if (size < 0 && info.applicationInfo.sourceDir != null) {
            File apk = new File(info.applicationInfo.sourceDir);
            if (apk.isFile()) {
                size = apk.length();
            }
        }
        info.size = size;
        // Size -1 leaves sizeText null, which the adapter treats as a failed read and does not
        // retry.
        info.sizeText = size < 0 ? null : Formatter.formatFileSize(application, size);
    }

    private Map<String, UsageStats> loadUsage() {
        // Before LOLLIPOP_MR1 or without usage access, every app gets no usage entry.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || !PermissionUtils.hasUsageStatsPermission(application)) {
            return Collections.emptyMap();
        }
        try {
            UsageStatsManager manager = (UsageStatsManager) application.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // Aggregates foreground time per package over the window [now - 30 days, now], keyed
            // by package name.
            return manager.queryAndAggregateUsageStats(now - USAGE_WINDOW, now);
        } catch (Exception e) {
            Logger2.e("AppInfoRepository", "query usage failed: " + e);
            return Collections.emptyMap();
        }
    }
}
