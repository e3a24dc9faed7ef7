/*
 * Shows WifiListViewFragment in a bare FragmentActivity and checks both of its states. Without
 * location permission it shows a placeholder, and a refused prompt leads to a hint dialog whose
 * agree button opens this app's system settings page. With permission, a scan-results broadcast
 * fills the list with the two fake scan results, and this still works after the fragment's view is
 * rebuilt. setUp connects to the secured test network and loads those two results before each test
 * builds the activity.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.TestWifi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Nearby networks: the list asks for location first, then lists the scan results. */
@RunWith(RobolectricTestRunner.class)
public class WifiListViewFragmentTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The device is connected to TestWifi.SSID, so that scan result should be labelled
        // connected.
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
        // Two results: the connected secured network at -50 and an open "[ESS]" network at -75.
        shadowOf(TestWifi.wifiManager()).setScanResults(Arrays.asList(
                TestWifi.scanResult(TestWifi.SSID, TestWifi.BSSID, "[WPA2-PSK-CCMP][ESS]", -50),
                TestWifi.scanResult("CafeFree", "10:20:30:40:50:60", "[ESS]", -75)));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private WifiListViewFragment show() {
        WifiListViewFragment fragment = new WifiListViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs work the fragment posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void withoutLocationPermissionTheHintDialogAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiListViewFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.llStaticStaste.getVisibility());
        // Without the permission the placeholder area shows the no-permission image.
        assertEquals(R.drawable.wifi_info_nopermission, shadowOf(fragment.ivStaticHint.getDrawable()).getCreatedFromResId());

        // The user refuses the system prompt.
        fragment.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestHintDialog);
        assertTrue(dialog.isShowing());
        // The hint text names the missing permission.
        assertTrue(((TextView) dialog.findViewById(R.id.content_tv)).getText().toString().contains("ACCESS_FINE_LOCATION"));

        // Agreeing leads to this app's settings page, where the permission can be given.
        dialog.findViewById(R.id.agree_tv).performClick();
        // Lets ButterKnife take clicks again (it turns them back on from a main-looper post).
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries a package: URI, so the page opened is this app's details.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void withLocationPermissionTheListShowsTheScanResults() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiListViewFragment fragment = show();

        // The fragment fills its list from the scan-results broadcast, so the test sends one
        // itself.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.rlWifiList.getVisibility());
        assertEquals(View.GONE, fragment.llStaticStaste.getVisibility());
        assertEquals(2, fragment.adapter.getItemCount());
        // The RecyclerView creates child views only once measured and laid out, here 1080 wide and
        // up to 1920 tall.
        fragment.wifiList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        fragment.wifiList.layout(0, 0, 1080, 1920);
        // The connected network is the first row and the open one the second, matching the
        // assertions that follow.
        View first = fragment.wifiList.getChildAt(0);
        View second = fragment.wifiList.getChildAt(1);
        assertEquals(TestWifi.SSID, ((TextView) first.findViewById(R.id.wifi_ssid_tv)).getText().toString());
        assertEquals(activity.getString(R.string.wifi_list_connected), ((TextView) first.findViewById(R.id.wifi_state_tv)).getText().toString());
        assertEquals("CafeFree", ((TextView) second.findViewById(R.id.wifi_ssid_tv)).getText().toString());
        // "CafeFree" has only "[ESS]" in its capabilities, so it is labelled open.
        assertEquals(activity.getString(R.string.wifi_list_open), ((TextView) second.findViewById(R.id.wifi_state_tv)).getText().toString());
    }

    @Test
    public void aRecreatedViewStillListsTheScanResults() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiListViewFragment fragment = show();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The view is torn down and built again while the fragment lives on.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // A fresh broadcast after the rebuild checks that the new view still gets scan results.
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        fragment.wifiList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        fragment.wifiList.layout(0, 0, 1080, 1920);
        // Both results are listed again in the rebuilt list.
        assertEquals(2, fragment.wifiList.getChildCount());
        assertEquals("CafeFree", ((TextView) fragment.wifiList.getChildAt(1).findViewById(R.id.wifi_ssid_tv)).getText().toString());
    }
}
