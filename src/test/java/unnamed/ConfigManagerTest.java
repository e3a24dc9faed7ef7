/*
 * Tests ConfigManager's consent dialog and its privacy-policy link in plain Robolectric
 * activities. askConsent shows the dialog with a callback that marks answer and returns the
 * dialog, so a test can press a button. The test then idles the main looper before checking both
 * the callback and ConfigManager's stored consent and reporting flags. The last test follows
 * openPrivacyPolicy into a CommonWebActivity built from the intent it started.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /**
     * onConfirm sets slot 0 and onCancel sets slot 1. The array lets the anonymous callback record
     * them, and JUnit's new instance per test starts both slots false.
     */
    private final boolean[] answer = new boolean[2];

    private AlertDialog askConsent(Activity activity) {
        ConfigManager.getInstance(activity).showConfirmDialog(activity, new ConfigManager.Callback() {
            @Override
            public void onConfirm() {
                answer[0] = true;
            }

            @Override
            public void onCancel() {
                answer[1] = true;
            }
        });
        // The dialog just shown is the latest one that ShadowDialog tracks, and it is of the
        // androidx AlertDialog type.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingRecordsConsentAndEnablesReporting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(ConfigManager.getInstance(activity).isConfirmed());
        askConsent(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click posted before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer[0]);
        assertTrue(ConfigManager.getInstance(activity).isConfirmed());
        // Agreeing both records consent and turns reporting on.
        assertTrue(ConfigManager.getInstance(activity).isReportEnabled());
    }

    @Test
    public void decliningKeepsNoConsent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        askConsent(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer[1]);
        assertFalse(ConfigManager.getInstance(activity).isConfirmed());
        // Declining calls onCancel and leaves both consent and reporting off.
        assertFalse(ConfigManager.getInstance(activity).isReportEnabled());
    }

    @Test
    public void privacyPolicyOpensInTheWebPageWithItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigManager.getInstance(activity).openPrivacyPolicy(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());

        // The page is built from the very intent that was started, so it receives whatever extras
        // that intent carries.
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.common_web_nav_title_text);
        assertEquals(activity.getString(R.string.privacy_text_label), title.getText().toString());
        // The title shows the privacy label string, and the web view's last load is the privacy
        // policy URL resource.
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(page.webView).getLastLoadedUrl());
    }
}
