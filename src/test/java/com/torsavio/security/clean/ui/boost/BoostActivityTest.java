/*
 * Drives the boost screen through a complete run with a single fake running app: the scan finds
 * it, the boost stops it and marks the boost time, and the result page is started for a result.
 * Returning RESULT_OK from that page finishes the boost screen.
 */
package com.torsavio.security.clean.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Collections;

import unnamed.ProcessMemoryShadow;
import unnamed.RunningApps;
import unnamed.SettingsStore;

/** The boost screen hosting the scanning page, then the boost page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessMemoryShadow.class)
public class BoostActivityTest {

    @Test
    public void boostScansStopsTheRunningAppsAndOpensTheResultThenCloses() throws Exception {
        // Registers one running app; its 200 * 1024 memory figure shows up in the result text as
        // 200.0MB.
        new RunningApps().app("com.example.boostscreen.game", "Game", 6001, 200 * 1024).start();
        BoostActivity activity = RunningApps.openAndScan(
                () -> Robolectric.buildActivity(BoostActivity.class).setup().get(), Duration.ZERO);
        // the scanning page hands over to the boost page after a second; the boost takes two
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(Collections.singletonList("com.example.boostscreen.game"), RunningApps.stopped());
        assertTrue(SettingsStore.getInstance().isRecentlyBoosted());
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CleanResultActivity.class.getName(), result.intent.getComponent().getClassName());
        // Mode 1 is the mode this screen passes for a boost, the same as the recent-boost shortcut
        // uses.
        assertEquals(1, result.intent.getIntExtra("extra_clean_mode", 0));
        assertEquals("已释放 200.0MB 内存", result.intent.getStringExtra("extra_junk_clean_info"));

        // closing the result page closes the boost screen
        shadowOf(activity).receiveResult(result.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
