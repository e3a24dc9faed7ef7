/*
 * Follows the real-time protection alert for a flagged app. An app that requests RECEIVE_SMS is
 * installed and scanned by AppScanner. The scan entry is both cached through ScanCache as a virus
 * app and passed to RTPVirusActivity as an extra. The test checks the dialog's name, category and
 * risk texts, and that a pause and resume leave one dialog fragment tagged dialog_rtp. It then
 * checks that uninstall starts ACTION_UNINSTALL_PACKAGE for the package, and that an OK result
 * finishes the activity, empties the cached virus list and marks the scan result handled.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppScanner;
import unnamed.ScanCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RTPVirusActivityTest {

    @Test
    public void theAlertShowsTheAppAndItsRiskAndUninstallAsksTheSystemToRemoveIt() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.smsreader";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.nonLocalizedLabel = "Sms Reader";
        pi.requestedPermissions = new String[]{Manifest.permission.RECEIVE_SMS};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        // what real-time protection hands over: the app as the scan flagged it
        AppScanner scanner = new AppScanner(RuntimeEnvironment.getApplication());
        scanner.scan(null);
        // The first entry of the scan result is taken as the SMS reader's entry and handed on
        // unchanged.
        AppScanInfo flagged = scanner.getResult().appInfos.get(0);
        SecurityScanResult cached = new SecurityScanResult();
        cached.virusApps.add(flagged);
        // Caching the same entry lets the test later see it removed from virusApps once the
        // uninstall succeeds.
        ScanCache.saveScanResult(cached);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RTPVirusActivity.class)
                .putExtra("extra_app_scan_info", flagged);
        ActivityController<RTPVirusActivity> controller = Robolectric.buildActivity(RTPVirusActivity.class, intent).setup();
        RTPVirusActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sms Reader", ((TextView) dialog.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("隐私窃取", ((TextView) dialog.findViewById(R.id.tv_virus_category)).getText().toString());
        assertEquals("短信窃取风险", ((TextView) dialog.findViewById(R.id.tv_virus_name)).getText().toString());

        // resuming again (e.g. back from home) keeps the one alert
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts fragments by tag instead of looking one up, so a second alert added on resume
        // would show up as 2.
        int alerts = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if ("dialog_rtp".equals(f.getTag())) {
                alerts++;
            }
        }
        assertEquals(1, alerts);

        dialog.findViewById(R.id.btn_uninstall).performClick();
        // the button's click guard lets clicks through again from the main looper
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, asked.intent.getAction());
        assertEquals("package:com.example.smsreader", asked.intent.getDataString());

        // Answers the uninstall request with RESULT_OK and no data. That result alone must finish
        // the activity and clear the cached entry.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertTrue(ScanCache.getScanResult().virusApps.isEmpty());
        assertTrue(ScanCache.isScanResultHandled(activity));
    }
}
