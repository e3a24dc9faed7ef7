/*
 * Robolectric test of the app-lock guide. Five installed apps are marked locked through
 * CommLockInfoManager, with the is_lock setting saved as false. The guide must count them in its
 * subtitle, show them in its app grid and send the tap to the password screen. The lock_from extra
 * tells that screen where the request came from, and the guide finishes after handing off.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommLockInfoManager;
import unnamed.SettingsStore;

/** Pending: IntFeatureGuideActivity calls MainActivity (start chain). */
@RunWith(RobolectricTestRunner.class)
public class IntFeatureGuideActivityTest {

    @Test
    public void theGuideCountsTheLockedAppsAndLeadsToTheUnlockScreen() {
        for (String name : new String[]{"a", "b", "c", "d", "e"}) {
            // installApp makes each package known to the package manager, so the guide can show
            // it.
            installApp("com.example." + name, name);
            CommLockInfoManager.getInstance().setLocked("com.example." + name, true);
        }
        SettingsStore.getInstance().saveBoolean("is_lock", false);

        IntFeatureGuideActivity act = Robolectric.buildActivity(IntFeatureGuideActivity.class).setup().get();
        // The subtitle formats the locked count, 5 here, into str_applock_tips.
        assertEquals(act.getString(R.string.str_applock_tips, 5), act.tvSubTitle.getText().toString());
        // four icons and the "more" cell
        assertEquals(5, act.rlApps.getAdapter().getItemCount());

        act.tvSure.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(LockDeleteSelfPasswordAct.class.getName(), next.getComponent().getClassName());
        assertEquals("lock_from_lock_main_activity", next.getStringExtra("lock_from"));
        assertTrue(act.isFinishing());
    }
}
