/*
 * Tests the battery saver screen. It lists running third-party apps, stops the checked ones when
 * save is pressed, and moves on to CleanResultActivity with clean mode 3. Apps are installed
 * through the shadow package manager, and running ones are collected in processes. open() hands
 * that list to the shadow ActivityManager, together with this app's own process, before building
 * the activity. The shadow keeps only the last package passed to killBackgroundProcesses, so each
 * test checks which app was stopped last.
 */
package com.torsavio.security.clean.ui.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SaverActivityTest {
    private static final String GAME = "com.example.game";
    private static final String VIDEO = "com.example.video";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    /**
     * Shared between app() and open(): each running app is appended here, and open() adds this
     * app's own process before installing the list.
     */
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    /** An installed app with the given flags, running when running is set. */
    private void app(String pkg, int flags, boolean running) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        if (running) {
            // Pids are 100 plus the list position, which keeps them apart from pid 1, used for
            // this app in open().
            processes.add(new ActivityManager.RunningAppProcessInfo(pkg, processes.size() + 100, new String[]{pkg}));
        }
    }

    private SaverActivity open() {
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[]{app.getPackageName()}));
        shadowOf(am).setProcesses(processes);
        SaverActivity activity = Robolectric.buildActivity(SaverActivity.class).setup().get();
        // Idles so any work the activity posted during creation has run before the caller looks at
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertResultPage(SaverActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 makes a missing extra fail rather than pass as 0.
        assertEquals(3, next.getIntExtra("extra_clean_mode", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopsTheListedAppsAndShowsTheResultPage() {
        app(GAME, 0, true);
        // Of the three apps only GAME may be listed. The system app and the stopped app that is
        // not running must both be left out, hence a count of 1.
        app("com.example.systemui", ApplicationInfo.FLAG_SYSTEM, true);
        app("com.example.idle", ApplicationInfo.FLAG_STOPPED, false);
        SaverActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals(GAME, shadowOf(am).getBackgroundPackage());
        assertResultPage(activity);
        assertFalse(SettingsStore.getInstance().isBatterySaverDue());
    }

    @Test
    public void anUncheckedAppIsNotStopped() {
        app(GAME, 0, true);
        app(VIDEO, 0, true);
        SaverActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An explicit measure and layout give the RecyclerView its children, so getChildAt(1) is
        // the second row, VIDEO, and tapping it must uncheck that app.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_save).performClick();

        // VIDEO, listed last, would be the last one stopped
        assertEquals(GAME, shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void rightAfterARunItGoesStraightToTheResultPage() {
        app(GAME, 0, true);
        // Marking a run just now must make the screen skip the list and go straight to the result
        // page without stopping anything, so no background package is recorded.
        SettingsStore.getInstance().markLastBatterySaverTime();

        SaverActivity activity = open();

        assertResultPage(activity);
        assertNull(shadowOf(am).getBackgroundPackage());
    }
}
