/*
 * Checks which running apps MemoryMonitor's scan reports and in what order. RunningApps installs
 * the packages and sets the running processes, and ProcessMemoryShadow answers memory queries and
 * records stopped packages. scan() mirrors a boost page: it registers a callback, preloads
 * BoostManager, starts the scan, and lets RunningApps.openAndScan drive the main looper until the
 * apps are collected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.torsavio.security.clean.memorymodel.RunningAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessMemoryShadow.class)
public class MemoryMonitorTest {

    /** Runs a scan the way the boost pages do and returns the apps it reported. */
    private static List<String> scan() throws InterruptedException {
        final List<String> found = new ArrayList<>();
        final RunningAppCallback page = new RunningAppCallback() {
            @Override
            public void onRunningAppFound(RunningAppInfo runningAppInfo) {
                // Dividing by 1024 turns the 60 * 1024 given as the big app's PSS into the 60 in
                // the expected strings.
                found.add(runningAppInfo.appName + " " + runningAppInfo.memSize / 1024);
            }

            @Override
            public void onAppsCollected() {
                // The page stops listening once apps are collected, so a later scan() does not add
                // to this list.
                MemoryMonitor.instance.unregisterListener(this);
            }

            @Override
            public void onScanIdle() {
            }
        };
        RunningApps.openAndScan(() -> {
            BoostManager.getInstance().preload();
            MemoryMonitor.instance.registerListener(page);
            MemoryMonitor.instance.startScan();
            return page;
        }, Duration.ZERO);
        return found;
    }

    @Test
    public void scanCountsEachAppOnceLargestFirstAndLeavesOutSystemAppsAndTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.scan.launcher";
        home.activityInfo.name = "com.example.scan.launcher.Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        new RunningApps()
                .app("com.example.scan.small", "Small", 8001, 10 * 1024)
                .app("com.example.scan.big", "Big", 8002, 60 * 1024)
                .app("com.example.scan.launcher", "Launcher", 8003, 40 * 1024)
                .systemApp("com.example.scan.settings", "Settings", 8004, 70 * 1024)
                .start();
        // the big app's second process ("com.example.scan.big:push")
        RunningApps.addProcess("com.example.scan.big", 8005, 30 * 1024);

        // Big sums its two processes, 60 + 30 = 90, and comes first. Settings has FLAG_SYSTEM and
        // Launcher is the home activity's package, so neither appears.
        assertEquals(Arrays.asList("Big 90", "Small 10"), scan());
    }

    @Test
    public void anAppABoostStoppedComesBackIntoTheScanAfterThreeMinutes() throws Exception {
        new RunningApps().app("com.example.scan.mail", "Mail", 8101, 20 * 1024).start();
        List<String> first = scan();
        // Passing the monitor's own process list to updateApps stops the mail app: its package
        // lands in the stopped list and the monitor's running list empties.
        MemoryMonitor.instance.updateApps(MemoryMonitor.instance.getRunningProcesses());
        assertEquals(Arrays.asList("com.example.scan.mail"), RunningApps.stopped());
        assertEquals(Arrays.asList(), MemoryMonitor.instance.getRunningProcesses());

        // the app has started again; right after the boost it is left out, 3 minutes later it counts
        assertEquals(Arrays.asList(), scan());
        // Three minutes of looper time lift the exclusion, and the same report as the first scan
        // comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(first, scan());
    }
}
