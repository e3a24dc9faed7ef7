/*
 * Tests UserSettingActivity. Logout needs two confirmations, LogoutDialog and then
 * LogoutSecondDialog. Agreeing to both deletes the server account, clears the stored user id,
 * wipes the app's cache, database and shared preferences, finishes the activity and kills the
 * process. Disagreeing at either step leaves all of that in place. setUp logs in and builds the
 * activity before each test, and the last test checks that the privacy and about rows start the
 * expected activities.
 */
package com.torsavio.security.clean.earnmoney.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.earnmoney.EarnTests;
import com.torsavio.security.clean.earnmoney.dialog.LogoutDialog;
import com.torsavio.security.clean.earnmoney.dialog.LogoutSecondDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.IOException;

import unnamed.CoinManager;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    /**
     * The application context, whose data directories the logout test fills and then checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private UserInfo user;
    private UserSettingActivity activity;

    @Before
    public void setUp() {
        user = EarnTests.login(0);
        // The login runs first, so the activity is built with a user already stored.
        activity = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    /**
     * Taps logout and agrees in the first dialog; returns the second one. (The dialogs' buttons
     * take one tap per main-loop turn, so the loop runs after each.)
     */
    private Dialog agreeOnce() {
        activity.findViewById(R.id.user_setting_logout).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof LogoutDialog);
        first.findViewById(R.id.agree_tv).performClick();
        // idleFor(0) runs the looper tasks already due, letting the first dialog's click take
        // effect before the second dialog is read.
        EarnTests.idleFor(0);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof LogoutSecondDialog);
        assertFalse(first.isShowing());
        return second;
    }

    @Test
    public void twoConfirmationsThenTheAccountAndTheAppsDataAreCleared() throws IOException {
        File dataDir = new File(app.getApplicationInfo().dataDir);
        // Seeds a cache file, a database file and a shared-preferences file so the wipe can be
        // observed.
        File cached = new File(app.getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        File database = app.getDatabasePath("scan.db");
        database.getParentFile().mkdirs();
        assertTrue(database.createNewFile());
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("kept", true).commit();
        // commit writes the preferences synchronously, so the shared_prefs directory exists before
        // logout starts.
        assertTrue(new File(dataDir, "shared_prefs").exists());

        agreeOnce().findViewById(R.id.agree_tv).performClick();
        // Waits until the stored user id is cleared; by then the server account must be deleted
        // too.
        EarnTests.waitFor(() -> CoinManager.getUserId() == null);
        assertNull(StandIns.coinServer().account(user.userId));

        // Runs half a second so the steps after logout, the wipe, finish and process kill, have
        // happened before the checks.
        EarnTests.idleFor(500);
        assertFalse(cached.exists());
        assertFalse(database.exists());
        assertFalse(new File(dataDir, "shared_prefs").exists());
        assertTrue(activity.isFinishing());
        // Robolectric's ShadowProcess records the kill of this pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancellingEitherConfirmationKeepsTheAccount() {
        activity.findViewById(R.id.user_setting_logout).performClick();
        // Disagrees in the first dialog; agreeOnce then repeats the path and disagrees in the
        // second.
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_tv).performClick();
        EarnTests.idleFor(0);
        agreeOnce().findViewById(R.id.disagree_tv).performClick();
        // Runs a full second, so any delayed wipe or kill would have happened before the checks.
        EarnTests.idleFor(1000);

        assertEquals(user.userId, CoinManager.getUserId());
        assertNotNull(StandIns.coinServer().account(user.userId));
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theRowsOpenTheAgreementPagesAndAbout() {
        activity.findViewById(R.id.user_setting_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row must pass the privacy_policy_url string resource to CommonWebActivity as
        // "param_url".
        assertEquals(app.getString(R.string.privacy_policy_url), privacy.getStringExtra("param_url"));

        activity.findViewById(R.id.user_setting_about).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
