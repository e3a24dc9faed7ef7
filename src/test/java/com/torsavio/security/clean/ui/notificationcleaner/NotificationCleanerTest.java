/*
 * Tests the notification cleaner end to end under Robolectric. setUp grants listener access
 * through the secure setting, installs two launchable packages and connects a NotificationListener
 * service by hand. Helpers post notifications into the listener's shadowed active list, read the
 * shade back as package:id strings, and turn apps on through the settings screen's toggle and
 * rows. The tests check which notifications leave the shade, the summary posted under
 * NotificationCleaner.SUMMARY_ID, the cleaner screen's list and its Clean all, and how the toggle
 * and the per-app ticks change what is taken in.
 */
package com.torsavio.security.clean.ui.notificationcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.service.NotificationListener;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.torsavio.security.clean.ui.notificationcleaner.notificationcleansetting.NotificationCleanSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.NotificationCleaner;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    /**
     * Two installed test packages. Only Chat is ever ticked for cleaning; Shop serves as the app
     * that is switched off.
     */
    private static final String CHAT = "com.example.chat";
    private static final String SHOP = "com.example.shop";

    private Application app;
    private NotificationListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // access granted, as the system's settings page records it
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        install(CHAT, "Chat");
        install(SHOP, "Shop");
        // Runs AsyncTask work on the calling thread, so that work finishes inside the call that
        // started it, before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The service is created and marked connected by hand. The second test relies on this
        // connection when turning the cleaner on sweeps the shade.
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
    }

    /**
     * Gives the package a non-localized label and a MAIN/LAUNCHER activity. switchOn and the
     * second test find the app in the settings rows by that label.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** The app posts a notification: it lands in the shade and the listener hears of it. */
    private StatusBarNotification post(String pkg, int id, String title, String text, boolean ongoing) {
        Notification notification = new NotificationCompat.Builder(app, "default")
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(text)
                .setOngoing(ongoing).build();
        // Package and op package share the same name, the tag is null, and the uid and user come
        // from this process, so the notification is identified by package and id, as shade()
        // prints it.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // The notification is added to the active list before the callback runs. Adding it
        // afterwards would put back a notification the listener had already removed.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    /**
     * Lists active notifications as package:id in the listener's order, for example
     * com.example.shop:2.
     */
    private List<String> shade() {
        List<String> packages = new ArrayList<>();
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            packages.add(sbn.getPackageName() + ":" + sbn.getId());
        }
        return packages;
    }

    /**
     * Measures and lays out at 480 by 2000 so rows exist as children. The callers walk getChildAt,
     * which sees only rows that have been laid out.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Opens the settings, turns the cleaner on and ticks the named apps. */
    private NotificationCleanSettingActivity switchOn(String... labels) {
        NotificationCleanSettingActivity settings = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        // Idles the main looper so work posted during setup has run before the toggle and rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat toggle = settings.findViewById(R.id.notification_toggle);
        // Clicks the toggle only when it is off, so switchOn leaves an already enabled cleaner on.
        if (!toggle.isChecked()) {
            toggle.performClick();
        }
        RecyclerView apps = laidOut(settings.findViewById(R.id.recycler_view));
        // Each label must match at least one laid-out row, or the test fails with the message
        // "label listed". Every matching row's tick is clicked.
        for (String label : labels) {
            boolean found = false;
            for (int i = 0; i < apps.getChildCount(); i++) {
                View row = apps.getChildAt(i);
                if (label.contentEquals(((TextView) row.findViewById(R.id.app_name)).getText())) {
                    row.findViewById(R.id.switch_compat).performClick();
                    found = true;
                }
            }
            assertTrue(label + " listed", found);
        }
        return settings;
    }

    @Test
    public void aSwitchedOnAppsNotificationIsTakenInListedAndCleanAllEmptiesTheList() {
        // Only Chat is ticked, so of the two posts below only Chat's notification should be taken
        // in.
        switchOn("Chat");

        post(CHAT, 1, "Anna", "Dinner at 7?", false);
        post(SHOP, 2, "Sale", "50% off", false);

        // Chat's notification left the shade, Shop (switched off) keeps its own
        assertEquals(Arrays.asList(SHOP + ":2"), shade());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Taking a notification in makes the cleaner post its own summary under SUMMARY_ID.
        assertNotNull(shadowOf(nm).getNotification(NotificationCleaner.SUMMARY_ID));

        NotificationCleanerActivity cleaner = Robolectric.buildActivity(NotificationCleanerActivity.class).setup().get();
        RecyclerView list = laidOut(cleaner.findViewById(R.id.recycler_view));
        // The list holds just the one notification taken in, showing its title and text, and the
        // empty view is hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Anna", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Dinner at 7?", ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(View.GONE, cleaner.findViewById(R.id.tv_empty).getVisibility());

        // Clean all empties the adapter, shows the empty view and cancels the summary.
        cleaner.findViewById(R.id.btn_clean_all).performClick();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cleaner.findViewById(R.id.tv_empty).getVisibility());
        assertNull(shadowOf(nm).getNotification(NotificationCleaner.SUMMARY_ID));
        // still empty when the screen opens again
        NotificationCleanerActivity again = Robolectric.buildActivity(NotificationCleanerActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theCleanerKeepsOngoingOwnAndSwitchedOffNotificationsAndSweepsTheShadeWhenTurnedOn() {
        // Chat switched on while the cleaner itself is off: its notification stays
        NotificationCleaner.getInstance(app).setWhite(CHAT, true);
        post(CHAT, 1, "Anna", "Hello", false);
        assertEquals(Arrays.asList(CHAT + ":1"), shade());

        // turning the cleaner on sweeps what is in the shade through the connected listener
        switchOn();
        assertTrue(SettingsStore.getInstance().isNotificationCleanEnabled());
        assertEquals(Collections.emptyList(), shade());

        // an ongoing one (the user can't clear it) and the app's own stay
        post(CHAT, 2, "Call", "In progress", true);
        post(app.getPackageName(), 3, "Own", "Own", false);
        // Both notifications remain, in posting order.
        assertEquals(Arrays.asList(CHAT + ":2", app.getPackageName() + ":3"), shade());

        // unticking the app in the settings stops the cleaning of it
        NotificationCleanSettingActivity settings = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView apps = laidOut(settings.findViewById(R.id.recycler_view));
        // Finds Chat's tick by the row's label. The tick starts checked because of the earlier
        // setWhite.
        CheckBox chat = null;
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if ("Chat".contentEquals(((TextView) row.findViewById(R.id.app_name)).getText())) {
                chat = row.findViewById(R.id.switch_compat);
            }
        }
        assertTrue(chat.isChecked());
        // After Chat is unticked, Chat's next post stays in the shade.
        chat.performClick();
        post(CHAT, 4, "Anna", "Again", false);
        assertTrue(shade().contains(CHAT + ":4"));

        // the cleaner switched off: its count leaves the shade, nothing more is taken in
        NotificationCleaner.getInstance(app).setWhite(CHAT, true);
        ((SwitchCompat) settings.findViewById(R.id.notification_toggle)).performClick();
        // The toggle click turns the cleaner off in SettingsStore and cancels the summary.
        assertFalse(SettingsStore.getInstance().isNotificationCleanEnabled());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(nm).getNotification(NotificationCleaner.SUMMARY_ID));
        post(CHAT, 5, "Anna", "Still there", false);
        assertTrue(shade().contains(CHAT + ":5"));
    }
}
