/*
 * Drives ClockFragment inside a bare AppCompatActivity under Robolectric and checks what the user
 * sees and what each control changes. showClock is the shared setup that both tests call first: it
 * attaches the fragment and drains the main looper, so the fragment's views are filled before any
 * lookup. The first test compares the shown texts with the current time in the same formats and
 * flips the lock-screen switch against SettingsStore. The second opens the popup menu and follows
 * its settings entry until the activity finishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lock-screen clock: it shows the time and the date, its setting turns the charge lock screen
 * off in the settings, and its menu closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {

    private AppCompatActivity showClock() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ClockFragment()).commitNow();
        // Idling runs any work the fragment posted to the main thread before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTimeAndDateAndItsSettingTurnsTheLockScreenOff() {
        AppCompatActivity activity = showClock();

        Date now = new Date();
        // "H:mm" is a 24-hour hour without a leading zero, so 9:05 in the morning reads "9:05" and
        // 21:05 reads "21:05".
        assertEquals(new SimpleDateFormat("H:mm").format(now),
                ((TextView) activity.findViewById(R.id.current_time)).getText().toString());
        // The date and the full weekday name are separated by two spaces, and the fragment must
        // render them exactly so.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd  EEEE").format(now),
                ((TextView) activity.findViewById(R.id.weekview)).getText().toString());

        SwitchCompat lockSwitch = activity.findViewById(R.id.lock_screen_switch);
        // The switch must start checked; one click then has to leave the lock screen setting off
        // in SettingsStore.
        assertTrue(lockSwitch.isChecked());
        lockSwitch.performClick();
        assertFalse(SettingsStore.getInstance().isScreenLockEnabled());
    }

    @Test
    public void itsMenuClosesTheScreen() {
        AppCompatActivity activity = showClock();

        activity.findViewById(R.id.setting).performClick();
        // The popup is not in the activity's view tree, so it is fetched from the application
        // shadow, which records the latest PopupWindow shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.menu_settings).performClick();

        assertFalse(menu.isShowing());
        // Choosing the settings entry must both dismiss the popup and finish the host activity.
        assertTrue(activity.isFinishing());
    }
}
