/*
 * Checks the shortcut taken when a boost or a cooling happened a moment ago: marking the last time
 * in SettingsStore makes the screen start the result page straight away and finish. The mode extra
 * is 1 for boost and 2 for cooler.
 */
package com.torsavio.security.clean.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsStore;

/** Right after a boost or a cooling, the screens go straight to the result page. */
@RunWith(RobolectricTestRunner.class)
public class RecentBoostResultTest {

    @Test
    public void boostRightAfterABoostOpensTheResultInBoostMode() {
        // The mark has to come before setup, because the screen decides which way to go while it
        // is being created.
        SettingsStore.getInstance().markLastBoostTime();
        BoostActivity activity = Robolectric.buildActivity(BoostActivity.class).setup().get();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("extra_clean_mode", 0));
        // The result text is the "boosted" string resource, not a memory figure, because no scan
        // ran.
        assertEquals(activity.getString(com.data.stream.save.support.tool.R.string.boosted),
                result.getStringExtra("extra_junk_clean_info"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coolerRightAfterACoolingOpensTheResultInCoolerMode() {
        // Cooling uses its own timestamp, and its result carries mode 2.
        SettingsStore.getInstance().markLastCoolerTime();
        CoolActivity activity = Robolectric.buildActivity(CoolActivity.class).setup().get();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("extra_clean_mode", 0));
        assertTrue(activity.isFinishing());
    }
}
