/*
 * Runs the Wi-Fi boost screen on simulated main-looper time. It checks that the result screen
 * starts only after the timed steps end, between 3000 and 4600 ms, and that closing early starts
 * nothing. The intent the boost screen starts is then used to build BoostSceneResultActivity and
 * read its percentage.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Wi-Fi boost: three timed steps, then the result page with the optimised figure. */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedActivityTest {

    @Test
    public void theThreeStepsRunAndTheResultScreenShowsTheOptimisedFigure() {
        WifiSpeedActivity activity = Robolectric.buildActivity(WifiSpeedActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // At 3000 ms the steps are still running, so no activity has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // By 4600 ms in total the result screen has been started and the boost screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostSceneResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The result activity is built from the very intent the boost screen sent, so it sees the
        // same extras.
        BoostSceneResultActivity result = Robolectric.buildActivity(BoostSceneResultActivity.class, next).setup().get();
        String figure = result.speedNumTv.getText().toString();
        assertTrue(figure, figure.matches("\\d+%"));
        int percent = Integer.parseInt(figure.replace("%", ""));
        // The figure is an integer percentage from 10 to 49, and the tip repeats it, e.g.
        // "网络已优化23%".
        assertTrue(figure, percent >= 10 && percent <= 49);
        assertEquals("网络已优化" + figure, result.tipTv.getText().toString());
    }

    @Test
    public void closingDuringTheStepsOpensNoResultScreen() {
        WifiSpeedActivity activity = Robolectric.buildActivity(WifiSpeedActivity.class).setup().get();
        // Closing at 2000 ms falls inside the timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        activity.findViewById(R.id.close_iv).performClick();
        // 5000 more milliseconds go well past the 4600 ms at which the result would otherwise
        // start, so a late start would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
