/*
 * Lets the user create an unlock pattern by drawing it and then drawing it again to confirm.
 * Drawings go from the pattern view through PatternInputListener to LockPatternPresenter, which
 * calls back through the LockPatternCallback methods to record the first choice and stage, change
 * the tip, or react to a short or mismatched pattern. On confirmation the pattern is saved,
 * LockMasterAct replaces this screen, the "is_lock" setting is set to false, and an analytics
 * event is reported; other outcomes report their own events. The saved-instance bundle is not
 * read, so a recreated activity starts again with stage Introduction and no chosen pattern.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.LockStage;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.List;

import unnamed.PatternInputListener;
import unnamed.LockPatternCallback;
import unnamed.PatternPasswordManager;
import unnamed.LockPatternPresenter;
import unnamed.AdTrackerReporter;
import unnamed.SettingsStore;

public class LockSetPasswordAct extends BaseActivity implements View.OnClickListener, LockPatternCallback {
    public TextView tipText;
    public LockPatternView patternView;
    public PatternPasswordManager passwordManager;
    public PatternInputListener patternListener;
    public LockPatternPresenter presenter;
    public Toolbar toolbar;

    public List<LockPatternView.Cell> chosenPattern = null;
    public LockStage stage = LockStage.Introduction;

    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    /**
     * finish() removes this screen, so pressing Back from the master screen does not return to
     * pattern creation. It only schedules the finish, so statements after this call in the caller
     * still run.
     */
    public final void openLockMaster() {
        Intent intent = new Intent(this, LockMasterAct.class);
        startActivity(intent);
        finish();
    }

    /**
     * Needs patternView, so onCreate runs initViews before initData. The lambda reads
     * chosenPattern and stage when each drawing ends, so the presenter always gets the current
     * values.
     */
    public final void initPatternListener() {
        passwordManager = new PatternPasswordManager(this);
        patternListener = new PatternInputListener(patternView);
        patternListener.setOnPatternDetectedListener(linkedList -> presenter.onPatternDetected(linkedList, chosenPattern, stage));

        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_set_password);
        initToolbar();
        initViews(savedInstanceState);
        initData();
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.create_pattern);
        }
    }

    
    public final void initViews(Bundle savedInstanceState) {
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        patternView.setGesturePatternItemInside(R.drawable.al_gesture_pattern_self_normal);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.al_gesture_pattern_inside_wrong);
        patternView.setGesturePatternSelected(R.drawable.al_gesture_pattern_self_selected);
        patternView.setGesturePatternSelectedWrong(R.drawable.al_gesture_pattern_selected_wrong);
        tipText = (TextView) findViewById(R.id.lock_tip);
    }
    

    public final void initData() {
        presenter = new LockPatternPresenter(this, this);
        initPatternListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initData when the activity is destroyed.
        presenter.release();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showTipMessage(String text, boolean isToast) {
        // The isToast flag is ignored here; every message goes to the tip line.
        tipText.setText(text);
    }

    @Override
    public void setChosenPattern(List<LockPatternView.Cell> pattern) {
        this.chosenPattern = pattern;
    }

    @Override
    public void setTipText(int resId) {
        tipText.setText(resId);
        // Checks the stage as last recorded by setStage, so the event fires only if
        // FirstChoiceValid was set before this tip change.
        if (stage == LockStage.FirstChoiceValid) {
            AdTrackerReporter.getInstance().reportEvent("first_choice_valid");
        }
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    @Override
    public void onConfirmWrong() {
        // Flashes the drawing as Wrong for 200 ms and leaves chosenPattern unchanged, so the next
        // attempt still reaches the presenter with the same first choice.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing any pending reset first means only one clear is queued, however quickly wrong
        // attempts follow each other.
        patternView.removeCallbacks(resetRunnable);
        patternView.postDelayed(resetRunnable, 200L);
        AdTrackerReporter.getInstance().reportEvent("pwd_confirm_wrong");
    }

    @Override
    public void onStageCancel() {

    }

    @Override
    public void onClearRequested() {
        clearPattern();
    }

    @Override
    public void onPatternTooShort() {
        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        patternView.removeCallbacks(resetRunnable);
        patternView.postDelayed(resetRunnable, 200L);
        AdTrackerReporter.getInstance().reportEvent("choice_too_short");
    }

    @Override
    public void clearPattern() {
        patternView.clearPattern();
    }

    @Override
    public void onPatternConfirmed() {
        // The pattern is saved and the view cleared before moving to LockMasterAct. The setting
        // write and the event below still run, because finish() inside openLockMaster does not
        // stop this method.
        passwordManager.savePattern(chosenPattern);
        clearPattern();

        openLockMaster();

        SettingsStore.getInstance().saveBoolean("is_lock", false);
        AdTrackerReporter.getInstance().reportEvent("pwd_confirm_ok");
    }

    @Override
    public void onStageContinue() {

    }

    @Override
    public void updatePatternView(boolean secondStage, LockPatternView.DisplayMode displayMode) {
        // true enables touch input on the view and false disables it; the display mode is applied
        // either way.
        if (secondStage) {
            patternView.enableInput();
        } else {
            patternView.disableInput();
        }
        patternView.setDisplayMode(displayMode);
    }
}
