package com.torsavio.security.clean.service;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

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

/** Real-time protection: a newly installed app is scanned; a flagged one raises the virus alert. */
@RunWith(RobolectricTestRunner.class)
public class StayServiceRtpTest {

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
        shadowOf(Looper.getMainLooper()).idle();

        service.startRealTimeProtection("com.example.smssender");
        Intent alert = shadowOf(service).getNextStartedActivity();
        assertEquals(RTPVirusActivity.class.getName(), alert.getComponent().getClassName());
        AppScanInfo info = alert.getParcelableExtra("extra_app_scan_info");
        assertEquals("com.example.smssender", info.getPackageName());

        service.startRealTimeProtection("com.example.notes");
        assertNull(shadowOf(service).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(20));
    }
}
