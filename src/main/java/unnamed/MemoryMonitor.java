/*
 * Holds one shared monitor of background apps. startScan groups the running processes by package,
 * drops this app and the protected, system and recently stopped ones, adds up each app's PSS and
 * sorts the list. deliver then stores that list and calls the listeners in a fixed order: found,
 * progress, finished, collected, idle. updateApps stops the recommended apps, records the time of
 * each stop, removes those apps from the stored list and notifies the MemoryCallback listeners.
 * The stored list and the stop times are shared across threads, so the list is locked and the
 * other collections are concurrent.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;

import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.memorymodel.RunningAppInfo;
import com.torsavio.security.clean.process.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the apps running in the background and stops them for a boost. startScan looks them up
 * off the main thread and reports each, largest memory user first, to the registered listeners
 * (a listener that also implements MemoryCallback hears the memory side too). updateApps stops
 * the apps of a boost. An app stopped by a boost is left out of the scans of the next 3 minutes:
 * it has not used memory again yet.
 */
public class MemoryMonitor {
    private static final String TAG = "MemoryMonitor";
    /**
     * 180000 ms, measured on elapsedRealtime, which counts from boot and is not moved by a clock
     * change.
     */
    private static final long STOPPED_APP_QUIET_MILLIS = 3 * 60 * 1000;

    public static final MemoryMonitor instance = new MemoryMonitor();

    private Context appContext;
    /**
     * Copy-on-write, so a listener may register or unregister during a callback loop without
     * breaking the iteration.
     */
    private final List<RunningAppCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Guarded by synchronizing on the list itself: deliver and updateApps write it, and
     * getRunningProcesses copies it out.
     */
    private final List<RunningAppInfo> runningApps = new ArrayList<>();
    /**
     * Maps a package name to the elapsedRealtime of its last stop; updateApps writes it and the
     * scan task reads it.
     */
    private final Map<String, Long> stoppedApps = new ConcurrentHashMap<>();

    private MemoryMonitor() {
    }

    public static MemoryMonitor getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Until init is called, context() falls back to SecurityApp.getContext().
        appContext = context.getApplicationContext();
    }

    public void registerListener(RunningAppCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(RunningAppCallback listener) {
        listeners.remove(listener);
    }

    /** Starts a scan; its result goes to every listener registered when it ends. */
    public void startScan() {
        // Read on the calling thread and captured for the background task.
        final Context context = context();
        InitTasks.execute(TAG, () -> {
            List<RunningAppInfo> found = new ArrayList<>();
            try {
                // A failed scan still delivers an empty list, so listeners get onMemoryFinished(0,
                // 0), onAppsCollected and onScanIdle instead of hearing nothing.
                found = scanRunningApps(context);
            } catch (Exception e) {
                Logger2.error(TAG, "scan failed : " + e);
            }
            final List<RunningAppInfo> result = found;
            // The result is handed back through InitTasks.post, where deliver and all the listener
            // calls run.
            InitTasks.post(() -> deliver(result));
        });
    }

    /** The running apps of the last scan, less those stopped since. */
    public List<RunningAppInfo> getRunningProcesses() {
        synchronized (runningApps) {
            // A copy, so callers can iterate it without the lock and can't change the stored list.
            return new ArrayList<>(runningApps);
        }
    }

    /**
     * Stops the recommended apps of the list (the others keep running) and remembers them, then
     * tells the listeners that memory was freed.
     */
    public void updateApps(List<RunningAppInfo> apps) {
        ActivityManager activityManager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        long now = SystemClock.elapsedRealtime();
        List<String> stopped = new ArrayList<>();
        // Only recommended apps are stopped; an app whose stop fails is logged, stays in the
        // stored list and is not remembered as stopped.
        for (RunningAppInfo app : new ArrayList<>(apps)) {
            if (!app.recommend) {
                continue;
            }
            try {
                activityManager.killBackgroundProcesses(app.packageName);
                // Recorded so that the next scans skip this package for STOPPED_APP_QUIET_MILLIS.
                stoppedApps.put(app.packageName, now);
                stopped.add(app.packageName);
            } catch (Exception e) {
                Logger2.error(TAG, "stop " + app.packageName + " : " + e);
            }
        }
        synchronized (runningApps) {
            for (Iterator<RunningAppInfo> it = runningApps.iterator(); it.hasNext(); ) {
                if (stopped.contains(it.next().packageName)) {
                    it.remove();
                }
            }
        }
        // Both calls go out after every updateApps, even when nothing was stopped.
        for (RunningAppCallback listener : listeners) {
            if (listener instanceof MemoryCallback) {
                ((MemoryCallback) listener).onMemoryChanged();
                ((MemoryCallback) listener).onBoostReady();
            }
        }
    }

    /** The phone's RAM in total and available, or null when it can't be read. */
    public ActivityManager.MemoryInfo getMemoryInfo() {
        try {
            ActivityManager activityManager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo;
        } catch (Exception e) {
            Logger2.error(TAG, "memory info : " + e);
            // A null result shows as 0% through MemoryUtils.getUsagePercent.
            return null;
        }
    }

    private Context context() {
        return appContext != null ? appContext : SecurityApp.getContext();
    }

    private void deliver(List<RunningAppInfo> apps) {
        synchronized (runningApps) {
            // Stored before any callback, so getRunningProcesses already returns this scan's list
            // from inside the callbacks.
            runningApps.clear();
            runningApps.addAll(apps);
        }
        int totalKb = 0;
        int recommendedCount = 0;
        for (int i = 0; i < apps.size(); i++) {
            RunningAppInfo app = apps.get(i);
            if (app.recommend) {
                // Only recommended apps count toward the finished totals. For example, recommended
                // apps of 120000 KB and 30000 KB plus one app not recommended give
                // onMemoryFinished(2, 150000).
                totalKb += app.memSize;
                recommendedCount++;
            }
            // For each app, every listener hears onRunningAppFound and then onMemoryProgress(i +
            // 1, size); with 3 apps, progress goes 1/3, 2/3, 3/3.
            for (RunningAppCallback listener : listeners) {
                listener.onRunningAppFound(app);
                if (listener instanceof MemoryCallback) {
                    ((MemoryCallback) listener).onMemoryProgress(i + 1, apps.size());
                }
            }
        }
        for (RunningAppCallback listener : listeners) {
            if (listener instanceof MemoryCallback) {
                ((MemoryCallback) listener).onMemoryFinished(recommendedCount, totalKb);
            }
        }
        // Each phase reaches every listener before the next one starts: finished first, then
        // collected, then idle.
        for (RunningAppCallback listener : listeners) {
            listener.onAppsCollected();
        }
        for (RunningAppCallback listener : listeners) {
            listener.onScanIdle();
        }
    }

    private List<RunningAppInfo> scanRunningApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        Map<String, List<Integer>> pidsByPackage = new LinkedHashMap<>();
        Map<String, Integer> uidByPackage = new HashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null && process.pkgList.length > 0) {
                    for (String packageName : process.pkgList) {
                        // A process shared by several packages gives its pid to each of them.
                        addProcess(pidsByPackage, uidByPackage, packageName, process.pid, process.uid);
                    }
                } else if (process.processName != null) {
                    // Without a package list, the package is the process name up to ':'; for
                    // example, 'pkg.name:remote' gives 'pkg.name'.
                    addProcess(pidsByPackage, uidByPackage, process.processName.split(":")[0], process.pid, process.uid);
                }
            }
        }
        // From Android 5.1 the list holds only this app's own processes; up to Android 6 the other
        // apps' processes can still be read from /proc.
        pidsByPackage.remove(context.getPackageName());
        // The fallback runs only when nothing is left after removing this app and the SDK is below
        // 24 (Android 7).
        if (pidsByPackage.isEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (AndroidAppProcess process : AndroidProcessUtils.listProcesses()) {
                addProcess(pidsByPackage, uidByPackage, process.getPackageName(), process.pid, process.uid);
            }
        }
        long now = SystemClock.elapsedRealtime();
        List<RunningAppInfo> apps = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : pidsByPackage.entrySet()) {
            String packageName = entry.getKey();
            // Packages that BoostManager calls protected, and recently stopped ones, are dropped
            // before any package lookup.
            if (BoostManager.getInstance().isProtected(packageName) || wasStoppedRecently(packageName, now)) {
                continue;
            }
            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that can't be found, such as one uninstalled since the process list
                // was read, is left out.
                continue;
            }
            // System apps are part of the phone: stopped, they come straight back.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            int[] pids = new int[entry.getValue().size()];
            for (int i = 0; i < pids.length; i++) {
                pids[i] = entry.getValue().get(i);
            }
            apps.add(new RunningAppInfo(pids, uidByPackage.get(packageName), packageName,
                    packageManager.getApplicationLabel(appInfo).toString(), getMemoryKb(activityManager, pids), null, appInfo));
        }
        Collections.sort(apps);
        return apps;
    }

    private static void addProcess(Map<String, List<Integer>> pidsByPackage, Map<String, Integer> uidByPackage,
                                   String packageName, int pid, int uid) {
        List<Integer> pids = pidsByPackage.get(packageName);
        if (pids == null) {
            pids = new ArrayList<>();
            pidsByPackage.put(packageName, pids);
            // For a package, only the uid of the first process seen is kept.
            uidByPackage.put(packageName, uid);
        }
        if (!pids.contains(pid)) {
            pids.add(pid);
        }
    }

    private boolean wasStoppedRecently(String packageName, long now) {
        Long stoppedAt = stoppedApps.get(packageName);
        // For example, an app stopped at 1,000,000 ms is skipped by a scan at 1,100,000 (100,000 <
        // 180,000) and listed again by one at 1,200,000.
        return stoppedAt != null && now - stoppedAt < STOPPED_APP_QUIET_MILLIS;
    }

    /** The apps' processes' memory (PSS) in KB; 0 where the system does not tell it. */
    private static int getMemoryKb(ActivityManager activityManager, int[] pids) {
        int totalKb = 0;
        try {
            Debug.MemoryInfo[] infos = activityManager.getProcessMemoryInfo(pids);
            if (infos != null) {
                for (Debug.MemoryInfo info : infos) {
                    if (info != null) {
                        // getTotalPss is in KB; null entries add nothing.
                        totalKb += info.getTotalPss();
                    }
                }
            }
        } catch (Exception e) {
            // The sum reached before the failure is returned, which is 0 if the memory call itself
            // threw.
            Logger2.error(TAG, "process memory : " + e);
        }
        return totalKb;
    }
}
