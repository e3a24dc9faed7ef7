/*
 * Robolectric tests of the screen that sets the app-lock pattern, reached by opening the lock list
 * before any pattern exists. Each test draws patterns on the screen's pattern view and checks four
 * things: the tip text, the pattern as PatternPasswordManager stores it, the "is_lock" setting,
 * and whether the screen finishes and goes back to the lock list.
 */
package com.torsavio.security.clean.ui.applock.gui;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.data.stream.save.support.tool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PatternPasswordManager;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class LockSetPasswordActTest {

    /**
     * Opening LockMasterAct is expected to finish it at once and start LockSetPasswordAct; the
     * setting screen is then built from that same intent, so whatever extras the lock list adds
     * reach it.
     */
    private LockSetPasswordAct openFromLockList() {
        LockMasterAct master = Robolectric.buildActivity(LockMasterAct.class).setup().get();
        assertTrue(master.isFinishing());
        Intent next = shadowOf(master).getNextStartedActivity();
        assertEquals(LockSetPasswordAct.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LockSetPasswordAct.class, next).setup().get();
    }

    @Test
    public void theSamePatternTwiceIsSavedAndOpensTheLockList() {
        LockSetPasswordAct act = openFromLockList();

        // The first valid drawing of four cells is only recorded for confirmation; the tip
        // changes, but nothing is stored yet.
        draw(act.patternView, 0, 3, 6, 7);
        assertEquals(act.getString(R.string.lock_pattern_recorded), act.tipText.getText().toString());
        draw(act.patternView, 0, 3, 6, 7);

        assertTrue(act.isFinishing());
        assertEquals(LockMasterAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The read defaults to true, so false here can only come from the screen having written
        // false.
        assertFalse(SettingsStore.getInstance().getBoolean("is_lock", true));
        assertTrue(new PatternPasswordManager(act).checkPattern(PatternPasswordManager.stringToPattern("0367")));
        // A different pattern must fail, so the check above proves a match and not a check that
        // accepts anything.
        assertFalse(new PatternPasswordManager(act).checkPattern(PatternPasswordManager.stringToPattern("0124")));
    }

    @Test
    public void aShortPatternAndTwoDifferentOnesAreRefused() {
        LockSetPasswordAct act = openFromLockList();

        draw(act.patternView, 0, 1, 2);
        // Three cells are refused, and the tip is formatted with 4, the minimum count this test
        // expects.
        assertEquals(act.getString(R.string.lock_pattern_too_short, 4), act.tipText.getText().toString());

        draw(act.patternView, 0, 1, 2, 5);
        // The second drawing is a confirmation that differs from the first (0125 against 6785), so
        // it is refused.
        draw(act.patternView, 6, 7, 8, 5);
        assertEquals(act.getString(R.string.lock_pattern_confirm_wrong), act.tipText.getText().toString());
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        // The default is true, so true shows that nothing wrote "is_lock" after the refused
        // confirmation.
        assertTrue(SettingsStore.getInstance().getBoolean("is_lock", true));
        assertFalse(new PatternPasswordManager(act).checkPattern(PatternPasswordManager.stringToPattern("0125")));

        // the first pattern is still the one to confirm
        draw(act.patternView, 0, 1, 2, 5);
        // The mismatch did not reset the first pattern: drawing 0125 again confirms it and
        // finishes the screen.
        assertTrue(act.isFinishing());
        assertTrue(new PatternPasswordManager(act).checkPattern(PatternPasswordManager.stringToPattern("0125")));
    }

    @Test
    public void aCellPassedOverBetweenTwoOthersIsPartOfThePattern() {
        LockSetPasswordAct act = openFromLockList();

        // 0 -> 2 crosses 1, 5 -> 3 crosses 4: six cells
        draw(act.patternView, 0, 2, 5, 3);
        // The confirmation names every cell, so it matches only if the crossed cells 1 and 4 were
        // added to the first drawing, giving the stored string 012543.
        draw(act.patternView, 0, 1, 2, 5, 4, 3);

        assertTrue(act.isFinishing());
        assertTrue(new PatternPasswordManager(act).checkPattern(PatternPasswordManager.stringToPattern("012543")));
    }
}
