/*
 * Keeps a feedback dialog's submit button enabled only while its feedback field exists and holds
 * at least one character, spaces included, rechecking after every text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;

import com.tt.miniapp.feedback.report.ScrollableEditText;

public class ButtonEnableWatcher extends ScrollableEditText.a {
    public final FeedbackDialog dialog;

    public ButtonEnableWatcher(FeedbackDialog feedbackDialog) {
        this.dialog = feedbackDialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        FeedbackDialog.getSubmitButton(dialog).setEnabled((FeedbackDialog.getFeedbackEditText(dialog) == null || TextUtils.isEmpty(FeedbackDialog.getFeedbackEditText(dialog).getText().toString())) ? false : true);
    }
}
