// Stand-in for the mini-app engine's feedback dialog (name lost; FeedbackDialog in
// unnamed/ButtonEnableWatcher): its submit button and text field.
package unnamed;

import android.view.View;
import android.widget.EditText;

public class FeedbackDialog {
    public View submitButton;
    public EditText feedbackEditText;

    public static View getSubmitButton(FeedbackDialog dialog) {
        return dialog.submitButton;
    }

    public static EditText getFeedbackEditText(FeedbackDialog dialog) {
        return dialog.feedbackEditText;
    }
}
