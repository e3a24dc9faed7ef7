/*
 * Robolectric tests of LockLockMasterWorker, run once per check() against foreground events fed
 * into the shadow UsageStatsManager. A check that finds a locked app in front starts the unlock
 * screen for it. Tests reset that state with onAppUnlocked. Later checks must not relock while the
 * app stays in front, and must relock after the user leaves for another app, at once or only after
 * the set delay.
 */
package com.torsavio.security.clean.ui.applock.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppLockConfig;
import unnamed.CommLockInfoManager;
import unnamed.SettingsStore;

/** The re-lock rules of the lock check StayService runs every 3 s. */
@RunWith(RobolectricTestRunner.class)
public class LockLockMasterWorkerTest {

    private Application app;
    /**
     * Its shadow is where toFront adds foreground events for the worker to read.
     */
    private UsageStatsManager usm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The master switch is on before each test so the worker checks at all; the last test
        // turns it off.
        SettingsStore.getInstance().saveBoolean("app_lock_state", true);
    }

    /** The app comes to the front after the last check (usage events carry the wall-clock time). */
    private void toFront(String packageName) throws InterruptedException {
        // Sleeping 2 ms puts the event, stamped 1 ms ago, after the moment of any earlier check.
        Thread.sleep(2);
        shadowOf(usm).addEvent(packageName, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    /** The package the check opened the unlock screen for, or null. */
    private String check() {
        // One synchronous run stands for one periodic check.
        new LockLockMasterWorker(app).run();
        // getNextStartedActivity removes what it returns, so each call sees only what this run
        // started.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getStringExtra("lock_package_name");
    }

    @Test
    public void withoutADelayALeftAppLocksAgainAtOnce() throws Exception {
        AppLockConfig.setLockAutoScreenTime(false);
        AppLockConfig.setLockApartMilliseconds(0L);
        CommLockInfoManager.getInstance().setLocked("com.example.notes", true);

        toFront("com.example.notes");
        assertEquals("com.example.notes", check());
        // Marks the app unlocked, as a successful unlock is expected to do, before the next
        // checks.
        LockLockMasterWorker.onAppUnlocked("com.example.notes");
        toFront("com.example.notes");
        assertNull(check());
        // this app's own screens in between are not leaving it
        toFront(app.getPackageName());
        assertNull(check());
        toFront("com.example.notes");
        assertNull(check());

        // The launcher is not locked, so no screen starts for it, but it counts as leaving the
        // notes app.
        toFront("com.example.launcher");
        assertNull(check());
        toFront("com.example.notes");
        // With a delay of 0, coming back after leaving locks the app again at once.
        assertEquals("com.example.notes", check());
    }

    @Test
    public void withADelayALeftAppStaysUnlockedUntilTheDelayHasPassed() throws Exception {
        AppLockConfig.setLockAutoScreenTime(true);
        AppLockConfig.setLockApartMilliseconds(300L);
        CommLockInfoManager.getInstance().setLocked("com.example.mail", true);

        toFront("com.example.mail");
        assertEquals("com.example.mail", check());
        LockLockMasterWorker.onAppUnlocked("com.example.mail");

        toFront("com.example.launcher");
        assertNull(check());
        toFront("com.example.mail");
        // Returning within 300 ms of leaving keeps the app unlocked.
        assertNull(check());

        toFront("com.example.launcher");
        assertNull(check());
        // Sleeping 350 ms goes past the 300 ms delay, so the next return relocks.
        Thread.sleep(350);
        toFront("com.example.mail");
        assertEquals("com.example.mail", check());
    }

    @Test
    public void nothingIsCheckedWhileTheAppLockIsOff() throws Exception {
        // With "app_lock_state" false, a locked app in front starts nothing.
        SettingsStore.getInstance().saveBoolean("app_lock_state", false);
        CommLockInfoManager.getInstance().setLocked("com.example.photos", true);
        toFront("com.example.photos");
        assertNull(check());
    }
}
