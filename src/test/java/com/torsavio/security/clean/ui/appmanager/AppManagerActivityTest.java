/*
 * Robolectric tests of the app manager screen. Fake apps are installed into the shadow package
 * manager, each with its storage stats and usage time, and the screen is launched and polled until
 * its list and sizes have loaded. The visible rows are then read after a forced layout. The tests
 * cover the sort orders and the saved sort, the details dialog, and one-by-one uninstall with its
 * result handling. They also cover the view without usage access, and which apps are left out of
 * the list.
 */
package com.torsavio.security.clean.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.appmanager.holder.AppInfoViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

    /**
     * One day in milliseconds, for install times and the usage window.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * One mebibyte, so the sizes compare against Formatter output.
     */
    private static final long MB = 1024L * 1024;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sets this app's AppOps mode for reading usage stats. Without that mode the tests expect
     * sizes to be unknown and the size sort to be hidden.
     */
    private void setUsageAccess(boolean granted) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Installs a user app installed daysAgo days ago, of this size, used this many minutes lately. */
    private void install(String packageName, String label, int daysAgo, long bytes, long minutesUsed) {
        long now = System.currentTimeMillis();
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = "2.1";
        // Install date goes back whole days; for example, daysAgo 5 gives now − 5 × 86400000 ms.
        packageInfo.firstInstallTime = now - daysAgo * DAY;
        packageInfo.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        StorageStats stats = new StorageStats();
        // The size is split between code and data, and the two parts always add up to bytes; 30 MB
        // gives 15 MB each, and an odd count puts the extra byte in data.
        stats.codeBytes = bytes / 2;
        stats.dataBytes = bytes - bytes / 2;
        // The stats go on the default volume for this user, so a lookup for this package finds
        // them.
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
        // Foreground time spans the last day in INTERVAL_BEST; for example, 10 minutes becomes
        // 600000 ms, the figure the frequency sort compares.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - DAY).setLastTimeStamp(now - 1000)
                        .setTotalTimeInForeground(minutesUsed * 60 * 1000).build());
    }

    /** Launches the screen and waits until the list and every size are loaded. */
    private static AppManagerActivity launch() throws InterruptedException {
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        // Polls for at most 500 × 10 ms, about five seconds. Each pass drains the main looper so
        // results posted from background loading are delivered, and the loop stops once the
        // adapter reports the list loaded and no sizes loading.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.adapter.loaded && !activity.adapter.sizesLoading) {
                break;
            }
            Thread.sleep(10);
        }
        // One more drain makes sure anything posted by the last update has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<AppInfoViewHolder> rows(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Measuring and laying out the list at 1080 × 4000 px gives the RecyclerView a size to
        // bind rows into; only rows inside that height are returned, which is enough for these few
        // apps.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<AppInfoViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((AppInfoViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Returns the titles in display order, joined by commas with none in front of the first, e.g.
     * "Album,Notes,Chat".
     */
    private static String names(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (AppInfoViewHolder row : rows(activity)) {
            names.append(names.length() == 0 ? "" : ",").append(row.mTitle.getText());
        }
        return names.toString();
    }

    /**
     * Finds a row by its displayed title and fails the test if no visible row has it.
     */
    private static AppInfoViewHolder row(Activity activity, String name) {
        for (AppInfoViewHolder row : rows(activity)) {
            if (name.contentEquals(row.mTitle.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listsTheInstalledAppsWithTheirSizesAndSortsThem() throws Exception {
        setUsageAccess(true);
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        install("com.example.album", "Album", 1, 10 * MB, 60);
        install("com.example.notes", "Notes", 3, 20 * MB, 0);
        AppManagerActivity activity = launch();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_list).getVisibility());
        assertEquals(View.VISIBLE, activity.unInstallBtn.getVisibility());
        // the first visit sorts by install date, newest first
        assertEquals("Album,Notes,Chat", names(activity));
        AppInfoViewHolder chat = row(activity, "Chat");
        assertEquals(Formatter.formatFileSize(activity, 30 * MB), chat.mSize.getText().toString());
        assertEquals(View.GONE, chat.mProgressBar.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.sort_name);
        assertEquals("Album,Chat,Notes", names(activity));
        shadowOf(activity).clickMenuItem(R.id.sort_size);
        // Largest first: 30, 20 and 10 MB.
        assertEquals("Chat,Notes,Album", names(activity));
        shadowOf(activity).clickMenuItem(R.id.sort_frequency);
        // Most used first: 60, 10 and 0 minutes.
        assertEquals("Album,Chat,Notes", names(activity));

        // the sort chosen last is the one of the next visit
        shadowOf(activity).clickMenuItem(R.id.sort_size);
        // A fresh launch must restore the size sort chosen last.
        assertEquals("Chat,Notes,Album", names(launch()));
    }

    @Test
    public void tappingAnAppShowsItsDetailsAndOpensTheSystemPage() throws Exception {
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        AppManagerActivity activity = launch();

        row(activity, "Chat").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The version line carries the versionName 2.1 given by install, and the next line carries
        // the package name.
        assertEquals("版本：2.1", ((TextView) dialog.findViewById(R.id.app_info_version)).getText().toString());
        assertEquals("包名：com.example.chat", ((TextView) dialog.findViewById(R.id.app_info_package)).getText().toString());

        // The positive button opens the system's app details page for the package URI.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.chat", details.getDataString());
    }

    @Test
    public void uninstallsTheSelectedAppsOneAfterAnother() throws Exception {
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        install("com.example.album", "Album", 1, 10 * MB, 60);
        install("com.example.notes", "Notes", 3, 20 * MB, 0);
        AppManagerActivity activity = launch();
        // Nothing is checked yet, so uninstall is disabled.
        assertFalse(activity.unInstallBtn.isEnabled());

        row(activity, "Chat").checkBox.performClick();
        row(activity, "Notes").checkBox.performClick();
        assertTrue(activity.unInstallBtn.isEnabled());
        // Uninstall requests are expected one at a time, each started for a result.
        activity.unInstallBtn.performClick();

        // the system removes Chat and says so
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.getAction());
        assertEquals("package:com.example.chat", request.getDataString());
        // The package is removed before the result arrives, so the reloaded list no longer holds
        // Chat.
        shadowOf(app.getPackageManager()).deletePackage("com.example.chat");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("Album,Notes", names(activity));

        // then it is asked for Notes; the user declines
        request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.notes", request.getDataString());
        // Declining stops the queue: Notes stays, its box is cleared, the button is disabled and
        // no further request starts.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("Album,Notes", names(activity));
        assertFalse(row(activity, "Notes").checkBox.isChecked());
        assertFalse(activity.unInstallBtn.isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aFailedUninstallKeepsTheAppAndTheNextOneFollows() throws Exception {
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        install("com.example.notes", "Notes", 3, 20 * MB, 0);
        AppManagerActivity activity = launch();
        row(activity, "Chat").checkBox.performClick();
        row(activity, "Notes").checkBox.performClick();
        activity.unInstallBtn.performClick();

        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_FIRST_USER stands for a failed uninstall here: Chat stays listed, its box is
        // cleared, and the request for Notes still follows.
        shadowOf(activity).receiveResult(request, Activity.RESULT_FIRST_USER, null);
        // Install-date order again: Notes is 3 days old and Chat is 5.
        assertEquals("Notes,Chat", names(activity));
        assertFalse(row(activity, "Chat").checkBox.isChecked());
        assertEquals("package:com.example.notes", shadowOf(activity).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void withoutUsageAccessSizesAreUnknownAndTheSizeSortIsHidden() throws Exception {
        setUsageAccess(false);
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        AppManagerActivity activity = launch();

        AppInfoViewHolder chat = row(activity, "Chat");
        // The unknown-size text replaces the spinner when usage access is refused.
        assertEquals("未知", chat.mSize.getText().toString());
        assertEquals(View.VISIBLE, chat.mSize.getVisibility());
        assertEquals(View.GONE, chat.mProgressBar.getVisibility());

        // The sort menu is inflated into a RoboMenu and passed to onMenuOpened, where the screen
        // is expected to hide the size sort.
        RoboMenu menu = new RoboMenu(activity);
        activity.getMenuInflater().inflate(R.menu.menu_app_sort, menu);
        activity.onMenuOpened(0, menu);
        assertFalse(menu.findItem(R.id.sort_size).isVisible());
        assertTrue(menu.findItem(R.id.sort_name).isVisible());
    }

    @Test
    public void systemAppsAndThisAppAreNotListed() throws Exception {
        install("com.example.chat", "Chat", 5, 30 * MB, 10);
        ApplicationInfo system = new ApplicationInfo();
        system.packageName = "com.android.dialer";
        // FLAG_SYSTEM marks this package as a system app, which the list must leave out.
        system.flags = ApplicationInfo.FLAG_SYSTEM;
        system.nonLocalizedLabel = "Dialer";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = system.packageName;
        packageInfo.applicationInfo = system;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);

        // Only Chat is listed, so neither the flagged system package nor this app's own package
        // appears.
        assertEquals("Chat", names(launch()));
    }
}
