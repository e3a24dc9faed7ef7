/*
 * Runs the Wi-Fi scan screen with both of its clocks under test control. setUp points RxJava's
 * computation scheduler at rxClock. Each loop pass moves rxClock and the main looper by the same
 * 100 ms, so timers and posted work advance together until the screen starts the next one. The
 * first test opens the result screen from that intent and reads its rows. The second turns Wi-Fi
 * off and expects an error view and no next screen.
 */
package com.torsavio.security.clean.ui.scan.wifiscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.HostDisplay;
import com.torsavio.security.clean.TestWifi;
import com.torsavio.security.clean.data.security.wifiscan.WifiScanResult;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;
import com.torsavio.security.clean.ui.scan.scanresult.holders.ScanResultWifiHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Wi-Fi scan: the six check animations run in turn, then the result screen opens in its Wi-Fi mode. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostDisplay.EndlessAnimator.class)
public class WifiScanActivityTest {

    /** The chain's timers run on RxJava's computation scheduler; this clock moves with the main looper's. */
    private final TestScheduler rxClock = new TestScheduler();

    @Before
    public void setUp() {
        // The handler is consulted whenever Schedulers.computation() is asked for, so it must be
        // set before the activity is built. Timers created earlier would keep the real clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rxClock);
    }

    @After
    public void tearDown() {
        // Both settings are global to the JVM; left in place, the fake clock and frame mode would
        // carry into later test classes.
        RxJavaPlugins.reset();
        HostDisplay.frameByClock(false);
    }

    /** The result screen's row at position: its check name and state. */
    private static String row(ScanResultActivity result, int position) {
        result.recyclerView.measure(0, 0);
        result.recyclerView.layout(0, 0, 1080, 1920);
        ScanResultWifiHolder holder = (ScanResultWifiHolder) result.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.tv_WifiThreat.getText() + " " + holder.tv_tip.getText();
    }

    @Test
    public void theChecksRunAndTheResultScreenOpensInItsWifiMode() {
        // The capability string lists WPA2 with CCMP, and the result is later expected to count
        // the connection as safe.
        TestWifi.connect("[WPA2-PSK-CCMP][ESS]");
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        HostDisplay.frameByClock(true);
        HostDisplay.makeVisible(activity);
        assertEquals(TestWifi.SSID, activity.tv_ssid.getText().toString());

        Intent next = null;
        // At most 400 passes of 100 ms, which is 40 seconds on both clocks, before the final
        // assert fails.
        for (int i = 0; i < 400 && next == null; i++) {
            rxClock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
            // No result before the last of the six steps.
            if (next != null) {
                // Index 90 is the 91st pass, so the result may appear no earlier than 9,100 ms
                // into the scan.
                assertTrue(i >= 90);
            }
        }

        assertNotNull(next);
        assertEquals(ScanResultActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 differs from 2, so an intent lacking the mode extra fails here.
        assertEquals(2, next.getIntExtra("security_scan_mode", 0));
        WifiScanResult result = (WifiScanResult) next.getSerializableExtra("wifi_scan_result");
        assertTrue(result.isConnectionSafe());
        assertTrue(activity.isFinishing());

        // The result screen lists each check the scan records, all safe, under a safe header.
        ScanResultActivity screen = Robolectric.buildActivity(ScanResultActivity.class, next).setup().get();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("SSL安全 安全", row(screen, 0));
        assertEquals("ARP攻击 安全", row(screen, 1));
        assertEquals("连接加密 安全", row(screen, 2));
        assertEquals(screen.getString(R.string.wfsdk_network_security_res_safe), screen.tv_scan_status.getText().toString());
        assertEquals(View.GONE, screen.bt_resolveAll.getVisibility());
    }

    @Test
    public void withoutAWifiConnectionTheScreenSaysSoAndScansNothing() {
        TestWifi.turnOff();
        WifiScanActivity activity = Robolectric.buildActivity(WifiScanActivity.class).setup().get();
        // Thirty seconds on both clocks is far past the 9.1 seconds a full scan needs, so no next
        // screen means no scan ran.
        rxClock.advanceTimeBy(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals(View.GONE, activity.scanContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.scanErrorContainer.getVisibility());
        assertEquals(activity.getString(R.string.wifi_scan_no_wifi), activity.tv_wifiIssue.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
