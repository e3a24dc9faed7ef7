/*
 * Tests BytesDetailActivity for one app's network use. TrafficTests grants usage access and
 * phone-state permission, installs two apps and records usage for them. The activity, opened with
 * "ExtraPackage", must show the app's Wi-Fi and mobile totals for today and their shares as
 * progress bars. It must also show a seven-day stacked bar chart and a close-app button that leads
 * through KillDialog to the system app-details page for the package.
 */
package com.torsavio.security.clean.earnmoney.flow;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.flow.TrafficTests.MB;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import com.data.stream.save.support.tool.R;

import unnamed.DateUtils;
import unnamed.NetworkStatsUtils;

/** One app's traffic: today's Wi-Fi and mobile use, the week's stacked bars, and "close app". */
@RunWith(RobolectricTestRunner.class)
public class BytesDetailActivityTest {

    /**
     * The uid of the app under test; the other app uses 10102, and its traffic must not be
     * counted.
     */
    private static final int VIDEO_UID = 10101;

    private static BytesDetailActivity open(String packageName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BytesDetailActivity.class)
                .putExtra("ExtraPackage", packageName);
        BytesDetailActivity activity = Robolectric.buildActivity(BytesDetailActivity.class, intent).setup().get();
        // Runs the looper 100 ms so the screen's queued work has run before the test reads its
        // fields.
        idleFor(100);
        return activity;
    }

    @Test
    public void showsTodaysUseAndTheWeeksStackedBarsAndCloseAppOpensTheSystemAppInfo() {
        TrafficTests.install();
        TrafficTests.setUsageAccess(true);
        TrafficTests.grantPhoneState();
        TrafficTests.installApp("com.example.video", "Video", VIDEO_UID);
        TrafficTests.installApp("com.example.chat", "Chat", 10102);
        long today = NetworkStatsUtils.getTodayStartMillis();
        // The two amounts of one record are added: 2 MB + 1 MB gives the 3.0MB Wi-Fi total, and
        // the mobile record gives 1.0MB.
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_WIFI, today, 2 * MB, MB);
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_MOBILE, today, MB, 0);
        // 50 MB for the other app, which must not appear in this app's figures.
        TrafficTests.addUsage(10102, ConnectivityManager.TYPE_WIFI, today, 50 * MB, 0);
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // A mobile record three days back, which must land in bar index 3 (today is index 6).
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_MOBILE,
                DateUtils.getDayBoundary(threeDaysAgo.getTime(), true).getTime(), 2 * MB, 0);

        BytesDetailActivity activity = open("com.example.video");

        assertEquals("Video", activity.tvName.getText().toString());
        assertEquals("3.0MB", activity.tvWifiFlow.getText().toString());
        assertEquals("1.0MB", activity.tvPhoneFlow.getText().toString());
        // Shares of today's 4 MB: Wi-Fi 3/4 = 75 and mobile 1/4 = 25.
        assertEquals(75, activity.wifiProgressBar.getProgress());
        assertEquals(25, activity.phoneProgressBar.getProgress());

        // Seven bars, oldest first, each stacked Wi-Fi then mobile.
        IBarDataSet bars = activity.chart.getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        // Today's bar stacks 3 MB Wi-Fi and 1 MB mobile; the bar from three days back is 0 and 2
        // MB, and yesterday's bar is empty.
        assertArrayEquals(new float[]{3 * MB, MB}, bars.getEntryForIndex(6).getYVals(), 0f);
        assertArrayEquals(new float[]{0, 2 * MB}, bars.getEntryForIndex(3).getYVals(), 0f);
        assertArrayEquals(new float[]{0, 0}, bars.getEntryForIndex(5).getYVals(), 0f);
        assertArrayEquals(new String[]{"Wi-Fi", "流量"}, bars.getStackLabels());

        // Close app: the warning, then the system's app-info page for the app.
        activity.tvCloseApp.performClick();
        idleFor(100);
        KillDialog dialog = (KillDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agreeing closes the warning and must start the system app-details screen with a package:
        // URI for the app.
        dialog.findViewById(R.id.tv_agree).performClick();
        idleFor(100);
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals(Uri.parse("package:com.example.video"), next.getData());
    }
}
