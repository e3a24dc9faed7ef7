/*
 * Runs the one-tap boost screen twice against fake running apps. The first run stops both apps and
 * reports their combined memory, and the second run, right after, frees only an app that was not
 * stopped before. The boost helper opens the screen, lets the scan run after the one-second rocket
 * animation, and then advances the clock to when the boosted message appears.
 */
package com.torsavio.security.clean.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import unnamed.ProcessMemoryShadow;
import unnamed.RunningApps;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessMemoryShadow.class)
public class OneTapBoostActivityTest {

    /**
     * Both runs share this helper, so each one opens a new screen and waits the same 1 s scan
     * delay and 6 s message delay.
     */
    private OneTapBoostActivity boost() throws InterruptedException {
        // the rocket scales in, then the scan runs
        OneTapBoostActivity activity = RunningApps.openAndScan(
                () -> Robolectric.buildActivity(OneTapBoostActivity.class).setup().get(), Duration.ofSeconds(1));
        // the boosted message comes 6 s after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    /**
     * Returns the first non-empty TextView text in a depth-first walk, or "" if there is none; it
     * is used to read the ad container's text.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void stopsTheRunningAppsShowsTheMemoryFreedThenTheAdAndASecondBoostFindsLess() throws Exception {
        new RunningApps()
                .app("com.example.onetap.game", "Game", 3001, 200 * 1024)
                .app("com.example.onetap.chat", "Chat", 3002, 100 * 1024)
                .start();

        OneTapBoostActivity first = boost();
        // 200 * 1024 and 100 * 1024 add up to the 300.0MB shown.
        assertEquals("已加速，释放 300.0MB", ((TextView) first.findViewById(R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.boost_message_container).getVisibility());
        assertEquals("Ad", findText(first.findViewById(R.id.ad_container)));
        // The apps are stopped in the order they were registered.
        assertEquals(Arrays.asList("com.example.onetap.game", "com.example.onetap.chat"), RunningApps.stopped());
        assertTrue(SettingsStore.getInstance().isRecentlyBoosted());

        // a boost right after: the apps just stopped have nothing to free yet, a newly opened one has
        new RunningApps()
                .app("com.example.onetap.game", "Game", 3001, 200 * 1024)
                .app("com.example.onetap.chat", "Chat", 3002, 100 * 1024)
                .app("com.example.onetap.news", "News", 3003, 50 * 1024)
                .start();
        // Game and Chat were just stopped and free nothing, so only News is stopped and only its
        // 50 * 1024 is reported, as 50.0MB.
        OneTapBoostActivity second = boost();
        assertEquals("已加速，释放 50.0MB", ((TextView) second.findViewById(R.id.message)).getText().toString());
        assertEquals(Arrays.asList("com.example.onetap.news"), RunningApps.stopped());
    }
}
