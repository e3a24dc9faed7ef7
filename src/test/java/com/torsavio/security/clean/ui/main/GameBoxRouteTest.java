/*
 * Checks the two-step start chain for the game box. MainActivity.startGameBox started from a plain
 * host activity must open MainActivity. That main screen, built from the exact intent it received,
 * must then start GamePlayActivity. The second step uses only the intent captured from the host,
 * so it fails if the first step fails.
 */
package com.torsavio.security.clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torsavio.security.clean.earnmoney.idiom.GamePlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pending (start chain): the game box opens the idiom game through the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GameBoxRouteTest {

    @Test
    public void theGameBoxRouteOpensTheIdiomGame() {
        // A bare Activity is enough as the caller, because Robolectric records the intent it
        // starts rather than launching a screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.startGameBox(from);
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), game.getComponent().getClassName());
    }
}
