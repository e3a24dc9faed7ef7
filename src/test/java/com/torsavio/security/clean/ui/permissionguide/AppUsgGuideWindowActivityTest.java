/*
 * Checks that the hint window shows the text passed in its message extra and finishes itself five
 * seconds after opening, give or take 100 ms. The uptime is sampled before setup, and the main
 * looper is then idled to absolute uptimes on each side of the deadline.
 */
package com.torsavio.security.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppUsgGuideWindowActivityTest {

    @Test
    public void theHintShowsOverTheSettingsPageForFiveSeconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUsgGuideWindowActivity.class)
                .putExtra("msg_guide_window_show", "在列表中找到“手机安全管家”，打开“允许访问使用记录”");
        long opened = SystemClock.uptimeMillis();
        AppUsgGuideWindowActivity hint = Robolectric.buildActivity(AppUsgGuideWindowActivity.class, intent).setup().get();

        TextView message = hint.findViewById(R.id.guide_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("在列表中找到“手机安全管家”，打开“允许访问使用记录”", message.getText().toString());

        // (showing the hand's animation already moves the clock on)
        idleUntil(opened + 4900);
        assertFalse(hint.isFinishing());
        idleUntil(opened + 5100);
        assertTrue(hint.isFinishing());
    }

    /**
     * Idles only for the time still left before the target uptime, clamped at zero if the clock
     * has already passed it. For example, with the clock at opened + 300 and a target of opened +
     * 4900, it idles for 4600 ms.
     */
    private static void idleUntil(long uptime) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, uptime - SystemClock.uptimeMillis())));
    }
}
