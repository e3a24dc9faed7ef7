/*
 * Sends power, battery-change, battery-low and battery-okay broadcasts and checks the charge
 * values the receivers write to the "settings" preferences, along with the EventBus events they
 * post. The test subscribes itself to EventBus and records every event in the events list in the
 * order it arrives, so tests can check order and count. Battery state is sent as sticky
 * broadcasts, so later receivers still see the most recent one.
 */
package com.torsavio.security.clean.ui.chargelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatteryLowEvent;
import unnamed.BatteryOkayEvent;
import unnamed.BatteryStatus;
import unnamed.HideSmartLockEvent;

/**
 * Charging state: the power and battery broadcasts reach the receivers as the app joins them (the
 * manifest's USB and battery-low/okay receivers, and the battery-change receiver StayService
 * registers), which record the charge in the settings and post the battery events.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStateTest {
    private Application app;
    private SharedPreferences settings;
    /**
     * Filled in arrival order by the subscriber methods below; it is an instance field, so each
     * test starts with it empty.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Both receivers keep static state, so it is reset before each test to stop one test's
        // plug state or last level from carrying into the next.
        UsbConnectionReceiver.connected = false;
        BatteryInfoReceiver.lastLevel = -1;
        // Registering in setUp and unregistering in tearDown keeps a finished test instance from
        // receiving the events of later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(BatteryStatus status) {
        events.add(status);
    }

    @Subscribe
    public void onEvent(HideSmartLockEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(BatteryLowEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(BatteryOkayEvent event) {
        events.add(event);
    }

    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A sticky broadcast stays behind after delivery, so a receiver handling a later power
     * broadcast can still read the battery level from it.
     */
    private void sticky(Intent intent) {
        app.sendStickyBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plugAndUnplugRecordTheChargeAndCloseTheLockScreen() throws Exception {
        // The level is taken from the sticky battery Intent at the moment power connects, which is
        // why 40 becomes the start percent.
        sticky(battery(40, BatteryManager.BATTERY_PLUGGED_USB));
        broadcast(new Intent(Intent.ACTION_POWER_CONNECTED));

        assertTrue(settings.getBoolean("is_charging", false));
        assertEquals(40, settings.getInt("battery_start_percent", -1));
        long start = settings.getLong("charging_start_time", 0);
        assertTrue(start > 0);

        // Five milliseconds of sleep ensures the end time is strictly later than the start time in
        // milliseconds.
        Thread.sleep(5);
        sticky(battery(85, 0));
        broadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));

        assertFalse(settings.getBoolean("is_charging", true));
        assertEquals(85, settings.getInt("battery_end_percent", -1));
        assertTrue(settings.getLong("charging_end_time", 0) > start);
        // Unplugging posts HideSmartLockEvent as the last event, which closes the lock screen.
        assertTrue(events.get(events.size() - 1) instanceof HideSmartLockEvent);
    }

    @Test
    public void batteryChangesArePostedAndMarkTheStartAndTheFullTimeOnce() throws Exception {
        // As StayService registers it: battery changes reach only runtime receivers.
        app.registerReceiver(new BatteryInfoReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The first change while plugged starts the charge: the level goes into the event and the
        // start percent, and the full time stays 0 because 97 is not full.
        sticky(battery(97, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals(97, ((BatteryStatus) events.get(0)).level);
        assertTrue(settings.getBoolean("is_charging", false));
        assertEquals(97, settings.getInt("battery_start_percent", -1));
        long start = settings.getLong("charging_start_time", 0);
        assertEquals(0, settings.getLong("charging_ok_time", 0));

        Thread.sleep(5);
        // Reaching 100 while still plugged stamps the full time once.
        sticky(battery(100, BatteryManager.BATTERY_PLUGGED_AC));
        long full = settings.getLong("charging_ok_time", 0);
        assertTrue(full > start);

        // Later changes during the same charge move neither the start nor the full time.
        Thread.sleep(5);
        sticky(battery(100, BatteryManager.BATTERY_PLUGGED_AC));
        assertEquals(start, settings.getLong("charging_start_time", 0));
        assertEquals(97, settings.getInt("battery_start_percent", -1));
        assertEquals(full, settings.getLong("charging_ok_time", 0));
        // Three battery changes gave three recorded events; the repeated 100 left the start and
        // the full time alone but still posted.
        assertEquals(3, events.size());
    }

    @Test
    public void batteryChangesOnBatteryPowerStartNoCharge() {
        app.registerReceiver(new BatteryInfoReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // A full level on battery is not a charge, so none of the charge values are set.
        sticky(battery(100, 0));

        assertFalse(settings.getBoolean("is_charging", false));
        assertEquals(0, settings.getLong("charging_start_time", 0));
        assertEquals(0, settings.getLong("charging_ok_time", 0));
    }

    @Test
    public void lowAndOkayBatteryPostTheirEvents() {
        broadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        broadcast(new Intent(Intent.ACTION_BATTERY_OKAY));

        // Low and okay each post their own event, in the order they were sent.
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof BatteryLowEvent);
        assertTrue(events.get(1) instanceof BatteryOkayEvent);
        // rising past the low mark is not a full charge
        assertEquals(0, settings.getLong("charging_ok_time", 0));
    }
}
