/*
 * Handles the security question used to recover from a forgotten pattern, in one of two modes
 * chosen by the "mode" extra. Mode 0 lets the user pick a question from a spinner and a date as
 * the answer, and stores the question's index and the date as a string in SettingsStore. In any
 * other mode the stored question is shown and the picked date is compared with the stored answer.
 * A match opens LockReplacePasswordAct so a new pattern can be drawn, while a mismatch only shows
 * a toast. Both modes share one layout and either show the question label or the spinner, hiding
 * the other.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.Logger2;
import unnamed.SettingsStore;

public class LockUnlearnPasswordAct extends BaseActivity {
    private static final String TAG = "LockUnlearnPasswordAct";
    public AppCompatButton confirmButton;
    public AppCompatSpinner questionSpinner;
    public DatePicker datePicker;
    public Toolbar toolbar;

    /**
     * 0 means setting the question and any other value means answering it; the value is read from
     * the intent before any view is built.
     */
    public int mode = 0;

    public static void launchAnswerQuestion(Context context) {
        Intent intent = new Intent(context, LockUnlearnPasswordAct.class);
        intent.putExtra("mode", 1);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchSetQuestion(Context context) {
        Intent intent = new Intent(context, LockUnlearnPasswordAct.class);
        intent.putExtra("mode", 0);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mode must be set before initToolbar and initModeViews, which both branch on it; an
        // intent without the extra falls back to 0, the set-question mode.
        mode = getIntent().getIntExtra("mode", 0);
        Log.d(TAG, "onCreate mode:" + mode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_forget_pwd);
        initToolbar();
        initModeViews(savedInstanceState);
        initData();
    }

    public final void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar()
                    .setTitle(mode == 0 ? R.string.al_title_set_security_question : R.string.al_title_answer_security_question);
        }
    }

    public final void initModeViews(Bundle savedInstanceState) {
        if (mode == 0) {
            initSetQuestionViews();
        } else {
            initAnswerQuestionViews();
        }
    }

    public final void initData() {
        Logger2.log(TAG, "forget_password mode = " + mode);
    }

    /**
     * 设置问题和答案的界面
     */
    public final void initSetQuestionViews() {
        Log.d(TAG, "initSetSecurityQuestionViews");
        findViewById(R.id.question).setVisibility(View.GONE);
        questionSpinner = (AppCompatSpinner) findViewById(R.id.question_spinner);
        questionSpinner.setVisibility(View.VISIBLE);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.al_set_security_question_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.lock_spinner_item);
        questionSpinner.setAdapter(adapter);

        confirmButton = (AppCompatButton) findViewById(R.id.btn_confirm);
        // Tints the button background with colorPrimary by multiplying its colors.
        confirmButton.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        datePicker = (DatePicker) findViewById(R.id.date_picker);
        confirmButton.setOnClickListener(view -> {
            int selPos = questionSpinner.getSelectedItemPosition();
            // DatePicker months are 0-based, hence the +1, so 5 March 1990 is saved as "1990:3:5"
            // with no zero padding. The answer mode builds its string the same way, and the two
            // must stay in step.
            String strDate = String.valueOf(datePicker.getYear()) + ":" + (datePicker.getMonth() + 1) + ":" + datePicker
                    .getDayOfMonth();
            Log.d(TAG, "selPos:" + selPos);
            // The index is a position in al_set_security_question_array. The answer mode looks the
            // question up in that same array, so reordering the array changes which question is
            // shown.
            SettingsStore.getInstance().saveInt("key_security_question_index", selPos);
            SettingsStore.getInstance().saveString("key_security_question_answer", strDate);
            finish();

            Logger2.log(TAG, "security_question_ok");
        });
    }

    /**
     * 回答密保问题
     */
    public final void initAnswerQuestionViews() {
        Log.d(TAG, "initAnswerSecurityQuestionViews");

        TextView label = (TextView) findViewById(R.id.tips_label);
        label.setText(R.string.al_set_security_question_label);

        TextView question = (TextView) findViewById(R.id.question);
        question.setVisibility(View.VISIBLE);
        questionSpinner = (AppCompatSpinner) findViewById(R.id.question_spinner);
        questionSpinner.setVisibility(View.GONE);

        // Falls back to 0, the first question, when no index was saved.
        int questionIndex = SettingsStore.getInstance().getInt("key_security_question_index", 0);

        String[] questionList = getResources().getStringArray(R.array.al_set_security_question_array);
        question.setText(questionList[questionIndex]);

        confirmButton = (AppCompatButton) findViewById(R.id.btn_confirm);
        confirmButton.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);

        datePicker = (DatePicker) findViewById(R.id.date_picker);
        confirmButton.setOnClickListener(view -> {
            String strDate = String.valueOf(datePicker.getYear()) + ":" + (datePicker.getMonth() + 1) + ":" + datePicker
                    .getDayOfMonth();

            // The fallback contains letters, so it can never equal a "year:month:day" string; with
            // no saved answer, every attempt fails.
            String savedAnswer = SettingsStore.getInstance().getString("key_security_question_answer", "key_security_question_answer_not_set");
            if (savedAnswer != null && savedAnswer.equals(strDate)) {
                // The replace screen is started and this one finished, so pressing Back from it
                // does not return here.
                startActivity(new Intent(this, LockReplacePasswordAct.class));
                finish();
            } else {
                Toast.makeText(this, R.string.al_set_security_wrong_answer_toast, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
