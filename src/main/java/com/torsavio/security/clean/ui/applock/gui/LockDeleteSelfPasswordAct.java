/*
 * Shows the locked app's icon and name above a pattern pad. A drawn pattern goes through
 * PatternInputListener to onPatternDetected, which checks it with PatternPasswordManager. On a
 * match, onUnlocked chooses its exit from lockFrom. On a miss, the pad switches to Wrong mode and
 * resetRunnable clears it 500 ms later. The forget link starts the question flow in
 * LockUnlearnPasswordAct.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.worker.LockLockMasterWorker;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.List;

import unnamed.PatternInputListener;
import unnamed.PatternPasswordManager;

/**
 * The unlock screen for the app named by "lock_package_name". The saved pattern lets it through:
 * opened from the app itself ("lock_from" = "lock_from_lock_main_activity") it then opens the lock
 * list; opened over a locked app it closes and leaves that app unlocked. A wrong pattern is shown
 * as wrong and cleared. Back over a locked app goes to the home screen, not to the app.
 */
public class LockDeleteSelfPasswordAct extends BaseActivity {
    /**
     * Any other value of "lock_from", or none at all, is handled as an unlock over a locked app.
     */
    public static final String LOCK_FROM_MAIN = "lock_from_lock_main_activity";

    public LockPatternView patternView;
    public TextView tipText;
    public PatternPasswordManager passwordManager;
    public PatternInputListener patternListener;

    public String lockPackageName;
    public String lockFrom;

    /**
     * A single instance, so removeCallbacks can cancel a pending clear.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_unlock);
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        // With no package extra, this app's own package is shown and, unless opened from the app
        // itself, is also the package reported as unlocked.
        if (lockPackageName == null) {
            lockPackageName = getPackageName();
        }
        initViews();
    }

    public final void initViews() {
        ImageView appIcon = findViewById(R.id.lock_app_icon);
        TextView appName = findViewById(R.id.lock_app_name);
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(lockPackageName, 0);
            appIcon.setImageDrawable(pm.getApplicationIcon(info));
            appName.setText(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            appName.setText(lockPackageName);
        }

        tipText = findViewById(R.id.lock_tip);
        patternView = findViewById(R.id.lock_pattern_view);
        patternView.setGesturePatternItemInside(R.drawable.al_gesture_pattern_self_normal);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.al_gesture_pattern_inside_wrong);
        patternView.setGesturePatternSelected(R.drawable.al_gesture_pattern_self_selected);
        patternView.setGesturePatternSelectedWrong(R.drawable.al_gesture_pattern_selected_wrong);
        patternView.setTactileFeedbackEnabled(true);

        passwordManager = new PatternPasswordManager(this);
        patternListener = new PatternInputListener(patternView);
        patternListener.setOnPatternDetectedListener(this::onPatternDetected);
        patternView.setOnPatternListener(patternListener);

        findViewById(R.id.lock_forget).setOnClickListener(v -> LockUnlearnPasswordAct.launchAnswerQuestion(this));
    }

    public final void onPatternDetected(List<LockPatternView.Cell> pattern) {
        // Cancels a clear still pending from an earlier wrong attempt, so it cannot wipe this
        // attempt's display.
        patternView.removeCallbacks(resetRunnable);
        if (passwordManager.checkPattern(pattern)) {
            patternView.clearPattern();
            onUnlocked();
        } else {
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            tipText.setText(R.string.lock_unlock_wrong);
            patternView.postDelayed(resetRunnable, 500L);
        }
    }

    public final void onUnlocked() {
        if (LOCK_FROM_MAIN.equals(lockFrom)) {
            startActivity(new Intent(this, LockMasterAct.class));
        } else {
            // Hands the package to LockLockMasterWorker, which the class comment credits with
            // leaving that app unlocked.
            LockLockMasterWorker.onAppUnlocked(lockPackageName);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (LOCK_FROM_MAIN.equals(lockFrom)) {
            super.onBackPressed();
            return;
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK starts the launcher. finish then removes this screen, so neither it nor the
        // locked app comes back on Back.
        startActivity(home);
        finish();
    }
}
