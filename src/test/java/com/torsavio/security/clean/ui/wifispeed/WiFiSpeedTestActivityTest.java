/*
 * Runs the three Wi-Fi speed-test activities against a local speed-test server from StandIns and
 * checks either the measured figures or the server error they show. Two further tests check that
 * NetBroadcastReceiver picks the test screen from remote config flags and that the settings
 * screen's monitor switch turns the connect check off. setUp connects a test network with a WPA2
 * capability string before each test. tearDown puts the server back into answering mode so a
 * failing test does not carry into the next one.
 */
package com.torsavio.security.clean.ui.wifispeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.TestWifi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ConfigManager2;
import unnamed.SettingsStore;

/** The three versions of the Wi-Fi speed-test screen, each downloading from the loopback stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WiFiSpeedTestActivityTest {

    @Before
    public void setUp() {
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
    }

    @After
    public void tearDown() {
        StandIns.speedTestServer().setFailing(false);
    }

    /** Runs the screen until the status icon replaces the testing animation. */
    private static Activity run(Class<? extends Activity> screen) {
        // The screen is done once its status icon becomes visible. TestWifi.runUntil waits for
        // that with a bound of 30 in its own units.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ImageView status = activity.findViewById(R.id.ivWifiStatus);
        TestWifi.runUntil(() -> status.getVisibility() == View.VISIBLE, 30);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A speed figure in Mb/s above zero, the network's name, security and signal. */
    private static void assertMeasured(Activity activity) {
        String speed = text(activity, R.id.tvNetSpeed);
        // The figure must be digits and dots, an optional space, then "Mb/s", and its number must
        // be above zero. The text doubles as the assertion message.
        assertTrue(speed, speed.matches("[0-9.]+ ?Mb/s"));
        assertTrue(speed, Double.parseDouble(speed.replaceAll(" ?Mb/s", "")) > 0);
        assertEquals(TestWifi.SSID, text(activity, R.id.tvNetName));
        // The "safe" text is expected from the WPA2 network set up in setUp.
        assertEquals(activity.getString(R.string.str_wifi_safe), text(activity, R.id.tvNetType));
        assertEquals(activity.getString(R.string.str_wifi_excellent), text(activity, R.id.tvWifiStatus));
    }

    private static void assertServerError(Activity activity) {
        assertEquals(activity.getString(R.string.str_server_error), text(activity, R.id.tvNetSpeed));
        // The status icon is visible on failure too, so run's wait ends in both outcomes.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivWifiStatus).getVisibility());
    }

    /** Wi-Fi connects with the monitor on: once its feed ad has loaded, the remote plan's test screen opens. */
    @Test
    public void theMonitorOpensThePlansTestScreenOnceItsAdHasLoaded() {
        // the JD feed adapters load only for an Activity context
        Activity host = Robolectric.buildActivity(WifiSettingsActivity.class).setup().get();
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connected.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Application app = RuntimeEnvironment.getApplication();
        // Each row pairs the config key set before the broadcast (null for none) with the activity
        // expected to start. Flags are never cleared between rounds, so round three has both B and
        // C set, which is how plan C winning over B is checked.
        String[][] plans = {{null, WiFiSpeedTestActivity.class.getName()},
                {"wifi_test_planb", WiFiSpeedTestActivity2.class.getName()},
                {"wifi_test_planc", WiFiSpeedTestActivity3.class.getName()}};
        // plan C wins over plan B
        for (String[] plan : plans) {
            if (plan[0] != null) {
                ConfigManager2.getInstance().putString(plan[0], "true");
            }
            // Clearing the queue ensures the assertion sees only the activity this round's
            // broadcast started.
            shadowOf(app).clearNextStartedActivities();
            new NetBroadcastReceiver().onReceive(host, connected);
            Intent[] next = new Intent[1];
            // The one-element array lets the lambda keep the intent it found for the assertion
            // that follows.
            TestWifi.runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10);
            assertEquals(plan[1], next[0].getComponent().getClassName());
        }
    }

    @Test
    public void theNearestServerGivesASpeedFigure() {
        assertMeasured(run(WiFiSpeedTestActivity.class));
    }

    @Test
    public void withoutAServerListTheScreenShowsTheServerError() {
        // A failing server means no server list, and the first version then shows the error text.
        StandIns.speedTestServer().setFailing(true);
        assertServerError(run(WiFiSpeedTestActivity.class));
    }

    @Test
    public void theSecondVersionGivesASpeedFigure() {
        assertMeasured(run(WiFiSpeedTestActivity2.class));
    }

    @Test
    public void theSecondVersionShowsTheServerErrorWhenTheDownloadFails() {
        StandIns.speedTestServer().setFailing(true);
        assertServerError(run(WiFiSpeedTestActivity2.class));
    }

    @Test
    public void theThirdVersionGivesASpeedFigure() {
        assertMeasured(run(WiFiSpeedTestActivity3.class));
    }

    @Test
    public void theThirdVersionShowsTheServerErrorWhenTheDownloadFails() {
        StandIns.speedTestServer().setFailing(true);
        assertServerError(run(WiFiSpeedTestActivity3.class));
    }

    @Test
    public void theSettingsButtonOpensTheMonitorSettingWhichTurnsTheConnectCheckOff() {
        // The test first runs to completion, then clicks the settings button, and the started
        // intent is used to build WifiSettingsActivity.
        Activity activity = run(WiFiSpeedTestActivity3.class);
        activity.findViewById(R.id.ivWifiSetting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiSettingsActivity.class.getName(), next.getComponent().getClassName());

        WifiSettingsActivity settings = Robolectric.buildActivity(WifiSettingsActivity.class, next).setup().get();
        // The switch starts checked. One click turns it off, and both SettingsStore and the
        // receiver's check must then report the monitor as disabled.
        assertTrue(settings.monitorSwitch.isChecked());
        settings.monitorSwitch.performClick();
        assertFalse(SettingsStore.getInstance().isWifiScanEnabled());
        assertFalse(new NetBroadcastReceiver().isWifiCheckEnabled());
    }
}
