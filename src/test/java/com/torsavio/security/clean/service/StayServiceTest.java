/*
 * Robolectric tests of StayService, started as if from the launcher. They cover the foreground
 * notification, whose five buttons must each reach their screen through SplashActivity with entry
 * point "Notification", and the blank placeholder that replaces it while the setting is off. They
 * also cover a full notification after a NotificationEnableEvent, two strong accelerometer
 * readings 300 ms apart opening BoostActivity, and the boot broadcast starting the service.
 * Finally, the manifest's RTPReceiver must turn an install into a scan that ends in a tappable
 * pass notification. The follow helper walks the splash and main hops that several of these checks
 * share.
 */
package com.torsavio.security.clean.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.torsavio.security.clean.ui.main.MainTests;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.scan.rtp.RTPReceiver;
import com.torsavio.security.clean.ui.scan.rtp.RTPShowPassActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.settings.SettingsActivity;
import com.torsavio.security.clean.ui.splash.SplashActivity;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Arrays;

import unnamed.NotificationEnableEvent;
import unnamed.SettingsStore;

/** The keep-alive service: its notification's buttons, shake-to-boost, the start at boot. */
@RunWith(RobolectricTestRunner.class)
public class StayServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test so that state in the ad loader, settings and coin mode starts the
        // same for each one.
        TorneRelAdLoader.reset();
        SettingsStore.getInstance().saveBoolean("privacy_confirmed", true);
        MainTests.setCoinMode(true);
        // the phone's accelerometer
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric has no sensors by default, so an accelerometer is added for the shake test
        // to find with getDefaultSensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    @After
    public void tearDown() {
        MainTests.closeAll();
    }

    private StayService start() {
        // Creates the service and sends it one start command (flags 0, start id 1) with the
        // launcher action, so tests see what a launcher start produces.
        return Robolectric.buildService(StayService.class, new Intent("action_awake_from_launcher")).create().startCommand(0, 1).get();
    }

    /** Follows the started activities from the splash screen until one is neither splash nor main. */
    private Intent follow(Intent intent) {
        // At most three hops. For example, splash opens main (hop 0), main opens ScanActivity (hop
        // 1), and hop 2 returns ScanActivity. If the chain is still on splash or main after three
        // hops, that intent is returned and the caller's class check fails.
        for (int i = 0; i < 3 && intent != null; i++) {
            String name = intent.getComponent().getClassName();
            if (!name.equals(SplashActivity.class.getName()) && !name.equals(MainActivity.class.getName())) {
                return intent;
            }
            // Main is opened through MainTests, while splash is built and fully set up directly;
            // either way the activity's own started-activity queue is then polled.
            Activity activity = name.equals(MainActivity.class.getName())
                    ? MainTests.open(intent).get()
                    : Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            Intent next = null;
            // Up to 100 steps of 100 ms, about 10 s of looper time, for the screen to start its
            // next activity; next stays null if it never does, and the walk ends.
            for (int t = 0; t < 100 && next == null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            intent = next;
        }
        return intent;
    }

    @Test
    public void theNotificationButtonsOpenTheirScreensThroughTheSplash() {
        StayService service = start();
        // The foreground notification must exist and carry FLAG_ONGOING_EVENT, checked by masking
        // the flags.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Inflating the RemoteViews into a throwaway parent yields real views whose click handlers
        // fire the buttons' pending intents.
        View bar = notification.contentView.apply(app, new FrameLayout(app));

        Object[][] buttons = {{R.id.btn_virus, ScanActivity.class}, {R.id.btn_junk_clean, JunkGuideActivity.class},
                {R.id.btn_boost, BoostActivity.class}, {R.id.btn_cooler, CoolActivity.class}, {R.id.btn_setting, SettingsActivity.class}};
        for (Object[] button : buttons) {
            // Clears the queue so the check below sees only the launch from this button's click.
            shadowOf(app).clearNextStartedActivities();
            bar.findViewById((Integer) button[0]).performClick();
            Intent splash = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            // The splash receives the entry point as an extra, and the screen follow reaches must
            // be the one paired with the button in the table.
            assertEquals("Notification", splash.getStringExtra("entry_point"));
            Intent screen = follow(splash);
            assertNotNull(screen);
            assertEquals(((Class<?>) button[1]).getName(), screen.getComponent().getClassName());
        }
    }

    @Test
    public void withTheNotificationOffOnlyABlankPlaceholderIsPosted() {
        SettingsStore.getInstance().setNotificationEnabled(false);
        StayService service = start();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // With the notification setting off, the foreground notification still exists, which the
        // dereference relies on, but it carries no content view.
        assertNull(notification.contentView);
    }

    @Test
    public void enablingTheNotificationLaterPostsTheFullOne() {
        SettingsStore.getInstance().setNotificationEnabled(false);
        StayService service = start();
        // what the settings screen does when the switch is turned on
        SettingsStore.getInstance().setNotificationEnabled(true);
        // Posting the event after the setting is turned on makes the running service replace its
        // placeholder; the test reads the last foreground notification straight after the post.
        EventBus.getDefault().post(new NotificationEnableEvent());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertNotNull(shown.contentView);
        // Ends the service's lifecycle inside the test, after its EventBus-driven update has been
        // checked.
        service.onDestroy();
    }

    @Test
    public void aShakeOpensBoostThroughTheSplash() {
        StayService service = start();
        shadowOf(app).clearNextStartedActivities();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The same strong reading is sent each time; its magnitude is about 31.95 (sqrt(900 + 25 +
        // 96.04)).
        float[] strong = {30f, 5f, 9.8f};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(strong).build());
        // A single strong reading is not a shake: nothing starts yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Robolectric's SystemClock.sleep advances the virtual clock, so the second reading lands
        // 300 ms after the first, and that pair opens the splash.
        SystemClock.sleep(300);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(strong).build());

        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("shake_boost", splash.getStringExtra("entry_point"));
        assertEquals(BoostActivity.class.getName(), follow(splash).getComponent().getClassName());

        // switched off in the settings, a shake does nothing
        SettingsStore.getInstance().saveBoolean("shake_boost_enable", false);
        // The 3000 ms gap keeps the pair below apart from the shake just handled, so only the
        // disabled setting explains why nothing starts.
        SystemClock.sleep(3000);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(strong).build());
        SystemClock.sleep(300);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(strong).build());
        assertNull(shadowOf(app).getNextStartedActivity());
        service.onDestroy();
    }

    @Test
    public void bootCompletedStartsTheService() {
        // The boot broadcast goes to receivers declared in the manifest, and idling the main
        // looper delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(StayService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aNewAppInstalledWithRealTimeProtectionOnIsScannedAndReported() throws Exception {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        notes.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        shadowOf(app.getPackageManager()).installPackage(notes);
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"));
        // the manifest's receiver of installs (Robolectric lists it, but does not hand a broadcast
        // with a package: URI to it, so the test hands it over as the system does)
        RTPReceiver receiver = null;
        // Keeps the last RTPReceiver among the receivers Robolectric matches for the intent,
        // failing below if none is declared.
        for (BroadcastReceiver declared : shadowOf(app).getReceiversForIntent(installed)) {
            if (declared instanceof RTPReceiver) {
                receiver = (RTPReceiver) declared;
            }
        }
        assertNotNull(receiver);

        // protection off: the install is not looked at
        SettingsStore.getInstance().saveBoolean("enable_real_time_protection", false);
        receiver.onReceive(app, installed);
        // With protection off, the receiver starts no service for the install.
        assertNull(shadowOf(app).getNextStartedService());

        SettingsStore.getInstance().saveBoolean("enable_real_time_protection", true);
        receiver.onReceive(app, installed);
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(StayService.class.getName(), scan.getComponent().getClassName());
        assertEquals("action_real_time_protection", scan.getAction());
        assertEquals("com.example.notes", scan.getStringExtra("rtp_package_name"));

        // Builds the service from the receiver's own intent, so the action and rtp_package_name
        // extra checked above are what start the scan.
        StayService service = Robolectric.buildService(StayService.class, scan).create().startCommand(0, 1).get();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 200 times, each advancing the looper 50 ms and sleeping 10 ms in real time
        // to give work off the main thread a chance to post the notification with id 20.
        for (int i = 0; i < 200 && shadowOf(nm).getNotification(20) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        Notification passed = shadowOf(nm).getNotification(20);
        assertNotNull(passed);

        // tapping it lists the passed app, through the splash route
        shadowOf(app).clearNextStartedActivities();
        // Sending the notification's pending intent launches the splash route that follow walks to
        // the pass list.
        passed.contentIntent.send();
        Intent list = follow(shadowOf(app).getNextStartedActivity());
        assertEquals(RTPShowPassActivity.class.getName(), list.getComponent().getClassName());
        // The pass list receives the scanned package names as a string-array-list extra, here only
        // the notes app.
        assertEquals(Arrays.asList("com.example.notes"), list.getStringArrayListExtra("extra_app_pass_app"));
    }
}
