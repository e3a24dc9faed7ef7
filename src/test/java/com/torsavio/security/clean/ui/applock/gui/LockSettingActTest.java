/*
 * Robolectric tests of the app-lock settings screen's auto-relock delay. A choice in the delay
 * list must be written to SettingsStore, must be seen through AppLockConfig, and must be shown
 * again as the preference summary.
 */
package com.torsavio.security.clean.ui.applock.gui;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.clickPreference;
import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppLockConfig;
import unnamed.LockSettingFragment;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class LockSettingActTest {

    /**
     * Opens the auto-lock preference's list dialog and clicks the row at position. It then drains
     * the main looper so the saves and the summary update triggered by the click have run before
     * any assertion.
     */
    private static void chooseDelay(LockSettingAct act, int position) {
        clickPreference(settings(act), LockSettingFragment.KEY_AUTO_LOCK);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built from the adapter for that position.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenAutoRelockDelayIsKept() {
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        chooseDelay(act, 2);

        // Position 2 is expected to mean five minutes: 5 × 60 × 1000 = 300000 ms. The read
        // defaults to 0, so a match proves the value was written.
        assertEquals(5 * 60 * 1000L, SettingsStore.getInstance().getLong("lock_apart_milliseconds", 0L));
        assertTrue(SettingsStore.getInstance().getBoolean("lock_auto_screen_time", false));
        // AppLockConfig must return the same values the store holds.
        assertEquals(5 * 60 * 1000L, AppLockConfig.getLockApartMilliseconds());
        assertTrue(AppLockConfig.isLockAutoScreenTime());

        // A fresh activity has to read the saved delay back to show the five-minute summary.
        LockSettingAct again = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        assertEquals(again.getString(R.string.lock_auto_relock_5min),
                settings(again).findPreference(LockSettingFragment.KEY_AUTO_LOCK).getSummary().toString());
    }

    @Test
    public void theLastChoiceTurnsTheDelayOff() {
        LockSettingAct act = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        // A nonzero delay is chosen first, so the later assertions prove the last choice actually
        // clears it.
        chooseDelay(act, 1);
        chooseDelay(act, 4);

        // The default -1 makes a read of 0 mean a written zero, not a missing key.
        assertEquals(0L, SettingsStore.getInstance().getLong("lock_apart_milliseconds", -1L));
        assertFalse(SettingsStore.getInstance().getBoolean("lock_auto_screen_time", true));
        assertFalse(AppLockConfig.isLockAutoScreenTime());
        assertEquals(act.getString(R.string.lock_auto_relock_at_once),
                settings(act).findPreference(LockSettingFragment.KEY_AUTO_LOCK).getSummary().toString());
    }
}
