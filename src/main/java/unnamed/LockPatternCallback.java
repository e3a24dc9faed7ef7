/*
 * These are the calls the presenter makes on its screen. On every stage change setStage comes
 * first, then a tip as text or a message, then the pattern view's mode, then clearPattern or a
 * stage hook.
 */
package unnamed;

import com.torsavio.security.clean.ui.applock.databases.bean.LockStage;
import com.torsavio.security.clean.ui.applock.gui.LockPatternView;

import java.util.List;

/** The screen LockPatternPresenter drives while a new unlock pattern is drawn twice. */
public interface LockPatternCallback {
    /**
     * isToast is true only for a wrong confirmation.
     */
    void showTipMessage(String text, boolean isToast);

    void setChosenPattern(List<LockPatternView.Cell> pattern);

    void setTipText(int resId);

    void setStage(LockStage stage);

    void onConfirmWrong();

    void onStageCancel();

    void onClearRequested();

    void onPatternTooShort();

    void clearPattern();

    void onPatternConfirmed();

    void onStageContinue();

    void updatePatternView(boolean secondStage, LockPatternView.DisplayMode displayMode);
}
