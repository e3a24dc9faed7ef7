/*
 * Robolectric tests of the feature promo screen in its app-lock and notification-cleaner modes,
 * chosen by the guide_mode extra or by createIntent. RxJava's computation scheduler is swapped for
 * a TestScheduler in setUp. passTime then advances the screen's timers by exact amounts and drains
 * the main looper, where their results land. The notification test walks the whole path: a tap
 * asks for access, a guide window follows, a granted access is noticed in time and brings the
 * screen back, and the new intent opens the cleaner. The last test checks that leaving without
 * access shows the exit ad.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.ExitingActivity;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.torsavio.security.clean.ui.permissionguide.AppUsgGuideWindowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.SettingsStore;

/** The feature promos: app lock, and notification cleaning behind notification access. */
@RunWith(RobolectricTestRunner.class)
public class FeatureGuideActivityTest {

    /**
     * This is the virtual clock for all RxJava computation-scheduler work in these tests; its time
     * moves only through passTime.
     */
    private final TestScheduler clock = new TestScheduler();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the TestScheduler does not reach other tests.
        RxJavaPlugins.reset();
    }

    private void passTime(long millis) {
        // Advancing the virtual clock fires due timers on the computation scheduler, and idling
        // the main looper then runs whatever they posted there.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAppLockPromoOpensAppLock() {
        // guide_mode 0 selects the app-lock promo, and the clean mode and info extras are passed
        // as a caller would pass them.
        Intent intent = new Intent(app, FeatureGuideActivity.class)
                .putExtra("guide_mode", 0)
                .putExtra("extra_clean_mode", 1)
                .putExtra("extra_junk_clean_info", app.getString(R.string.boosted));
        FeatureGuideActivity activity = Robolectric.buildActivity(FeatureGuideActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.str_open_applock), activity.tvTitle.getText().toString());

        activity.findViewById(R.id.tvSure).performClick();
        assertEquals(LockMasterAct.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The promo finishes itself once it hands off to app lock.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNotificationPromoAsksForAccessAndOpensTheCleanerOnceGranted() {
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "NotificationAccessSettings";
        // Registers a settings activity for the notification-listener action so that this intent
        // resolves under Robolectric's package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), settings);
        ActivityController<FeatureGuideActivity> controller = Robolectric.buildActivity(FeatureGuideActivity.class,
                FeatureGuideActivity.createIntent(app, "", 0)).setup();
        FeatureGuideActivity activity = controller.get();
        assertEquals(app.getString(R.string.str_open_noti), activity.tvTitle.getText().toString());

        activity.findViewById(R.id.tvSure).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());
        // 500 ms after the request, the guide window is started.
        passTime(500);
        assertEquals(AppUsgGuideWindowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Listing this package's listener component in enabled_notification_listeners is how
        // access shows as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/unnamed.NotificationListener");
        // Within 200 ms of the grant, the screen notices it and starts itself again.
        passTime(200);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureGuideActivity.class.getName(), back.getComponent().getClassName());

        // Delivering that intent to the running activity is what opens the cleaner and switches
        // notification cleaning on.
        controller.newIntent(back);
        assertEquals(NotificationCleanerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SettingsStore.getInstance().isNotificationCleanEnabled());
    }

    @Test
    public void leavingTheNotificationPromoWithoutAccessShowsTheExitAd() {
        FeatureGuideActivity activity = Robolectric.buildActivity(FeatureGuideActivity.class,
                FeatureGuideActivity.createIntent(app, "", 0)).setup().get();
        // Loads the ad for this placement first, so that finishing has an exit ad to show.
        ActivityLauncher.loadAd(activity, Constants2.UuidConstants.getUuid11(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Back: the system asks the activity to finish (Activity.finishAfterTransition); on SDK 35
        // Robolectric's system side finishes it without asking, so the test asks as the system does
        activity.finishAfterTransition();
        assertEquals(ExitingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
