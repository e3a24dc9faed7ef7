/*
 * Forwards finished patterns from a LockPatternView to one detection callback; the view drives
 * both calls, onPatternStart as drawing begins and onPatternDetected when it ends, while cleared
 * and cell-added notifications are ignored.
 */
package unnamed;

import com.torsavio.security.clean.ui.applock.gui.LockPatternView;

import java.util.List;

/**
 * Listens to a LockPatternView and hands each finished pattern to one callback. A new drawing
 * starts in the normal (not wrong) display.
 */
public class PatternInputListener implements LockPatternView.OnPatternListener {

    public interface OnPatternDetectedListener {
        void onPatternDetected(List<LockPatternView.Cell> pattern);
    }

    private final LockPatternView patternView;
    /**
     * Null until a listener is set; a pattern finished before then is dropped.
     */
    private OnPatternDetectedListener detectedListener;

    public PatternInputListener(LockPatternView patternView) {
        this.patternView = patternView;
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnPatternDetectedListener(OnPatternDetectedListener listener) {
        this.detectedListener = listener;
    }

    @Override
    public void onPatternStart() {
        // Clears whatever display mode an earlier attempt left on the view.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (detectedListener != null) {
            detectedListener.onPatternDetected(pattern);
        }
    }
}
