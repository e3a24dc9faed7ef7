/*
 * Tests the notification-access guide against a TestScheduler that replaces RxJava's computation
 * scheduler, so its delay and its access poll advance only when the test moves the clock. The
 * first test follows the granted path. The enable button opens the notification-listener settings,
 * and 300 ms later the hint window starts. The poll stays quiet until this app's listener appears
 * in the secure setting, and then the guide relaunches itself. Handling that relaunch intent
 * finishes the guide, opens the cleaner and turns notification cleaning on. The second test checks
 * that backing out without access starts nothing and leaves the setting off.
 */
package com.torsavio.security.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.service.NotificationListener;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;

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
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationGuideActivityTest {

    private final TestScheduler clock = new TestScheduler();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the guide's delay and access poll run on this clock
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers, so the TestScheduler handler set in setUp does not
        // carry over into other tests in the same process.
        RxJavaPlugins.reset();
    }

    /** Takes the started activities (newest first) and gives their class names or actions. */
    private static String startedNames(NotificationGuideActivity guide, StringBuilder into, Intent[] guideRelaunch) {
        Intent next;
        while ((next = shadowOf(guide).getNextStartedActivity()) != null) {
            String name = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            into.append(name).append('\n');
            // Keeps the last relaunch of the guide found in the queue in guideRelaunch[0]. The
            // one-element array lets the caller read it back alongside the returned text.
            if (NotificationGuideActivity.class.getName().equals(name)) {
                guideRelaunch[0] = next;
            }
        }
        return into.toString();
    }

    @Test
    public void withoutAccessTheGuideAsksForItAndOpensTheCleanerOnceGranted() {
        ActivityController<NotificationGuideActivity> controller = Robolectric.buildActivity(NotificationGuideActivity.class).setup();
        NotificationGuideActivity guide = controller.get();
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.btn_enable).performClick();
        Intent settings = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        // the guide window over the settings page, after 300 ms
        clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
        // Idling the main looper after advancing the clock lets any work the delay posted to the
        // main thread run before the start queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent window = shadowOf(guide).getNextStartedActivity();
        assertEquals(AppUsgGuideWindowActivity.class.getName(), window.getComponent().getClassName());
        // Building the hint window from the started intent runs its setup as well. The drain that
        // follows empties the queue, so the null check after the next tick sees only new starts.
        Robolectric.buildActivity(AppUsgGuideWindowActivity.class, window).setup();
        Intent[] relaunch = new Intent[1];
        startedNames(guide, new StringBuilder(), relaunch);

        // not granted yet: the poll does nothing
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertNull(shadowOf(guide).getNextStartedActivity());

        // the user switches the app on in the system's list; the poll brings the guide back
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        startedNames(guide, new StringBuilder(), relaunch);
        assertNotNull(relaunch[0]);
        // Delivering the relaunch through newIntent is the step expected to finish the guide,
        // start the cleaner and enable notification cleaning.
        controller.newIntent(relaunch[0]);

        assertTrue(guide.isFinishing());
        assertTrue(startedNames(guide, new StringBuilder(), relaunch).contains(NotificationCleanerActivity.class.getName()));
        assertTrue(SettingsStore.getInstance().isNotificationCleanEnabled());
    }

    @Test
    public void leavingTheGuideWithoutAccessOpensNothing() {
        NotificationGuideActivity guide = Robolectric.buildActivity(NotificationGuideActivity.class).setup().get();
        guide.onBackPressed();

        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(SettingsStore.getInstance().isNotificationCleanEnabled());
    }
}
