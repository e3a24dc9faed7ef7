/*
 * Robolectric tests of the lock list LockMasterAct, which shows one row with a lock switch for
 * each installed launcher app. Turning on a row's switch must set app_lock_state to true and write
 * is_locked = 1 for that package to the database file, so a fresh activity shows it still checked.
 * Turning off the last locked app must turn app_lock_state off again. The menu item must open
 * LockSettingAct.
 */
package com.torsavio.security.clean.ui.applock.gui;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommLockInfoManager;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class LockMasterActTest {

    @Before
    public void setUp() {
        // Stores is_lock as false before any activity is built, and the two installed apps give
        // the list the rows used below.
        SettingsStore.getInstance().saveBoolean("is_lock", false);
        installApp("com.example.chat", "Chat");
        installApp("com.example.album", "Album");
    }

    /**
     * Idles so the adapter has bound its rows, then finds the holder whose app name equals the
     * label; only laid-out children are searched, and a missing label fails the test.
     */
    private static RecyclerView.ViewHolder row(LockMasterAct act, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = act.findViewById(R.id.lock_app_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            TextView name = holder.itemView.findViewById(R.id.lock_app_name);
            if (label.contentEquals(name.getText())) {
                return holder;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static SwitchCompat lockSwitch(LockMasterAct act, String label) {
        return row(act, label).itemView.findViewById(R.id.lock_app_switch);
    }

    @Test
    public void anAppSwitchedOnStaysLockedAfterARestart() {
        LockMasterAct act = Robolectric.buildActivity(LockMasterAct.class).setup().get();
        assertFalse(lockSwitch(act, "Chat").isChecked());

        lockSwitch(act, "Chat").performClick();
        // The default false means this passes only if the switch click actually stored true.
        assertTrue(SettingsStore.getInstance().getBoolean("app_lock_state", false));

        // what a new process reads: the database file
        SQLiteDatabase db = SQLiteDatabase.openDatabase(act.getDatabasePath(CommLockInfoManager.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT package_name FROM comm_lock_info WHERE is_locked = 1", null)) {
            // Exactly one row may be locked, and it must be the chat app.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("com.example.chat", cursor.getString(0));
        } finally {
            db.close();
        }

        // A fresh activity has to rebuild the switches from stored state: Chat checked and Album
        // not.
        LockMasterAct again = Robolectric.buildActivity(LockMasterAct.class).setup().get();
        assertTrue(lockSwitch(again, "Chat").isChecked());
        assertFalse(lockSwitch(again, "Album").isChecked());
    }

    @Test
    public void switchingTheLastLockedAppOffTurnsTheAppLockOff() {
        LockMasterAct act = Robolectric.buildActivity(LockMasterAct.class).setup().get();
        lockSwitch(act, "Chat").performClick();
        lockSwitch(act, "Album").performClick();
        lockSwitch(act, "Chat").performClick();
        // Album is still locked after Chat is switched off, so the app lock stays on.
        assertTrue(SettingsStore.getInstance().getBoolean("app_lock_state", false));

        lockSwitch(act, "Album").performClick();
        // The default true means this passes only if false was stored; the album app must also
        // read back as unlocked.
        assertFalse(SettingsStore.getInstance().getBoolean("app_lock_state", true));
        assertFalse(CommLockInfoManager.getInstance().isLocked("com.example.album"));
    }

    @Test
    public void theMenuOpensTheLockSettings() {
        LockMasterAct act = Robolectric.buildActivity(LockMasterAct.class).setup().get();
        // Clicking the menu item goes through the options-menu path and must start the settings
        // screen.
        shadowOf(act).clickMenuItem(R.id.action_lock_settings);
        assertEquals(LockSettingAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
