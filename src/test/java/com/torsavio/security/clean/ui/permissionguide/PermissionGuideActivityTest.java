/*
 * Exercises PermissionGuideActivity built from a PermissionGuideInfo extra in three forms: a
 * full-page usage-access guide, a dialog form for notification access, and a usage-access guide
 * where no settings page resolves. RxJava's computation scheduler is replaced by a TestScheduler.
 * passTime advances that scheduler and then idles the main looper, so delayed hint starts and
 * access polls run only on demand. The AppOpsManager shadow's mode for OPSTR_GET_USAGE_STATS is
 * toggled to play the user granting access.
 */
package com.torsavio.security.clean.ui.permissionguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.permissionguide.PermissionGuideInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    private final TestScheduler clock = new TestScheduler();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Starts the guide with the given info under the permission_guide_info extra and runs it
     * through setup, so its views exist when the caller inspects them.
     */
    private ActivityController<PermissionGuideActivity> open(PermissionGuideInfo info) {
        Intent intent = new Intent(app, PermissionGuideActivity.class).putExtra("permission_guide_info", info);
        return Robolectric.buildActivity(PermissionGuideActivity.class, intent).setup();
    }

    /**
     * Makes ACTION_USAGE_ACCESS_SETTINGS resolve to a settings activity. The third test leaves
     * this out, so the intent has no target and the guide must show a notice instead of starting
     * anything.
     */
    private void usageAccessSettingsExist() {
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
    }

    /**
     * Moves the TestScheduler first and then drains the main looper, so work the delayed step
     * posts back to the main thread runs within the same call.
     */
    private void passTime(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void usageAccessGuideAsksForTheAccessAndContinuesOnceGranted() {
        usageAccessSettingsExist();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Starts from MODE_IGNORED so the guide sees usage access as not yet granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        // With the arguments (1, 1, 2), the guide must show the junk-file top message and the
        // usage-access grant line, as the two text checks below require.
        ActivityController<PermissionGuideActivity> controller = open(new PermissionGuideInfo(1, 1, 2));
        PermissionGuideActivity activity = controller.get();
        assertEquals(app.getString(R.string.permission_guide_junk_file_top_msg_1),
                ((TextView) activity.findViewById(R.id.tv_top_msg1)).getText().toString());
        assertEquals(app.getString(R.string.permission_guide_grant_app_usage),
                ((TextView) activity.findViewById(R.id.tv_bottom_msg1)).getText().toString());

        activity.findViewById(R.id.btn_enable).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        // the hint comes up over the settings page
        passTime(500);
        // The hint is expected after 500 ms of scheduler time. Its message extra must be the
        // data-usage guide string formatted with the app name.
        Intent hint = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUsgGuideWindowActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals(app.getString(R.string.al_data_usage_guide_msg, app.getString(R.string.app_name)),
                hint.getStringExtra("msg_guide_window_show"));

        // not granted yet: the guide waits
        passTime(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Switching the op to MODE_ALLOWED plays the user enabling access. After 1000 ms with
        // nothing started while the op was ignored, 200 more ms must be enough for the poll to
        // notice and relaunch the guide.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        passTime(200);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), back.getComponent().getClassName());

        // back from settings: the caller goes on to the feature
        controller.newIntent(back);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void dialogFormNamesTheAccessAndCancelEndsTheGuide() {
        // The arguments (0, 0, 0) select the dialog form for notification access. The looper is
        // idled so the dialog fragment tagged dialog_permissionGuide is attached before it is
        // looked up.
        PermissionGuideActivity activity = open(new PermissionGuideInfo(0, 0, 0)).get();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionGuideDialog dialog = (PermissionGuideDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog_permissionGuide");
        assertEquals(app.getString(R.string.permission_guide_grant_notif_access),
                ((TextView) dialog.getView().findViewById(R.id.permission_dialog_title)).getText().toString());

        dialog.getView().findViewById(R.id.permission_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Only checks that the result is not RESULT_OK, so either a cancel code or no result set
        // at all passes.
        assertFalse(shadowOf(activity).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void withoutAUsageAccessPageTheUserIsToldAndNothingStarts() {
        // The arguments (1, 1, 3) with no usage-access settings registered. Clicking enable must
        // show an AlertDialog with the not-available message, and even after 1000 ms of scheduler
        // time no activity start may be queued.
        PermissionGuideActivity activity = open(new PermissionGuideInfo(1, 1, 3)).get();
        activity.findViewById(R.id.btn_enable).performClick();

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(app.getString(R.string.permission_guide_app_usage_not_available),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        passTime(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
