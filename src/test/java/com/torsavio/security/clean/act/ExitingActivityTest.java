/*
 * Checks ExitingActivity against the ad loader's state. With the exit interstitial preloaded under
 * getUuid11, the screen shows and closes it, then finishes 1.5 s of looper time later. With no ad
 * ready, it finishes during setup. The reset in setUp clears loader state, so whether an ad is
 * ready depends only on the current test. Page start and stop reports are read back from
 * Robolectric's captured log.
 */
package com.torsavio.security.clean.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class ExitingActivityTest {

    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
    }

    private void preloadExitInterstitial() {
        // as the auto-boost screen does before it opens ExitingActivity
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain activity serves as the host context; idling the main looper afterwards runs the
        // load's posted work, so isAdReady can turn true.
        ActivityLauncher.loadAd(host, Constants2.UuidConstants.getUuid11(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ActivityLauncher.isAdReady(host, Constants2.UuidConstants.getUuid11()));
    }

    @Test
    public void showsTheInterstitialAndFinishesAfterItCloses() {
        preloadExitInterstitial();

        // The activity is not finishing right after setup, and the ad is still ready until the
        // idle below, so the show runs in work posted to the main looper.
        ExitingActivity exiting = Robolectric.buildActivity(ExitingActivity.class).setup().get();
        assertFalse(exiting.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // shown and closed; the screen goes 1.5 s later
        assertFalse(ActivityLauncher.isAdReady(exiting, Constants2.UuidConstants.getUuid11()));
        assertFalse(exiting.isFinishing());
        // Moves the looper clock forward 1500 ms, which runs the finish that was delayed after the
        // ad closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(exiting.isFinishing());
    }

    @Test
    public void finishesAtOnceWithoutAReadyInterstitial() {
        ExitingActivity exiting = Robolectric.buildActivity(ExitingActivity.class).setup().get();
        // After the reset no interstitial was loaded, so finish is already called inside setup,
        // with no idle needed.
        assertTrue(exiting.isFinishing());
    }

    @Test
    public void reportsThePageStartOnResumeAndItsStopOnPause() {
        preloadExitInterstitial();
        SettingsStore.getInstance().saveBoolean("privacy_confirmed", true);
        ActivityController<ExitingActivity> controller = Robolectric.buildActivity(ExitingActivity.class).setup();
        assertEquals("page start : ExitingActivity", lastPageLog());
        controller.pause();
        assertEquals("page stop : ExitingActivity", lastPageLog());
    }

    /**
     * Returns the last log message that starts with "page ", or null when there is none. For logs
     * [page start, page stop] it gives "page stop", so earlier reports never satisfy the pause
     * check.
     */
    private static String lastPageLog() {
        List<String> pages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.startsWith("page ")) {
                pages.add(item.msg);
            }
        }
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }
}
