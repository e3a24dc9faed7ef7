package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torsavio.security.clean.ui.applock.gui.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved unlock pattern, kept in the app's settings as the string of its cells' indexes
 * (row * 3 + column, "0".."8") in the order drawn.
 */
public class PatternPasswordManager {

    private static final String KEY_PATTERN = "app_lock_pattern";

    public PatternPasswordManager(Context context) {
    }

    public void savePattern(List<LockPatternView.Cell> pattern) {
        SettingsStore.getInstance().saveString(KEY_PATTERN, patternToString(pattern));
    }

    /** True when a pattern is saved and the given one is the same. */
    public boolean checkPattern(List<LockPatternView.Cell> pattern) {
        String saved = SettingsStore.getInstance().getString(KEY_PATTERN, null);
        return !TextUtils.isEmpty(saved) && pattern != null && saved.equals(patternToString(pattern));
    }

    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                sb.append(cell.getRow() * LockPatternView.SIZE + cell.getColumn());
            }
        }
        return sb.toString();
    }

    public static List<LockPatternView.Cell> stringToPattern(String string) {
        List<LockPatternView.Cell> pattern = new ArrayList<>();
        if (string != null) {
            for (int i = 0; i < string.length(); i++) {
                int index = string.charAt(i) - '0';
                pattern.add(LockPatternView.Cell.of(index / LockPatternView.SIZE, index % LockPatternView.SIZE));
            }
        }
        return pattern;
    }
}
