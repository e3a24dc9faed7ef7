/*
 * Robolectric tests of the unlock screen. With pattern cells 0, 3, 6, 7 saved and a locked app
 * moved to the front, running LockLockMasterWorker must start LockDeleteSelfPasswordAct for that
 * package. On that screen a wrong pattern shows the wrong-pattern tip and the saved one closes the
 * screen. Another worker run then leaves the unlocked app alone. Opened from the app itself, the
 * correct pattern leads to LockMasterAct, and back over a locked app sends the user home.
 */
package com.torsavio.security.clean.ui.applock.gui;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.draw;
import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.worker.LockLockMasterWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CommLockInfoManager;
import unnamed.InitTasks;
import unnamed.PatternPasswordManager;
import unnamed.SettingsStore;
import unnamed.WorkerScheduler;

@RunWith(RobolectricTestRunner.class)
public class LockDeleteSelfPasswordActTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test saves the pattern 0367, drawn as cells 0, 3, 6, 7, and stores is_lock as false
        // before any activity starts.
        app = RuntimeEnvironment.getApplication();
        new PatternPasswordManager(app).savePattern(PatternPasswordManager.stringToPattern("0367"));
        SettingsStore.getInstance().saveBoolean("is_lock", false);
    }

    /** As StayService does every 3 s: start the worker unless one is waiting or running. */
    private void runLockCheck() throws InterruptedException {
        // The worker tag must not be scheduled before the run, so a worker left over from earlier
        // cannot be mistaken for this one.
        String tag = InitTasks.getWorkerTag(LockLockMasterWorker.WORK_NAME);
        assertFalse(InitTasks.isScheduled(tag));
        WorkerScheduler.startWorker(LockLockMasterWorker.class);
        // Waits up to 200 × 10 ms, about 2 s of real time, for the worker to leave the scheduled
        // state, then fails if it has not.
        for (int i = 0; i < 200 && InitTasks.isScheduled(tag); i++) {
            Thread.sleep(10);
        }
        assertFalse(InitTasks.isScheduled(tag));
    }

    @Test
    public void aLockedAppInFrontOpensTheUnlockScreenWhichTakesOnlyTheSavedPattern() throws Exception {
        installApp("com.example.bank", "Bank");
        CommLockInfoManager.getInstance().setLocked("com.example.bank", true);
        SettingsStore.getInstance().saveBoolean("app_lock_state", true);
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // After the pause, the foreground event is stamped 1 ms before now, so it is later than
        // anything recorded during setup and no later than the check.
        Thread.sleep(2);
        shadowOf(usm).addEvent("com.example.bank", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);

        runLockCheck();
        Intent unlock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockDeleteSelfPasswordAct.class.getName(), unlock.getComponent().getClassName());
        assertEquals("com.example.bank", unlock.getStringExtra("lock_package_name"));

        LockDeleteSelfPasswordAct act = Robolectric.buildActivity(LockDeleteSelfPasswordAct.class, unlock).setup().get();
        // Cells 0, 1, 2, 5 differ from the saved pattern: the screen stays open and shows the
        // wrong-pattern tip.
        draw(act.patternView, 0, 1, 2, 5);
        assertFalse(act.isFinishing());
        assertEquals(act.getString(R.string.lock_unlock_wrong), act.tipText.getText().toString());

        draw(act.patternView, 0, 3, 6, 7);
        assertTrue(act.isFinishing());
        // Opened by the worker, a correct unlock only finishes the screen and starts nothing,
        // which returns the user to the app.
        assertNull(shadowOf(act).getNextStartedActivity());

        // the unlocked app stays open while it is in front
        runLockCheck();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openedFromTheAppTheSavedPatternOpensTheLockList() {
        Intent intent = new Intent(app, LockDeleteSelfPasswordAct.class)
                .putExtra("lock_package_name", app.getPackageName())
                .putExtra("lock_from", "lock_from_lock_main_activity");
        LockDeleteSelfPasswordAct act = Robolectric.buildActivity(LockDeleteSelfPasswordAct.class, intent).setup().get();

        draw(act.patternView, 0, 3, 6, 7);
        assertTrue(act.isFinishing());
        // With lock_from set to the lock main activity, the correct pattern opens the lock list
        // instead of only finishing.
        assertEquals(LockMasterAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOverALockedAppGoesHome() {
        Intent intent = new Intent(app, LockDeleteSelfPasswordAct.class)
                .putExtra("lock_package_name", "com.example.bank")
                .putExtra("lock_from", LockLockMasterWorker.LOCK_FROM_WORKER);
        LockDeleteSelfPasswordAct act = Robolectric.buildActivity(LockDeleteSelfPasswordAct.class, intent).setup().get();

        act.onBackPressed();
        assertTrue(act.isFinishing());
        // Back on the worker's unlock screen starts a CATEGORY_HOME intent rather than revealing
        // the locked app.
        assertTrue(shadowOf(act).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
