/*
 * Robolectric tests of changing the lock pattern. From LockSettingAct the change-pattern row opens
 * LockReplacePasswordAct, which saves a new pattern only when it is drawn twice the same way; a
 * mismatch shows a toast and starts over. The forgotten-pattern path sets a security question and
 * answer in LockUnlearnPasswordAct, taps "forgot" on a worker-opened unlock screen, and must
 * reject a wrong answer. It then accepts the right one and hands over to LockReplacePasswordAct
 * for the new pattern. The saved helper confirms each result against the stored pattern.
 */
package com.torsavio.security.clean.ui.applock.gui;

import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.clickPreference;
import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.draw;
import static com.torsavio.security.clean.ui.applock.AppLockTestSupport.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.worker.LockLockMasterWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.AppCompatSpinner;

import unnamed.PatternPasswordManager;
import unnamed.SettingsStore;

/** Changing the pattern, and the forgotten-pattern path through the security question. */
@RunWith(RobolectricTestRunner.class)
public class LockReplacePasswordActTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with pattern 0367 saved, so each test can check whether that pattern
        // is still the one stored.
        new PatternPasswordManager(app).savePattern(PatternPasswordManager.stringToPattern("0367"));
        SettingsStore.getInstance().saveBoolean("is_lock", false);
    }

    private boolean saved(String cells) {
        // True only when the stored pattern matches these cells, for example "1478" for cells 1,
        // 4, 7, 8.
        return new PatternPasswordManager(app).checkPattern(PatternPasswordManager.stringToPattern(cells));
    }

    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Takes the next activity started by this activity and fails unless it is the expected
        // class.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theSettingsChangeThePattern() {
        LockSettingAct settingAct = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        clickPreference(settings(settingAct), "lock_change_pattern");
        Intent intent = nextStarted(settingAct, LockReplacePasswordAct.class);
        LockReplacePasswordAct act = Robolectric.buildActivity(LockReplacePasswordAct.class, intent).setup().get();

        draw(act.patternView, 1, 4, 7, 8);
        // The second identical drawing confirms the first; only then is the pattern saved and
        // RESULT_OK returned.
        draw(act.patternView, 1, 4, 7, 8);

        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertTrue(saved("1478"));
        // Saving replaces the old pattern rather than adding a second one.
        assertFalse(saved("0367"));
    }

    @Test
    public void afterAMismatchTheChangeStartsOver() {
        Intent intent = new Intent(app, LockReplacePasswordAct.class);
        LockReplacePasswordAct act = Robolectric.buildActivity(LockReplacePasswordAct.class, intent).setup().get();

        draw(act.patternView, 1, 4, 7, 8);
        draw(act.patternView, 2, 5, 8, 7);
        // A confirmation that differs from the first drawing shows the mismatch toast and leaves
        // the screen open.
        assertEquals(act.getString(R.string.lock_pattern_confirm_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        // the first pattern was dropped: these two make the new one
        draw(act.patternView, 2, 5, 8, 7);
        draw(act.patternView, 2, 5, 8, 7);
        assertTrue(act.isFinishing());
        // Two matching drawings after the mismatch save 2587; the dropped first drawing, 1478,
        // plays no part.
        assertTrue(saved("2587"));
    }

    @Test
    public void aForgottenPatternIsReplacedAfterTheSecurityQuestion() {
        // set the question from the lock settings
        LockSettingAct settingAct = Robolectric.buildActivity(LockSettingAct.class).setup().get();
        clickPreference(settings(settingAct), "lock_security_question");
        Intent setIntent = nextStarted(settingAct, LockUnlearnPasswordAct.class);
        // The screen opened from the security-question row is where the question at spinner
        // position 2 and the answer date are chosen.
        LockUnlearnPasswordAct setAct = Robolectric.buildActivity(LockUnlearnPasswordAct.class, setIntent).setup().get();
        ((AppCompatSpinner) setAct.findViewById(R.id.question_spinner)).setSelection(2);
        ((DatePicker) setAct.findViewById(R.id.date_picker)).updateDate(1990, 4, 17);
        // Confirming saves the question and answer and closes the screen.
        setAct.findViewById(R.id.btn_confirm).performClick();
        assertTrue(setAct.isFinishing());

        // "forgot pattern" on the unlock screen of a locked app
        Intent unlockIntent = new Intent(app, LockDeleteSelfPasswordAct.class)
                .putExtra("lock_package_name", "com.example.bank")
                .putExtra("lock_from", LockLockMasterWorker.LOCK_FROM_WORKER);
        LockDeleteSelfPasswordAct unlock = Robolectric.buildActivity(LockDeleteSelfPasswordAct.class, unlockIntent).setup().get();
        // "Forgot" on the unlock screen opens the same activity class, now to ask the stored
        // question.
        unlock.findViewById(R.id.lock_forget).performClick();
        Intent answerIntent = nextStarted(unlock, LockUnlearnPasswordAct.class);
        LockUnlearnPasswordAct answer = Robolectric.buildActivity(LockUnlearnPasswordAct.class, answerIntent).setup().get();
        // The question shown must be entry 2 of the question array, the one picked when the answer
        // was set.
        assertEquals(app.getResources().getStringArray(R.array.al_set_security_question_array)[2],
                ((TextView) answer.findViewById(R.id.question)).getText().toString());

        DatePicker date = answer.findViewById(R.id.date_picker);
        // One day later than the stored answer, which must be refused with the wrong-answer toast.
        date.updateDate(1990, 4, 18);
        answer.findViewById(R.id.btn_confirm).performClick();
        assertEquals(app.getString(R.string.al_set_security_wrong_answer_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isFinishing());

        // Setting the date back to the stored answer is accepted: the question screen finishes and
        // opens the pattern replacement.
        date.updateDate(1990, 4, 17);
        answer.findViewById(R.id.btn_confirm).performClick();
        assertTrue(answer.isFinishing());
        Intent replaceIntent = nextStarted(answer, LockReplacePasswordAct.class);
        LockReplacePasswordAct replace = Robolectric.buildActivity(LockReplacePasswordAct.class, replaceIntent).setup().get();
        draw(replace.patternView, 6, 4, 2, 5);
        draw(replace.patternView, 6, 4, 2, 5);
        // Drawing 6, 4, 2, 5 twice on the replacement screen stores the new pattern, with no old
        // pattern asked for.
        assertTrue(saved("6425"));
    }
}
