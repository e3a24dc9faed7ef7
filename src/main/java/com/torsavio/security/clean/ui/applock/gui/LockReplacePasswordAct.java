/*
 * Lets the user draw a new unlock pattern to replace the stored one, then saves it and finishes
 * with RESULT_OK once it is confirmed. Each drawing goes from the pattern view through
 * PatternInputListener to LockPatternPresenter.onPatternDetected, along with the activity's
 * current chosenPattern and stage. The presenter answers through the LockPatternCallback methods,
 * which update those two fields, the tip text and the view. The stage and the first choice can be
 * restored from the saved-instance bundle, so a recreated activity resumes where the flow left
 * off.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.LockStage;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.List;

import unnamed.ToastUtil;
import unnamed.PatternInputListener;
import unnamed.LockPatternCallback;
import unnamed.PatternPasswordManager;
import unnamed.LockPatternPresenter;

/**
 * 此类实用于创建新的密码手势，更换原有密码之用
 *
 */
public class LockReplacePasswordAct extends BaseActivity implements View.OnClickListener, LockPatternCallback {
    public LockPatternView patternView;
    public TextView tipText;
    public PatternPasswordManager passwordManager;
    public PatternInputListener patternListener;
    public LockPatternPresenter presenter;
    public Toolbar toolbar;

    /**
     * First pattern drawn, held until a second drawing confirms it; null means no choice yet. The
     * presenter writes it through setChosenPattern, and a wrong confirmation clears it.
     */
    public List<LockPatternView.Cell> chosenPattern = null;
    public LockStage stage = LockStage.Introduction;

    /**
     * Posted with a delay to wipe a drawing after it has been shown in the Wrong mode.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    /**
     * Must run after patternView is assigned. The lambda reads chosenPattern and stage at the
     * moment of each drawing, so the presenter gets the current values rather than those at
     * registration.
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
        setContentView(R.layout.activity_lock_gesture_lock);
        initToolbar();
        initViews(savedInstanceState);
    }

    public final void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.lock_pwd_change));
        }
    }

    public final void initViews(Bundle savedInstanceState) {
        tipText = (TextView) findViewById(R.id.lock_tip);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        patternView.setGesturePatternItemInside(R.drawable.al_gesture_pattern_self_normal);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.al_gesture_pattern_inside_wrong);
        patternView.setGesturePatternSelected(R.drawable.al_gesture_pattern_self_selected);
        patternView.setGesturePatternSelectedWrong(R.drawable.al_gesture_pattern_selected_wrong);
        patternView.setForceNotHide(true);
        presenter = new LockPatternPresenter(this, this);
        initPatternListener();

        if(savedInstanceState == null) {
            presenter.updateStage(LockStage.Introduction);
        } else {
            // Rebuilds the first choice from its string form; a missing key leaves chosenPattern
            // null.
            String encryptedPattern = savedInstanceState.getString("chosenPattern");
            if (encryptedPattern != null) {
                chosenPattern = PatternPasswordManager.stringToPattern(encryptedPattern);
            }

            // The stage is stored as its ordinal, so an int outside LockStage's range throws
            // ArrayIndexOutOfBoundsException, and a missing key yields ordinal 0.
            LockStage newStage = LockStage.values()[savedInstanceState.getInt("uiStage")];
            presenter.updateStage(newStage);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showTipMessage(String text, boolean isToast) {
        // Sends the message either to a short-lived toast or to the tip line that stays above the
        // pattern.
        if (isToast) {
            ToastUtil.show(this, text);
        } else {
            tipText.setText(text);
        }
    }

    @Override
    public void setChosenPattern(List<LockPatternView.Cell> pattern) {
        this.chosenPattern = pattern;
    }

    @Override
    public void setTipText(int resId) {
        tipText.setText(resId);
    }

    @Override
    public void setStage(LockStage stage) {
        this.stage = stage;
    }

    /**
     * Drops the first choice, so the next drawing reaches the presenter with a null chosenPattern.
     */
    @Override
    public void onConfirmWrong() {
        chosenPattern = null;
        clearPattern();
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
        // Cancelling any pending reset first stops repeated short drawings from queuing several
        // clears; the Wrong display stays for 200 ms, then resetRunnable clears it.
        patternView.removeCallbacks(resetRunnable);
        patternView.postDelayed(resetRunnable, 200L);
    }

    @Override
    public void clearPattern() {
        patternView.clearPattern();
    }

    @Override
    public void onPatternConfirmed() {
        // Saves before finishing, so by the time the caller sees RESULT_OK the new pattern has
        // already been handed to the password manager.
        passwordManager.savePattern(chosenPattern);
        clearPattern();

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onStageContinue() {

    }

    @Override
    public void updatePatternView(boolean secondStage, LockPatternView.DisplayMode displayMode) {
        // The flag decides whether the view accepts touch input: true enables it and false
        // disables it, and the display mode is applied in both cases.
        if (secondStage) {
            patternView.enableInput();
        } else {
            patternView.disableInput();
        }
        patternView.setDisplayMode(displayMode);
    }
}
