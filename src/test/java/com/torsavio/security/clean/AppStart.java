package com.torsavio.security.clean;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: runs the app in its host. It launches the manifest's launcher
 * activity (or the one named by -Dactivity=), follows the activities each screen starts, and prints
 * each resumed screen: the activity's class, then each visible view's id name and text. It does the
 * host's part: the user grants the runtime permissions the manifest asks for and agrees to the
 * privacy consent when it is asked, and each screen's window shows, with frames as the clock moves
 * (an endless animation stays endless, as on a device).
 * Run: mvn -q test -Dtest=AppStart [-Dactivity=com.torsavio.security.clean.ui.settings.AboutActivity]
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostDisplay.EndlessAnimator.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandIns.start();
        SecurityApp app = (SecurityApp) RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL).get(0);
            intent = main.setComponent(new ComponentName(app, info.activityInfo.name));
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        grantRuntimePermissions(app);
        // frames come as the clock moves, as on a display (an endless animation takes its time)
        boolean framesWereByClock = ShadowChoreographer.isPaused();
        HostDisplay.frameByClock(true);
        try {
            for (int screens = 0; intent != null && screens < 10; screens++) {
                ActivityController<Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
                Activity activity = controller.get();
                // the window shows once it is laid out, as the window manager does (animations play
                // only then)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                HostDisplay.makeVisible(activity);
                agreeToConsent(activity);
                Intent next = null;
                for (int i = 0; i < 20 && next == null && !activity.isFinishing(); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    // Real time for the screen's background threads (network, downloads), as on a device.
                    Thread.sleep(50);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                print(activity);
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
                intent = next != null && next.getComponent() != null ? next : null;
            }
        } finally {
            HostDisplay.frameByClock(framesWereByClock);
        }
    }

    /**
     * The platform's runtime ("dangerous") permissions, which a user grants when the app asks (the
     * others come with the install, or from a settings page). Robolectric has no permission
     * definitions of the platform, so they are named here.
     */
    private static final Set<String> RUNTIME_PERMISSIONS = new HashSet<>(Arrays.asList(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS, Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION));

    /** The host's part: the user grants the runtime permissions the manifest asks for. */
    private static void grantRuntimePermissions(SecurityApp app) throws PackageManager.NameNotFoundException {
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        List<String> runtime = new ArrayList<>();
        for (String permission : requested == null ? new String[0] : requested) {
            if (RUNTIME_PERMISSIONS.contains(permission)) {
                runtime.add(permission);
            }
        }
        shadowOf(app).grantPermissions(runtime.toArray(new String[0]));
        System.out.println("AppStart: granted the manifest's runtime permissions " + runtime);
    }

    /** The host's part: the user agrees to the privacy consent dialog when a screen shows it. */
    private static void agreeToConsent(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            Button agree = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            if (agree != null && activity.getString(R.string.consent_agree).contentEquals(agree.getText())) {
                System.out.println("AppStart: agreed to the privacy consent");
                agree.performClick();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), activity.getResources(), "  ");
    }

    private static void print(View view, Resources res, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), res, indent);
            }
        }
    }
}
