/*
 * Exercises the auto-boost popup ABC and the boost page ABA it opens: running out the countdown or
 * clicking boost opens ABA, cancel opens nothing. The countdown length comes from the
 * "auto_boost_configure" remote config and is capped. ABA is opened with the Intent ABC started,
 * and the test checks the percentage it shows, its ad text, the boost count and time kept in
 * SettingsStore, and its close button leading to the red-packet screen.
 */
package com.torsavio.security.clean.ui.autoboost.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ConfigManager2;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class AutoBoostPopupTest {

    /**
     * Moves the main looper clock forward by the given milliseconds and runs every task that falls
     * due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first TextView with non-empty text. A TextView with empty text
     * yields "", which its parent treats as not found, so the search goes on to the next sibling.
     * It returns "" when nothing under the view has text.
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
    public void countdownRunsOutAndTheBoostPageOpensByItself() {
        // Robolectric plays an animation through while the screen comes up: the 3 s countdown
        // runs out
        ABC popup = Robolectric.buildActivity(ABC.class).setup().get();
        // With the countdown run out the boost button reads 0s, the popup finishes, and ABA is
        // started without any click.
        assertEquals("一键加速（0s）", text(popup, R.id.boost));
        assertTrue(popup.isFinishing());
        assertEquals(ABA.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boostOpensTheBoostPageWithItsFigures() {
        // Stops at resume without the visible step that setup() adds, then clicks boost directly.
        ABC popup = Robolectric.buildActivity(ABC.class).create().start().resume().get();
        // the scan animation (lottie/as.json) plays
        assertNotNull(popup.lottieView.getComposition());
        popup.findViewById(R.id.boost).performClick();
        assertTrue(popup.isFinishing());
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(ABA.class.getName(), next.getComponent().getClassName());

        // the page frees 85-94 % (its animation plays through), then shows 15-24 % improved
        ABA page = Robolectric.buildActivity(ABA.class, next).setup().get();
        // The whole text must match, with the digits captured; for example "已提升 19%" gives 19,
        // which lies within 15 to 24.
        Matcher improved = Pattern.compile("已提升 (\\d+)%").matcher(text(page, R.id.tvProgressShow));
        assertTrue(improved.matches());
        int percent = Integer.parseInt(improved.group(1));
        assertTrue(percent >= 15 && percent <= 24);
        assertEquals("Ad", findText(page.findViewById(R.id.adContainer)));
        // Opening the page counted one auto boost and stamped its time, so both store values move
        // from their defaults.
        assertEquals(1, SettingsStore.getInstance().getCurrentAutoBoostCount());
        assertTrue(SettingsStore.getInstance().getLastAutoBoostTime() > 0);

        // the boost animation (lottie/ab.json) plays
        assertNotNull(page.lottieView.getComposition());

        // the close button has come (3 s); closing opens what follows the boost
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_wifi_close).getVisibility());
        page.findViewById(R.id.rl_wifi_close).performClick();
        assertTrue(page.isFinishing());
        assertEquals(OutSceneRedPacketDialogActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesThePopupAndNoBoostFollows() {
        // a remote countdown over 10 s is cut to 10 s
        ConfigManager2.getInstance().putString("auto_boost_configure", "{\"e\":1,\"cd\":20000}");
        ABC popup = Robolectric.buildActivity(ABC.class).create().start().resume().get();
        assertEquals(10000, popup.countdownAnimator.getDuration());

        popup.findViewById(R.id.cancel).performClick();
        assertTrue(popup.isFinishing());
        // Runs the clock past the 10 s cap, so a countdown that had not been cancelled would have
        // started ABA by now.
        idle(11000);
        assertNull(shadowOf(popup).getNextStartedActivity());
        assertEquals(0, SettingsStore.getInstance().getCurrentAutoBoostCount());
    }
}
