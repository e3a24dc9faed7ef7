/*
 * Drives the two-drawing pattern setup. onPatternDetected picks the next stage from the new
 * drawing, the held first drawing and the current stage, and updateStage applies that stage to the
 * screen through the callback. The screen, not the presenter, holds the first drawing and the
 * stage, and passes both back with each drawing. After release, both methods return at once.
 */
package unnamed;

import android.content.Context;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.LockStage;
import com.torsavio.security.clean.ui.applock.gui.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a new unlock pattern drawn twice. A first drawing of at least MIN_PATTERN_LENGTH cells is
 * kept and a second one asked for; the same second drawing confirms it, a different one is refused
 * (ConfirmWrong). A shorter first drawing is refused (ChoiceTooShort).
 */
public class LockPatternPresenter {

    public static final int MIN_PATTERN_LENGTH = 4;

    private Context context;
    private LockPatternCallback callback;

    public LockPatternPresenter(Context context, LockPatternCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * chosenPattern is the first drawing the screen holds, or null; stage is the screen's current
     * stage.
     */
    public void onPatternDetected(List<LockPatternView.Cell> pattern, List<LockPatternView.Cell> chosenPattern, LockStage stage) {
        if (callback == null) {
            return;
        }
        // Only these two stages treat a drawing as the confirmation; if no first drawing is held,
        // the drawing is judged as a new first one.
        boolean confirming = stage == LockStage.FirstChoiceValid || stage == LockStage.ConfirmWrong;
        if (confirming && chosenPattern != null) {
            // List.equals compares the two lists cell by cell in order, so the same cells drawn in
            // another order are a wrong confirmation. A confirmation is only compared, never
            // length-checked.
            updateStage(chosenPattern.equals(pattern) ? LockStage.ChoiceConfirmed : LockStage.ConfirmWrong);
        } else if (pattern.size() < MIN_PATTERN_LENGTH) {
            updateStage(LockStage.ChoiceTooShort);
        } else {
            // A copy, so later changes to the list passed in can't alter the kept pattern.
            callback.setChosenPattern(new ArrayList<>(pattern));
            updateStage(LockStage.FirstChoiceValid);
        }
    }

    public void updateStage(LockStage stage) {
        if (callback == null) {
            return;
        }
        // Set before the per-stage calls, so the screen already holds the new stage while they run
        // and passes it back with the next drawing.
        callback.setStage(stage);
        switch (stage) {
            case Introduction:
                callback.setTipText(R.string.lock_pattern_intro);
                callback.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                callback.clearPattern();
                break;
            case ChoiceTooShort:
                callback.showTipMessage(context.getString(R.string.lock_pattern_too_short, MIN_PATTERN_LENGTH), false);
                callback.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                callback.onPatternTooShort();
                break;
            case FirstChoiceValid:
                callback.setTipText(R.string.lock_pattern_recorded);
                callback.updatePatternView(true, LockPatternView.DisplayMode.Correct);
                callback.clearPattern();
                break;
            case ConfirmWrong:
                callback.showTipMessage(context.getString(R.string.lock_pattern_confirm_wrong), true);
                callback.updatePatternView(true, LockPatternView.DisplayMode.Wrong);
                callback.onConfirmWrong();
                break;
            case ChoiceConfirmed:
                callback.setTipText(R.string.lock_pattern_saved);
                callback.updatePatternView(false, LockPatternView.DisplayMode.Correct);
                callback.onPatternConfirmed();
                break;
        }
    }

    public void release() {
        callback = null;
        context = null;
    }
}
