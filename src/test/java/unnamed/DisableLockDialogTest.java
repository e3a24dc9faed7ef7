/*
 * Checks the dialog DisableLockDialog shows. Tapping its positive button must leave SettingsStore
 * reporting the screen lock off and the host activity finishing; the negative button must leave
 * both unchanged. Each test builds a bare AppCompatActivity, shows the dialog through that
 * activity's fragment manager, and drains the main looper so a click's effects land before the
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lock screen menu's "turn off" dialog: confirming stores the lock screen as off and closes
 * the screen; cancelling leaves both.
 */
@RunWith(RobolectricTestRunner.class)
public class DisableLockDialogTest {

    private AlertDialog show(AppCompatActivity activity) {
        DisableLockDialog dialog = DisableLockDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "disable_dialog");
        // show() only commits a fragment transaction; idling the main looper runs it, so the
        // dialog has been created before getDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void turningOffStoresTheSettingAndClosesTheScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        show(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle again so anything the click posted to the main thread, such as finishing the
        // activity, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(SettingsStore.getInstance().isScreenLockEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingKeepsTheLockScreenOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        show(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SettingsStore.getInstance().isScreenLockEnabled());
        assertFalse(activity.isFinishing());
    }
}
