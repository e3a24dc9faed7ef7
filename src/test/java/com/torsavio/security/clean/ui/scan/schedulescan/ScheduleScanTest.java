/*
 * Follows the scheduled scan from the stored interval to the scan screen. The interval preference
 * writes to SettingsStore, and the single repeating alarm aimed at ScheduleScanReceiver must
 * follow it. Firing that alarm leads to ScheduleScanActivity, whose dialog starts ScanActivity.
 * The receiver is also called directly to check the cases where it starts nothing.
 */
package com.torsavio.security.clean.ui.scan.schedulescan;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.widgets.preference.ScheduleScanListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import unnamed.SettingsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Fails unless exactly one alarm is scheduled and its PendingIntent targets
     * ScheduleScanReceiver. Each call therefore also proves that an interval change replaced the
     * alarm rather than adding a second.
     */
    private ShadowAlarmManager.ScheduledAlarm scanAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(ScheduleScanReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    @Test
    public void theIntervalPreferenceIsKeptAndTheScanAlarmFollowsIt() {
        // set at app start, every day (the default) at the start hour
        assertEquals(AlarmManager.INTERVAL_DAY, scanAlarm().interval);
        // The trigger time is read in the default time zone, which Calendar.getInstance uses, and
        // its hour must be 14.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scanAlarm().triggerAtTime);
        assertEquals(14, at.get(Calendar.HOUR_OF_DAY));

        // An AndroidX preference persists only when a PreferenceManager is attached, which adding
        // it to this manager's screen does. Entries and values pair by index.
        PreferenceManager manager = new PreferenceManager(app);
        PreferenceScreen screen = manager.createPreferenceScreen(app);
        ScheduleScanListPreference preference = new ScheduleScanListPreference(app);
        preference.setKey("schedule_scan_interval_day");
        preference.setEntries(new String[]{"关闭", "每天", "每2天", "每3天"});
        preference.setEntryValues(new String[]{"-1", "1", "2", "3"});
        screen.addPreference(preference);

        // Three days is 3 × 86,400,000 = 259,200,000 ms, expected both in SettingsStore and as the
        // new alarm interval.
        preference.setValue("3");
        assertEquals("3", SettingsStore.getInstance().getString("schedule_scan_interval_day", ""));
        assertEquals(3 * AlarmManager.INTERVAL_DAY, scanAlarm().interval);

        // -1 must cancel the alarm, not reschedule it.
        preference.setValue("-1");
        assertEquals("-1", SettingsStore.getInstance().getString("schedule_scan_interval_day", ""));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void whenAScanIsDueTheScanDialogOpensAndScanNowStartsTheScan() {
        // Set first, since the last test shows the receiver starts nothing until privacy is
        // confirmed.
        SettingsStore.getInstance().saveBoolean("privacy_confirmed", true);

        // fireAlarm sends the alarm's PendingIntent to the receiver, and the start it makes is
        // recorded on the application.
        alarms().fireAlarm(scanAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScheduleScanActivity.class.getName(), started.getComponent().getClassName());

        // Built from the exact intent the receiver sent.
        ScheduleScanActivity activity = Robolectric.buildActivity(ScheduleScanActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReceiverDoesNothingWhenTheIntervalIsOffOrTheAppIsNotReady() {
        // An empty intent leaves only stored settings to decide. First privacy is unconfirmed,
        // then it is confirmed but the interval is -1, and neither case may start an activity.
        ScheduleScanReceiver receiver = new ScheduleScanReceiver();

        // not ready: the user has not agreed to the privacy terms yet
        receiver.onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingsStore.getInstance().saveBoolean("privacy_confirmed", true);
        SettingsStore.getInstance().saveString("schedule_scan_interval_day", "-1");
        receiver.onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
