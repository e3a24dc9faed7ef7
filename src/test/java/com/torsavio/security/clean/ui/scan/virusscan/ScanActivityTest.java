package com.torsavio.security.clean.ui.scan.virusscan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import unnamed.ScanCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    static void install(String packageName, String label, boolean system, String... permissions) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        pi.requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    /**
     * Runs the scan screen until it opens the next screen, and returns that screen's intent. The
     * screen works against the clock (a worker walks the apps in real time while the animations
     * run on frames), so frames run only as the test moves the clock, about as fast as real time,
     * and the window is told it shows, as the system does; the animations play only then.
     */
    static Intent runScan() throws InterruptedException {
        boolean wasPaused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);
        Intent next = null;
        try {
            ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                    new Intent().putExtra("security_scan_mode", 0)).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            for (int i = 0; i < 1000 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // the setting outlives the test: later tests expect frames to run by themselves
            ShadowChoreographer.setPaused(wasPaused);
        }
        assertNotNull("the scan screen opened no result screen", next);
        return next;
    }

    @Test
    public void scanWalksTheAppsSavesTheScanAndOpensTheResultWithWhatItFound() throws Exception {
        install("com.example.smssender", "Sms Sender", false, Manifest.permission.INTERNET, Manifest.permission.SEND_SMS);
        install("com.example.notes", "Notes", false, Manifest.permission.INTERNET);
        install("com.example.systemsms", "System Sms", true, Manifest.permission.READ_SMS);

        Intent result = runScan();

        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        SecurityScanResult found = result.getParcelableExtra("security_scan_result");
        assertEquals(1, found.virusApps.size());
        AppScanInfo app = found.virusApps.get(0);
        assertEquals("com.example.smssender", app.getPackageName());
        assertEquals("短信扣费风险", ScanCache.getVirusDisplayName(app.getVirusName()));
        // saved: the walked apps (user apps only), the time, the result and its open findings
        assertTrue(ScanCache.getScanApps(RuntimeEnvironment.getApplication()).containsKey("com.example.notes"));
        assertFalse(ScanCache.getScanApps(RuntimeEnvironment.getApplication()).containsKey("com.example.systemsms"));
        assertTrue(System.currentTimeMillis() - ScanCache.getLastScanTime(RuntimeEnvironment.getApplication()) < 60_000);
        assertEquals(1, ScanCache.getScanResult().virusApps.size());
        assertFalse(ScanCache.isScanResultHandled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aScanThatFindsNothingLeavesNothingToHandle() throws Exception {
        install("com.example.notes", "Notes", false, Manifest.permission.INTERNET);

        SecurityScanResult found = runScan().getParcelableExtra("security_scan_result");

        assertTrue(found.virusApps.isEmpty());
        assertTrue(ScanCache.isScanResultHandled(RuntimeEnvironment.getApplication()));
        assertFalse(ScanCache.needForceRescan(RuntimeEnvironment.getApplication()));
    }
}
