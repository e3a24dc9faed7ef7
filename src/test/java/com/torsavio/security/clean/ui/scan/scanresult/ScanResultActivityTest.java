/*
 * Drives the scan result screen under Robolectric and checks both what it shows and what it writes
 * back to ScanCache. In the virus mode, open() saves a SecurityScanResult and passes the same
 * object in the launch intent. Each test then clicks a row or resolve-all and reads the adapter,
 * the whitelist, the cached result and the handled flag. Uninstall requests come from the shadow's
 * record of startActivityForResult and are answered with receiveResult, as the system would
 * answer. The Wi-Fi test builds the screen from its intent alone.
 */
package com.torsavio.security.clean.ui.scan.scanresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;
import com.torsavio.security.clean.data.security.wifiscan.WifiScanResult;
import com.torsavio.security.clean.ui.scan.scanresult.holders.ScanResultVirusHolder;
import com.torsavio.security.clean.ui.scan.scanresult.holders.ScanResultWifiHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ScanCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    /**
     * Each finding gets the same virus name and description, so only the package and the label
     * differ. The label is what a row shows, which is how the tests tell rows apart.
     */
    private static AppScanInfo risky(String packageName, String name) {
        AppScanInfo info = new AppScanInfo(packageName, name);
        info.setVirus("Risk.Sms.Send", "sends SMS");
        return info;
    }

    /** Opens the result screen as the scan screen does, after the scan saved its result. */
    private static ScanResultActivity open(AppScanInfo... apps) {
        SecurityScanResult result = new SecurityScanResult();
        for (AppScanInfo app : apps) {
            result.virusApps.add(app);
        }
        // The cache is filled before launch because the tests read ScanCache afterwards to see
        // what the screen removed or marked as handled.
        ScanCache.saveScanResult(result);
        ScanCache.updateScanState(RuntimeEnvironment.getApplication(), apps.length == 0 ? 1 : 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("security_scan_mode", 0)
                .putExtra("security_scan_result", result);
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper then runs anything the screen posted, so the list is filled when open() returns.
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ScanResultVirusHolder row(ScanResultActivity activity, int position) {
        // A zero measure spec is UNSPECIFIED, and laying out to a 1080 by 1920 box attaches
        // holders; without the layout, findViewHolderForAdapterPosition returns null. Call row()
        // again after each change, because positions shift once a row is removed. The cast throws
        // if that position holds another holder type.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return (ScanResultVirusHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * For com.example.a the request must carry ACTION_UNINSTALL_PACKAGE and the data string
     * package:com.example.a.
     */
    private static void assertUninstallAsked(ShadowActivity.IntentForResult asked, String packageName) {
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, asked.intent.getAction());
        assertEquals("package:" + packageName, asked.intent.getDataString());
    }

    @Test
    public void ignorePutsTheAppOnTheWhitelistAndOffTheResults() {
        // A starts at position 0 and B at 1. After ignoring A, the count must drop from two to one
        // with B at position 0, A on the whitelist and only B left in the cached result.
        ScanResultActivity activity = open(risky("com.example.a", "A"), risky("com.example.b", "B"));
        assertEquals("A", row(activity, 0).tvAppName.getText().toString());

        row(activity, 0).tvIgnore.performClick();

        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("B", row(activity, 0).tvAppName.getText().toString());
        assertTrue(ScanCache.getWhiteList().contains("com.example.a"));
        assertEquals(1, ScanCache.getScanResult().virusApps.size());
        assertEquals("com.example.b", ScanCache.getScanResult().virusApps.get(0).getPackageName());
        assertEquals("发现1个风险", activity.tv_scan_issues.getText().toString());
    }

    @Test
    public void uninstallAsksTheSystemAndTheAppLeavesOnlyWhenItWasRemoved() {
        ScanResultActivity activity = open(risky("com.example.a", "A"));

        row(activity, 0).tvUninstall.performClick();
        // getNextStartedActivityForResult removes the entry it returns, so the second click below
        // is read as a new request.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertUninstallAsked(asked, "com.example.a");

        // the user cancels: the app stays
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(ScanCache.isScanResultHandled(activity));

        row(activity, 0).tvUninstall.performClick();
        asked = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_OK counts as removed: the list and cached result empty and the scan counts as
        // handled. Unlike ignore, the package is not whitelisted.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertTrue(ScanCache.getScanResult().virusApps.isEmpty());
        assertTrue(ScanCache.isScanResultHandled(activity));
        assertFalse(ScanCache.getWhiteList().contains("com.example.a"));
    }

    @Test
    public void resolveAllAsksToUninstallEveryAppInTurn() {
        ScanResultActivity activity = open(risky("com.example.a", "A"), risky("com.example.b", "B"));

        // Requests come one at a time in list order; the one for com.example.b appears only after
        // the result for com.example.a is delivered.
        activity.bt_resolveAll.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertUninstallAsked(asked, "com.example.a");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);

        asked = shadowOf(activity).getNextStartedActivityForResult();
        assertUninstallAsked(asked, "com.example.b");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);

        // Null proves the chain stops after the last app.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.bt_resolveAll.getVisibility());
        assertEquals(View.VISIBLE, activity.tvResultStatus.getVisibility());
        assertEquals(activity.getString(R.string.scan_result_status_safe), activity.tv_scan_status.getText().toString());
        assertTrue(ScanCache.isScanResultHandled(activity));
    }

    @Test
    public void inItsWifiModeAFailedCheckIsAThreatRow() {
        // arpState 1 is the failing check. The screen is built straight from the mode-2 intent,
        // without ScanCache or a looper idle, and is laid out here by hand.
        WifiScanResult result = new WifiScanResult();
        result.arpState = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("security_scan_mode", 2)
                .putExtra("wifi_scan_result", result);
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);

        // Of three rows, position 1 is the ARP row with the danger tip, position 0 stays safe, and
        // resolve-all stays hidden.
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        ScanResultWifiHolder arp = (ScanResultWifiHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("ARP攻击", arp.tv_WifiThreat.getText().toString());
        assertEquals(activity.getString(R.string.str_wifi_danger), arp.tv_tip.getText().toString());
        ScanResultWifiHolder ssl = (ScanResultWifiHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.str_wifi_safe), ssl.tv_tip.getText().toString());
        assertEquals(activity.getString(R.string.scan_result_status_risk), activity.tv_scan_status.getText().toString());
        assertEquals(activity.getString(R.string.unsafe_network), activity.tv_scan_issues.getText().toString());
        assertEquals(View.GONE, activity.bt_resolveAll.getVisibility());
    }
}
