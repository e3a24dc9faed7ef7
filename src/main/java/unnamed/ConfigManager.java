/*
 * Keeps the privacy consent flag and shows the dialog that sets it. The flag lives in
 * SettingsStore under KEY_CONFIRMED and is false until the user taps agree in showConfirmDialog;
 * isConfirmed and isReportEnabled read it back. The dialog message gets clickable spans over the
 * two bracketed page titles, and each span opens its page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.CommonWebActivity;

/**
 * The privacy consent: whether the user has agreed to the user agreement and the privacy policy,
 * the dialog that asks, and the two pages. Events are reported only after consent.
 */
public class ConfigManager {

    /**
     * onConfirm runs after the flag has been saved; onCancel runs without saving anything.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private static final String KEY_CONFIRMED = "privacy_confirmed";
    private static ConfigManager instance;

    private ConfigManager() {
    }

    /**
     * The context argument is not used, since all state is kept in SettingsStore.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public boolean isConfirmed() {
        return SettingsStore.getInstance().getBoolean(KEY_CONFIRMED, false);
    }

    public boolean isReportEnabled() {
        return isConfirmed();
    }

    /** Asks for consent; agreeing is remembered, so the dialog shows until the user agrees. */
    public void showConfirmDialog(final Activity activity, final Callback callback) {
        String message = activity.getString(R.string.consent_message);
        SpannableString text = new SpannableString(message);
        // The label is searched for inside 《 》, so consent_message must contain the bracketed
        // title for its link to appear.
        link(text, message, "《" + activity.getString(R.string.term_text_label) + "》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openUserAgreement(activity);
            }
        });
        link(text, message, "《" + activity.getString(R.string.privacy_text_label) + "》", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openPrivacyPolicy(activity);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_agree, (d, which) -> {
                    SettingsStore.getInstance().saveBoolean(KEY_CONFIRMED, true);
                    callback.onConfirm();
                })
                .setNegativeButton(R.string.consent_disagree, (d, which) -> callback.onCancel())
                .show();
        // The message view can only be found once the dialog is shown. Without LinkMovementMethod
        // the spans would still be drawn, but taps on them would not reach onClick.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Only the first occurrence gets a span. If part is missing, indexOf returns -1 and the
     * message stays without that link. For example, a three-character part found at index 10 is
     * spanned from 10 to 13.
     */
    private static void link(SpannableString text, String message, String part, ClickableSpan span) {
        int start = message.indexOf(part);
        if (start >= 0) {
            text.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The two pages differ only in their title, URL and last argument, which is 1 here and 2 for
     * the privacy policy.
     */
    public void openUserAgreement(Context context) {
        CommonWebActivity.start(context, context.getString(R.string.term_text_label), context.getString(R.string.user_agreement_url), 1);
    }

    public void openPrivacyPolicy(Context context) {
        CommonWebActivity.start(context, context.getString(R.string.privacy_text_label), context.getString(R.string.privacy_policy_url), 2);
    }
}
