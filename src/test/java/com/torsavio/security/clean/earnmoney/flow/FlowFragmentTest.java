/*
 * Tests the plain traffic tab hosted by an empty FragmentActivity, with per-app traffic served by
 * TrafficTests. Each test first calls installApps, which resets the recorded usage and installs
 * two labelled apps, then sets usage access, adds usage and opens the fragment. The tests check
 * today's totals, the Wi-Fi/mobile split, the app list ordered by bytes, the live speed, another
 * day's figures from the date picker, and the permission flow when usage access is off.
 */
package com.torsavio.security.clean.earnmoney.flow;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static com.torsavio.security.clean.earnmoney.flow.TrafficTests.MB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.permissionguide.AppUsgGuideWindowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtils;
import unnamed.NetworkStatsUtils;

/** The plain traffic tab (MainActivity hosts it later; here an empty FragmentActivity does). */
@RunWith(RobolectricTestRunner.class)
public class FlowFragmentTest {

    /**
     * Uids of the two installed apps; usage recorded under any other uid has no app to list.
     */
    private static final int VIDEO_UID = 10101;
    private static final int CHAT_UID = 10102;

    /**
     * Kept as a field so a test can pause and resume the host activity.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    private FlowFragment open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        FlowFragment fragment = new FlowFragment();
        // commitNow attaches the fragment synchronously, and the short idle lets its first posted
        // loads run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(100);
        return fragment;
    }

    /**
     * TrafficTests.install clears all recorded usage, so it must come before any addUsage call.
     */
    private static void installApps() {
        TrafficTests.install();
        TrafficTests.installApp("com.example.video", "Video", VIDEO_UID);
        TrafficTests.installApp("com.example.chat", "Chat", CHAT_UID);
    }

    /** The list's rows as "name|bytes". */
    private static List<String> rows(RecyclerView list) {
        // A RecyclerView makes no child rows until it is measured and laid out; only rows that fit
        // in 1080×1920 are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_flow_name)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.tv_flow_bytes)).getText());
        }
        return rows;
    }

    @Test
    public void showsTodaysWifiAndMobileBytesTheAppsLargestFirstAndAnotherDaysFigures() {
        installApps();
        TrafficTests.setUsageAccess(true);
        TrafficTests.grantPhoneState();
        long today = NetworkStatsUtils.getTodayStartMillis();
        // Today on Wi-Fi: Video 3 MB + 0.5 MB + 0.5 MB = 4 MB, Chat 5 MB, uid 1000 1 MB, so 10 MB
        // in all; mobile has Video's 1 MB, so today's total is 11 MB.
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_WIFI, today, 3 * MB, MB / 2);
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_WIFI, today, 0, MB / 2);
        TrafficTests.addUsage(CHAT_UID, ConnectivityManager.TYPE_WIFI, today, 5 * MB, 0);
        TrafficTests.addUsage(1000, ConnectivityManager.TYPE_WIFI, today, MB, 0); // a system uid, no app
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_MOBILE, today, MB, 0);
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        TrafficTests.addUsage(CHAT_UID, ConnectivityManager.TYPE_MOBILE,
                DateUtils.getDayBoundary(twoDaysAgo.getTime(), true).getTime(), 2 * MB, 0);
        // Sets the device-wide receive counter as the starting point for the speed reading.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(0);

        FlowFragment fragment = open();

        assertEquals("11.0MB", fragment.tvTodayBytes.getText().toString());
        assertEquals("10.0MB", fragment.tvWifiBytes.getText().toString());
        assertEquals("1.0MB", fragment.tvPhoneBytes.getText().toString());
        // 10/11 = 90.9 % shows as "90%" and 1/11 = 9.09 % as "9%", so the percentages are cut down
        // to whole numbers.
        assertEquals("90%", fragment.tvWifiProgress.getText().toString());
        assertEquals("9%", fragment.tvPhoneProgress.getText().toString());
        assertEquals(View.GONE, fragment.tvPermission.getVisibility());
        // uid 1000 counts in the totals but has no row; rows run from largest to smallest.
        assertEquals(Arrays.asList("Chat|Wi-Fi 5.0MB", "Video|Wi-Fi 4.0MB"), rows(fragment.recycleView));

        // Live speed: 3 KB more in the next second.
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024);
        idleFor(1000);
        assertEquals("3.0KB/s", fragment.netSpeed.getText().toString());

        // The mobile tab lists the apps by their mobile bytes once they have loaded.
        waitFor(() -> !fragment.phoneItems.isEmpty());
        fragment.tvPhoneClick.performClick();
        idleFor(100);
        // Only Video moved mobile bytes today, so it is the single row.
        assertEquals(Arrays.asList("Video|流量 1.0MB"), rows(fragment.recycleView));

        // Another day: the date picker's choice shows that day's figures.
        fragment.tvChangeDate.performClick();
        idleFor(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(twoDaysAgo.get(Calendar.YEAR), twoDaysAgo.get(Calendar.MONTH), twoDaysAgo.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The date line shows the chosen day, and the figures cover only that day's bounds.
        assertEquals(DateUtils.format(twoDaysAgo.getTime(), DateUtils.DISPLAY_PATTERN), fragment.tvTodayTime.getText().toString());
        // That day only Chat's 2 MB on mobile exists: the total is 2.0 MB, Wi-Fi is 0B and mobile
        // is 100%.
        assertEquals("2.0MB", fragment.tvTodayBytes.getText().toString());
        assertEquals("0B", fragment.tvWifiBytes.getText().toString());
        assertEquals("100%", fragment.tvPhoneProgress.getText().toString());

        // "Back to today" shows today's figures again.
        fragment.tvTodayTips.performClick();
        idleFor(100);
        assertEquals("11.0MB", fragment.tvTodayBytes.getText().toString());
    }

    @Test
    public void withoutUsageAccessItAsksForItThroughTheSettingsPageAndItsGuide() {
        installApps();
        // Without usage access, the statistics session throws SecurityException, so the tab shows
        // the hint, 0B and an empty list even though usage exists.
        TrafficTests.setUsageAccess(false);
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_WIFI, NetworkStatsUtils.getTodayStartMillis(), MB, 0);

        FlowFragment fragment = open();

        assertEquals(View.VISIBLE, fragment.tvPermission.getVisibility());
        assertEquals("0B", fragment.tvTodayBytes.getText().toString());
        assertEquals(new ArrayList<String>(), rows(fragment.recycleView));

        // Tapping the hint shows a PermissionDialog; its agree button closes it and starts two
        // activities.
        fragment.tvPermission.performClick();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        idleFor(100);
        assertTrue(!dialog.isShowing());
        // The settings page, with the guide window on top of it (the latest started comes first).
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUsgGuideWindowActivity.class.getName(), guide.getComponent().getClassName());
        // The guide's message must name the "allow usage access" setting the user has to switch
        // on.
        assertTrue(guide.getStringExtra("msg_guide_window_show").contains("允许访问使用记录"));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        // Access granted in settings: back on the tab, the hint is gone and the figures show.
        TrafficTests.setUsageAccess(true);
        // Pausing and resuming the host makes the tab check access again and reload without being
        // reopened.
        controller.pause().resume();
        idleFor(100);
        assertEquals(View.GONE, fragment.tvPermission.getVisibility());
        assertEquals("1.0MB", fragment.tvTodayBytes.getText().toString());
        assertEquals(Arrays.asList("Video|Wi-Fi 1.0MB"), rows(fragment.recycleView));
    }

    @Test
    public void theMobileTabWithoutMobileTrafficListsNoApps() throws InterruptedException {
        installApps();
        TrafficTests.setUsageAccess(true);
        TrafficTests.grantPhoneState();
        TrafficTests.addUsage(VIDEO_UID, ConnectivityManager.TYPE_WIFI, NetworkStatsUtils.getTodayStartMillis(), MB, 0);

        FlowFragment fragment = open();
        Thread.sleep(1000); // the mobile list loads off the main thread, 500 ms after the tab opens
        fragment.tvPhoneClick.performClick();
        idleFor(100);

        // With only Wi-Fi usage recorded, the mobile tab shows no rows.
        assertEquals(new ArrayList<String>(), rows(fragment.recycleView));
    }
}
