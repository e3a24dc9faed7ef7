package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.torsavio.security.clean.memorymodel.RunningAppInfo;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Test helper: apps installed and running on the phone, set through Robolectric's PackageManager
 * and ActivityManager shadows (with ProcessMemoryShadow for their memory), and a way to run the
 * main looper until a MemoryMonitor scan has reported.
 */
public class RunningApps {
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    public RunningApps() {
        ProcessMemoryShadow.PSS_KB.clear();
        ProcessMemoryShadow.STOPPED.clear();
    }

    public RunningApps app(String packageName, String label, int pid, int pssKb) {
        return add(packageName, label, pid, pssKb, 0);
    }

    public RunningApps systemApp(String packageName, String label, int pid, int pssKb) {
        return add(packageName, label, pid, pssKb, ApplicationInfo.FLAG_SYSTEM);
    }

    private RunningApps add(String packageName, String label, int pid, int pssKb, int flags) {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.nonLocalizedLabel = label;
        appInfo.flags = flags;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(packageName, pid, new String[]{packageName});
        process.uid = 10000 + pid;
        processes.add(process);
        ProcessMemoryShadow.PSS_KB.put(pid, pssKb);
        return this;
    }

    /** One more process of a running app (an app's ":name" process). */
    public static void addProcess(String packageName, int pid, int pssKb) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(am.getRunningAppProcesses());
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(packageName + ":push", pid, new String[]{packageName});
        process.uid = processes.get(0).uid;
        processes.add(process);
        shadowOf(am).setProcesses(processes);
        ProcessMemoryShadow.PSS_KB.put(pid, pssKb);
    }

    /** These apps (and only these) are now running. */
    public void start() {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(new ArrayList<>(processes));
    }

    public static List<String> stopped() {
        return ProcessMemoryShadow.STOPPED;
    }

    /**
     * Opens what starts a scan (a screen, a page), then runs the main looper for {@code first} and
     * on until the scan, which runs on a background thread, has reported its apps.
     */
    public static <T> T openAndScan(Supplier<T> opener, Duration first) throws InterruptedException {
        final boolean[] collected = new boolean[1];
        RunningAppCallback waiter = new RunningAppCallback() {
            @Override
            public void onRunningAppFound(RunningAppInfo runningAppInfo) {
            }

            @Override
            public void onAppsCollected() {
                collected[0] = true;
            }

            @Override
            public void onScanIdle() {
            }
        };
        MemoryMonitor.instance.registerListener(waiter);
        try {
            T opened = opener.get();
            shadowOf(Looper.getMainLooper()).idleFor(first);
            for (int i = 0; i < 1000 && !collected[0]; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (!collected[0]) {
                throw new AssertionError("the scan did not report");
            }
            return opened;
        } finally {
            MemoryMonitor.instance.unregisterListener(waiter);
        }
    }
}
