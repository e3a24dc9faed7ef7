/*
 * Robolectric tests of the clean tip dialog, built over a plain Activity with a mode: with 0 its
 * clean button leads to BoostActivity, and with 1 to JunkCleanActivity. The show helper idles the
 * main looper after show, so the dialog's views are filled before the test reads them. The first
 * test checks the shown fullness percent and the launch for each mode. The second checks that
 * cancel dismisses the dialog, calls the public cancelClickListener and starts nothing.
 */
package com.torsavio.security.clean.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CleanTipDialogTest {

    private static CleanTipDialog show(Activity activity, int mode) {
        CleanTipDialog dialog = new CleanTipDialog(activity, mode);
        dialog.show();
        // Idling lets anything show posted to the main looper run before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsHowFullThePhoneIsAndItsButtonOpensBoostOrJunkClean() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CleanTipDialog boost = show(activity, 0);
        String percent = boost.percentTextView.getText().toString();
        // The check accepts any value from 85% to 95% rather than one fixed number.
        assertTrue(percent, percent.matches("(8[5-9]|9[0-5])%"));

        boost.findViewById(com.data.stream.save.support.tool.R.id.btn_clean).performClick();
        // The dialog closes on the tap itself; the launch is looked for only after 500 ms of
        // looper time.
        assertFalse(boost.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(BoostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        CleanTipDialog junk = show(activity, 1);
        junk.findViewById(com.data.stream.save.support.tool.R.id.btn_clean).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesItAndTellsItsListenerWithoutOpeningAnything() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CleanTipDialog dialog = show(activity, 1);
        boolean[] told = new boolean[1];
        // The listener is set after show, so the dialog must read this field when cancel is
        // tapped.
        dialog.cancelClickListener = v -> told[0] = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        dialog.cleanBtnCancel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertTrue(told[0]);
        // Cancel must start no activity at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
