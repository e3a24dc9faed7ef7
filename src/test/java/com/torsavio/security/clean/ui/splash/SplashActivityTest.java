/*
 * Drives SplashActivity under Robolectric through its first-start paths: declining consent,
 * accepting and walking the permission requests, the splash ad leading to the main screen, a later
 * start that skips the dialog, and the back key. A tracker listener registered in setUp records
 * the ids of shown ad units. setUp also resets the ad loader and clears
 * AppInitializer.initialized, so each test starts with no cached ads and uninitialized SDKs. The
 * helpers read the latest dialog and poll for the next started activity while moving the main
 * looper's clock forward.
 */
package com.torsavio.security.clean.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.HostDisplay;
import com.torsavio.security.clean.act.PermissionUI;
import com.torsavio.security.clean.service.KeepAliveService;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.ConfigManager;
import unnamed.ConfigManager2;

/** First start: the consent dialog, the permissions, the splash animation and ad, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Filled only by the tracker below and read by the splash-ad test to confirm that the splash's
     * unit was shown.
     */
    private final List<String> shownUnits = new ArrayList<>();
    private final SimpleTrackerListener tracker = new SimpleTrackerListener() {
        @Override
        public void onAdShown(TrackerInfo info) {
            shownUnits.add(info.getAdUnitId());
        }
    };

    /**
     * The tracker is a process-wide singleton, so registering here and unregistering in tearDown
     * keeps each test's list fed only by its own run. Clearing initialized lets the permission
     * test see it turn true.
     */
    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
        TorneRelAdsTracker.getInstance().registerListener(tracker);
        AppInitializer.initialized = false;
    }

    @After
    public void tearDown() {
        TorneRelAdsTracker.getInstance().unRegisterListener(tracker);
    }

    /**
     * Fails the test instead of returning null when no consent dialog is showing, so callers can
     * click its buttons directly.
     */
    private static AlertDialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** Runs the main looper until the activity starts another one (at most 10 s of app time). */
    private static Intent nextStarted(Activity activity) {
        // 100 rounds of 100 ms give the 10 s bound. The check runs before each clock advance, so
        // an activity that has already started is returned without moving time. Returns null when
        // nothing started, which callers assert on.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    @Test
    public void decliningTheConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the keep-alive service is started first, whatever the answer
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), service.getComponent().getClassName());

        AlertDialog dialog = consentDialog();
        assertEquals(splash.getString(R.string.consent_disagree), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's dismissal and finish are posted to the main looper, and idling runs them
        // before the state checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        // Declining leaves consent unstored and, as the next line checks, starts no other
        // activity.
        assertFalse(ConfigManager.getInstance(splash).isConfirmed());
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
    }

    @Test
    public void acceptingAsksForThePhoneThenTheStorageAndLocationPermissions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The positive button stores consent, which is checked once the posted work has run.
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConfigManager.getInstance(splash).isConfirmed());

        Intent ask = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionUI.class.getName(), ask.getComponent().getClassName());
        // The first request carries only READ_PHONE_STATE in the "extra_permissions" list.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), ask.getStringArrayListExtra("extra_permissions"));

        // the user allows the phone permission: the consented SDKs start and the next two are asked
        PermissionUI ui = Robolectric.buildActivity(PermissionUI.class, ask).setup().get();
        // The permission is granted in the shadow application before the result is delivered, so
        // any permission check the callback makes agrees with the grant it reports.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ui.onRequestPermissionsResult(291, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ui.isFinishing());
        assertTrue(AppInitializer.initialized);

        // The follow-up request is started from the splash and lists storage, then location, in
        // that order.
        Intent askMore = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionUI.class.getName(), askMore.getComponent().getClassName());
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION),
                askMore.getStringArrayListExtra("extra_permissions"));
    }

    @Test
    public void askingForPermissionsAlreadyGrantedReportsThemGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<List<String>> granted = new ArrayList<>();
        // The callback is static and must be set before the launch. The expectation is exactly one
        // call whose allowed list holds only the phone permission, with no PermissionUI needed
        // because the permission is already granted.
        PermissionUI.setCallback((allowed, refused, fromSettings) -> granted.add(allowed));
        PermissionUI.launchPermissionRequest(RuntimeEnvironment.getApplication(), Arrays.asList(Manifest.permission.READ_PHONE_STATE));
        assertEquals(Arrays.asList(Arrays.asList(Manifest.permission.READ_PHONE_STATE)), granted);
    }

    @Test
    public void withThePermissionsGrantedTheSplashAndItsAdRunThenTheMainScreenOpens() {
        // All three permissions are granted up front, so after consent no permission screen opens
        // and the first started activity is expected to be MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the splash animation plays once the window shows
        HostDisplay.makeVisible(splash);
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // nextStarted advances the clock in 100 ms steps, which lets the animation and the ad's
        // timers run.
        Intent main = nextStarted(splash);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(splash.adLoaded);
        // The splash ad's unit must show up among the units the tracker recorded as shown.
        assertTrue(shownUnits.contains(unnamed.Constants2.UuidConstants.getUuid6()));
    }

    @Test
    public void aLaterStartPlaysTheSplashWithoutAskingAndForwardsTheExtras() {
        // A stored "privacy_confirmed" value of true makes this a later start, so no dialog is
        // expected.
        unnamed.SettingsStore.getInstance().saveBoolean("privacy_confirmed", true);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        launch.putExtra("extra_next_activity", "some.Screen");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == null);

        Intent main = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The "extra_next_activity" value from the launch intent must arrive unchanged on the
        // main-screen intent.
        assertEquals("some.Screen", main.getStringExtra("extra_next_activity"));
    }

    @Test
    public void backIsIgnoredOnTheSplashUnlessTheRemoteSettingAllowsIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // By default the back press is swallowed and the activity keeps running.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // The remote value is read at press time: the same instance finishes once the key holds
        // "true", without being recreated.
        ConfigManager2.getInstance().putString("allow_back_on_splash_new", "true");
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
