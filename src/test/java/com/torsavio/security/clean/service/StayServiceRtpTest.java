/*
 * End-to-end test of real-time protection in one test method. It installs two fake packages,
 * starts StayService and idles the main looper so the service registers its receivers. A
 * package-added broadcast for the SEND_SMS app must lead to a started service intent carrying that
 * package name. The test feeds that intent back to the service and polls until the
 * RTPVirusActivity alert appears. Calling startRealTimeProtection directly for the INTERNET-only
 * app must start no activity and must post notification id 20.
 */
package com.torsavio.security.clean.service;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.torsavio.security.clean.TestWifi;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.ui.scan.rtp.RTPVirusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Real-time protection: the system's install broadcast reaches the running service, which scans the new app; a flagged one raises the virus alert. */
@RunWith(RobolectricTestRunner.class)
public class StayServiceRtpTest {

    /**
     * Registers a package with the shadow package manager, using the package name as its label, so
     * later scans can look up its permissions. With no permissions given, requestedPermissions is
     * an empty array.
     */
    private static void install(String packageName, String... permissions) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = packageName;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = packageName;
        pi.applicationInfo.nonLocalizedLabel = packageName;
        pi.requestedPermissions = permissions;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
    }

    @Test
    public void aFlaggedNewAppRaisesTheAlertAndASafeOneThePassNotification() {
        install("com.example.smssender", Manifest.permission.SEND_SMS);
        install("com.example.notes", Manifest.permission.INTERNET);
        StayService service = Robolectric.buildService(StayService.class).create().get();
        // Runs the work that onCreate posted to the main looper, such as receiver registration,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the service listens for the Wi-Fi monitor and popup too, once each
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{service.wifiStateReceiver, service.netBroadcastReceiver}) {
            // The count is matched by instance identity, so a receiver registered twice gives 2
            // and a missing one gives 0; each must be exactly 1.
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                    .filter(wrapper -> wrapper.broadcastReceiver == receiver).count());
        }

        // the system's install broadcast reaches the service's receiver, which hands the app to the scan
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:com.example.smssender")));
        // The broadcast is only queued until the main looper runs, so this idle is what delivers
        // it to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.example.smssender", scan.getStringExtra("rtp_package_name"));
        // Start id 2 follows the service's own first start; the intent is the one the receiver
        // produced, so its rtp_package_name extra drives the scan.
        service.onStartCommand(scan, 0, 2);
        // (the install popup opens beside it)
        Intent[] alert = new Intent[1];
        TestWifi.runUntil(() -> {
            // Drains every started activity on each poll rather than taking the first, because the
            // install popup can come before the alert in the queue.
            for (Intent next; (next = shadowOf(service).getNextStartedActivity()) != null; ) {
                if (RTPVirusActivity.class.getName().equals(next.getComponent().getClassName())) {
                    alert[0] = next;
                }
            }
            return alert[0] != null;
        }, 10);
        assertNotNull(alert[0]);
        AppScanInfo info = alert[0].getParcelableExtra("extra_app_scan_info");
        assertEquals("com.example.smssender", info.getPackageName());

        // The notes app requests only INTERNET, and this scan must start no activity and must post
        // the notification with id 20 instead.
        service.startRealTimeProtection("com.example.notes");
        assertNull(shadowOf(service).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(20));
    }
}
