/*
 * Walks junk clean's usage-access gate end to end. With access off, the enable button must start
 * the system usage-access settings for a result and leave the guide open. Once access is switched
 * on and the activity pauses and resumes, as on return from settings, it must start
 * JunkCleanActivity, set RESULT_OK and finish. TrafficTests.setUsageAccess flips the access state
 * between the two halves.
 */
package com.torsavio.security.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.torsavio.security.clean.earnmoney.flow.TrafficTests;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Junk clean's usage-access gate. */
@RunWith(RobolectricTestRunner.class)
public class JunkGuideActivityTest {

    @Test
    public void asksForUsageAccessAndOpensJunkCleanOnceItIsGranted() {
        TrafficTests.setUsageAccess(false);
        ActivityController<JunkGuideActivity> controller = Robolectric.buildActivity(JunkGuideActivity.class).setup();
        JunkGuideActivity activity = controller.get();
        // Registers a resolvable settings activity for ACTION_USAGE_ACCESS_SETTINGS before the
        // click, so the intent the button builds has a target in the shadow package manager.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.UsageAccessSettings";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);

        activity.findViewById(com.data.stream.save.support.tool.R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.isFinishing());

        // Back from settings with access granted.
        TrafficTests.setUsageAccess(true);
        // Pause followed by resume mirrors coming back from the settings page, which is where the
        // guide is expected to check access again.
        controller.pause().resume();
        List<String> started = new ArrayList<>();
        // Drains every queued start, keeping the component class name or, for an implicit intent,
        // the action. The assertion then holds whatever else is started alongside
        // JunkCleanActivity, and prints the whole list if it fails.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(JunkCleanActivity.class.getName()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
