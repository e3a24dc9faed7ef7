/*
 * Exercises the settings screen through its real preference rows. setUp registers an Events
 * collector on the default EventBus and builds the activity. row() finds a preference's row by
 * key, and choose() taps it and picks an entry from the list dialog it opens. The tests check
 * SettingsStore, the shown value and the events collected. One test rebuilds the activity to show
 * that choices come back from storage, and another follows the about row to AboutActivity.
 */
package com.torsavio.security.clean.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationEnableEvent;
import unnamed.SettingsStore;
import unnamed.TempUnitChangeEvent;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Collects each TempUnitChangeEvent and NotificationEnableEvent in the order posted; the tests
     * read got by index.
     */
    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(TempUnitChangeEvent event) {
            got.add(event);
        }

        @Subscribe
        public void on(NotificationEnableEvent event) {
            got.add(event);
        }
    }

    private final Events events = new Events();
    private ActivityController<SettingsActivity> controller;

    @Before
    public void setUp() {
        // Registered before the activity is built, so anything posted during setup would also land
        // in got; the first test expects exactly one event.
        EventBus.getDefault().register(events);
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        // The default bus is process-wide, so without this the collector would keep receiving
        // events from later tests.
        EventBus.getDefault().unregister(events);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(String key) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.settings_container);
        RecyclerView list = fragment.getListView();
        // The position comes from the adapter by key, so the tests do not depend on row order.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
        // EXACTLY specs give the list a real 1080 by 1920 size so rows get bound. A row outside
        // that area has no holder, and reading its itemView would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String value(String key) {
        // Reads the row's R.id.value view, where the current choice is shown.
        return ((TextView) row(key).findViewById(R.id.value)).getText().toString();
    }

    /** Taps the row, then the entry at index in the list dialog it opens. */
    private void choose(String key, int index) {
        row(key).performClick();
        idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick takes the item view, its position and its id; the index serves as both
        // position and id.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        idle();
    }

    @Test
    public void fahrenheitIsStoredWhereTheTemperatureIsReadAndShown() {
        assertEquals("\u2103", value("temp_unit"));

        choose("temp_unit", 1);

        assertEquals("\u2109", SettingsStore.getInstance().getTempUnit());
        assertEquals("\u2109", value("temp_unit"));
        // the notification toolbar is rebuilt for the new unit
        assertEquals(1, events.got.size());
        assertTrue(events.got.get(0) instanceof TempUnitChangeEvent);
    }

    @Test
    public void shakeLevelScanIntervalAndNotificationToolbarAreKept() {
        // Next, shake index 2 and interval index 0 are chosen, and a single click turns the
        // notification row off.
        assertEquals("中", value("shake_level_setting"));
        assertEquals("每天", value("schedule_scan_interval_day"));

        choose("shake_level_setting", 2);
        choose("schedule_scan_interval_day", 0);
        row("enable_notification").performClick();
        idle();

        assertEquals("2", SettingsStore.getInstance().getShakeLevelSetting());
        // what the scheduled scan reads: -1 is off
        assertEquals("-1", SettingsStore.getInstance().getString("schedule_scan_interval_day", "1"));
        assertFalse(SettingsStore.getInstance().isNotificationEnabled());
        // Index 0 must be the notification event, so neither list choice posted a collected event
        // type before it.
        assertTrue(events.got.get(0) instanceof NotificationEnableEvent);

        // The old activity is destroyed and a new one built, so the values shown next can only
        // come from storage.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        assertEquals("高", value("shake_level_setting"));
        assertEquals("关闭", value("schedule_scan_interval_day"));
    }

    @Test
    public void aboutOpensTheAboutPageWithItsVersion() {
        row("about").performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The version is read from the about screen's R.id.version_text view.
        assertEquals("1.0.8", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }
}
