/*
 * Checks that the list of apps that passed real-time protection copes with a package that has
 * since been uninstalled. Its row must get an empty size, while the installed app shows its code
 * size. Usage access is granted through AppOpsManager, the StorageStatsManager shadow holds stats
 * for the installed app only, and an RxJava error handler collects any error left unhandled.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavio.security.clean.TestWifi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** The list of apps that passed real-time protection, with their sizes. */
@RunWith(RobolectricTestRunner.class)
public class RTPShowPassActivityTest {

    @After
    public void tearDown() {
        // Clears the error handler set in the test so it does not carry into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aPassedAppNoLongerInstalledGetsAnEmptySizeAndTheOthersKeepTheirs() {
        Application app = RuntimeEnvironment.getApplication();
        // errors the app leaves unhandled (on a phone, a crash)
        List<Throwable> unhandled = new ArrayList<>();
        // RxJava sends errors with no handler to this hook. The list must stay empty, so a failed
        // size lookup for the removed package has to be dealt with inside the activity.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
        StorageStats stats = new StorageStats();
        // 52,400,000 bytes must render as 52MB, that is in decimal megabytes with 52.4 shown as
        // 52.
        stats.codeBytes = 52_400_000L;
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, notes.packageName, Process.myUserHandle(), stats);

        // the first app was uninstalled after it passed
        Intent intent = new Intent(app, RTPShowPassActivity.class).putStringArrayListExtra("extra_app_pass_app",
                new ArrayList<>(Arrays.asList("com.example.gone", "com.example.notes")));
        RTPShowPassActivity activity = Robolectric.buildActivity(RTPShowPassActivity.class, intent).setup().get();
        // Sizes arrive after setup, so the test goes on only once TestWifi.runUntil sees one entry
        // per passed package, including the missing one.
        TestWifi.runUntil(() -> activity.appSizes.size() == 2, 5);
        RecyclerView list = activity.recyclerView;
        // Measures and lays out the list at a fixed 1080 by 2000 so that both rows are bound and
        // can be read as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);

        assertTrue(unhandled.toString(), unhandled.isEmpty());
        assertEquals(2, list.getChildCount());
        // Rows follow the order of the extra: child 0 is the uninstalled package with an empty
        // size, and child 1 is the notes app.
        assertEquals("", ((RTPShowPassAppHolder) list.getChildViewHolder(list.getChildAt(0))).tv_appSize.getText().toString());
        assertEquals("52MB", ((RTPShowPassAppHolder) list.getChildViewHolder(list.getChildAt(1))).tv_appSize.getText().toString());
    }
}
