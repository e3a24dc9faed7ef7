/*
 * Covers the charge lock screen from end to end using sticky battery broadcasts and screen-off
 * broadcasts on the application. The battery helper sets level, scale and plug state, and every
 * helper drains the looper so receivers and posted work have run before any assert. The screen's
 * text views, its view pager and its gauge buttons are read through their resource ids.
 */
package com.torsavio.security.clean.ui.chargelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import unnamed.SettingsStore;

/**
 * The charge lock screen: screen-off while charging opens it (through the screen receiver
 * StayService registers); it shows the time, the battery level and the memory use; swiping to the
 * first page unlocks it; its gauges open the saver, the cooler and the boost through the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeLockScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The scale is fixed at 100, so the level is read as a percentage; a plugged value of 0 means
     * the phone is on battery.
     */
    private void battery(int level, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Advances the clock by a second so the receiver's follow-up work, including starting the
        // lock screen, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ChargeLockActivity openLockScreen() {
        ChargeLockActivity activity = Robolectric.buildActivity(ChargeLockActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(ChargeLockActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void screenOffWhileChargingOpensTheLockScreenOnlyWhenChargingAndEnabled() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The receiver is registered here by hand, the way StayService would register it, so that
        // screen broadcasts reach it.
        app.registerReceiver(new ScreenStateReceiver(), filter);

        battery(60, 0);
        screenOff();
        // On battery a screen-off starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        battery(60, BatteryManager.BATTERY_PLUGGED_AC);
        screenOff();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeLockActivity.class.getName(), started.getComponent().getClassName());

        // Drains every start queued so far, so that the null check after turning the setting off
        // only sees new starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pending-intent start of the same screen
        }
        // Turning "enable_screen_lock" off stops the lock screen from opening even while charging.
        SettingsStore.getInstance().saveBoolean("enable_screen_lock", false);
        screenOff();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void showsTimeBatteryAndMemoryAndSwipingToTheFirstPageUnlocks() {
        battery(57, BatteryManager.BATTERY_PLUGGED_USB);
        ChargeLockActivity activity = openLockScreen();

        // The time is shown in 24-hour H:mm form, so 9:05 appears as "9:05".
        assertEquals(new SimpleDateFormat("H:mm").format(new Date()), text(activity, R.id.time));
        assertEquals("57%", text(activity, R.id.battery_level));
        assertTrue(text(activity, R.id.tvMemory).matches("\\d+%"));
        assertTrue(text(activity, R.id.tvTem).matches("\\d+°C"));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void itsGaugesOpenSaverCoolerAndBoostThroughTheSplash() {
        battery(80, BatteryManager.BATTERY_PLUGGED_USB);
        ChargeLockActivity activity = openLockScreen();

        // entries and ids are parallel arrays: each gauge, in order, must start the splash with
        // the matching intent_goto value.
        String[] entries = {"BatterySaver", "Cooler", "Boost"};
        int[] ids = {R.id.linEnergy, R.id.linTem, R.id.linMemory};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(entries[i], started.getStringExtra("intent_goto"));
        }
        // After the gauges have been clicked, the ivPoint1 indicator is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ivPoint1).getVisibility());
    }
}
