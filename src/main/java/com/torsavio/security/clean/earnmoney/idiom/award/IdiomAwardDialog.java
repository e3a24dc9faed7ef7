/*
 * Shows a non-cancelable reward dialog for the daily idiom quiz. At construction it binds the
 * inflated layout, places a banner ad, and fills the status text, progress bar and button from the
 * picked-cash flag and the counts in IdiomRuleConfig. The button label chosen there later decides
 * which EventListener callback a click fires. Every click path ends by dismissing the dialog.
 */
package com.torsavio.security.clean.earnmoney.idiom.award;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomRuleConfig;

import unnamed.AdLayoutFactory;
import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.SettingsStore;

public class IdiomAwardDialog extends Dialog {

    @BindView(R.id.daily_get_note)
    public TextView dailyGetNote;
    @BindView(R.id.pr_day_day_withdraw)
    public ProgressBar prDayDayWithdraw;
    @BindView(R.id.tv_day_day_withdraw_progress)
    public TextView tvDayDayWithdrawProgress;
    @BindView(R.id.tv_day_day_withdraw)
    public TextView tvDayDayWithdraw;
    @BindView(R.id.iv_day_day_withdraw_red_packet)
    public ImageView ivDayDayWithdrawRedPacket;
    @BindView(R.id.btn_continue_game)
    public TextView btnContinueGame;
    @BindView(R.id.iv_container)
    public ImageView ivContainer;
    @BindView(R.id.ad_container)
    public RelativeLayout adContainer;
    @BindView(R.id.ic_close_btn)
    public ImageView closeBtn;
    /**
     * May be null. Every use checks it first, so a dialog built without a listener just dismisses
     * on click.
     */
    public EventListener mEventListener;

    public IdiomAwardDialog(@NonNull Context context, EventListener eventListener) {
        this(context, R.style.dialogNoBg, eventListener);
    }

    /**
     * Binding must run before initView, which writes to the bound fields. With cancel disabled,
     * only the two click handlers close the dialog.
     */
    public IdiomAwardDialog(@NonNull Context context, int themeResId, EventListener eventListener) {
        super(context, themeResId);
        mEventListener = eventListener;
        View rootView = View.inflate(context, R.layout.dialog_idiom_award_layout, null);
        ButterKnife.bind(this, rootView);
        setCancelable(false);
        setContentView(rootView);
        // A transparent window background lets the layout draw its own shape. The window spans the
        // full width and wraps its content height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        initView(context);
    }

    private void initView(@NonNull Context context) {
        // 添加广告
        String uuid = Constants2.UuidConstants.getUuid31();
        View adView = AdLayoutFactory.create(context,
                R.layout.ad_native_power_connect_layout, uuid);
        // The same uuid goes to both the ad layout and the banner call.
        ActivityLauncher.showBanner(context, adContainer, uuid, adView);

        boolean idiomCashPicked = SettingsStore.getInstance().getBoolean("sp_idiom_cash_picked", false);
        // Once the cash has been picked, progress is pinned at 100. The button gets a label that
        // matches neither branch in onViewClicked, so pressing it only dismisses the dialog.
        if (idiomCashPicked) {
            tvDayDayWithdraw.setText("今日已经领过答题现金红包了，明天继续哦！");
            prDayDayWithdraw.setProgress(100);
            tvDayDayWithdrawProgress.setText("100%");
            btnContinueGame.setText("明天再来");
        } else {
            // Fills the status string with the answered count and the remaining count. For
            // example, 7 answered against a maximum of 20 gives 7 and 13.
            tvDayDayWithdraw.setText(context.getString(R.string.mine_today_idiom_status, IdiomRuleConfig
                            .getInstance().getAnsweredIdiomCount(),
                    (IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount() - IdiomRuleConfig.getInstance().getAnsweredIdiomCount())));
            prDayDayWithdraw.setProgress(IdiomRuleConfig.getInstance().getAnsweredIdiomProgress());
            tvDayDayWithdrawProgress.setText(IdiomRuleConfig.getInstance().getAnsweredIdiomProgress() + "%");
            // When the quota is met the close button is hidden, so the button that leads to
            // goWithDraw is the only way out.
            if (IdiomRuleConfig.getInstance().getAnsweredIdiomCount() >= IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomCount()) { // 今日答题已完成
                dailyGetNote.setText("今天题目已答完");
                btnContinueGame.setText("去提现");
                closeBtn.setVisibility(View.GONE);
            } else {
                dailyGetNote.setText(String.format("连续答对%s题", IdiomRuleConfig.getInstance().getCloudMatchMaxIdiomDialogInterval()));
                btnContinueGame.setText("去答题");
            }
        }
    }


    @OnClick({R.id.btn_continue_game, R.id.ic_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_game:
                // The action is picked by comparing the current label with the two strings set in
                // initView. If either text is changed there but not here, that click only
                // dismisses.
                String btnContinue = btnContinueGame.getText().toString();
                if ("去提现".equals(btnContinue)) {
                    if (mEventListener != null) {
                        mEventListener.goWithDraw();
                    }
                } else if ("去答题".equals(btnContinue)) {
                    if (mEventListener != null) {
                        mEventListener.continueGame();
                    }
                }
                dismiss();
                break;
            case R.id.ic_close_btn:
                // Closing counts as continuing, so the listener also hears continueGame.
                if (mEventListener != null) {
                    mEventListener.continueGame();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface EventListener {
        void continueGame();

        void goWithDraw();
    }
}
