/*
 * Shows a reward dialog that cannot be cancelled. The constructor inflates the layout, binds the
 * five text views, then fills them from rewardAmount and the current coin balance in CoinManager.
 * Coins convert to yuan at 10000 to 1, and only the Continue view dismisses the dialog.
 */
package com.torsavio.security.clean.acts.sign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;

import unnamed.CoinManager;

public class SignAdvanceDialog extends Dialog {

    @BindView(R.id.tv_coin_delta)
    public TextView tvCoinDelta;
    @BindView(R.id.tv_cash_delta)
    public TextView tvCashDelta;
    @BindView(R.id.tv_cur_coin)
    public TextView tvCurCoin;
    @BindView(R.id.tv_cur_cash)
    public TextView tvCurCash;
    @BindView(R.id.tv_continue)
    public TextView tvContinue;

    public final int rewardAmount;

    public SignAdvanceDialog(@NonNull Context context, int rewardAmount) {
        this(context, R.style.dialogNoBg, rewardAmount);
    }

    public SignAdvanceDialog(@NonNull Context context, int themeResId, int rewardAmount) {
        super(context, themeResId);
        this.rewardAmount = rewardAmount;
        View view = View.inflate(context, R.layout.dialog_sign_advance_layout, null);
        // The fields are injected here, so bindRewardText can only run after this call.
        ButterKnife.bind(this, view);

        setCancelable(false);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bindRewardText();
    }

    public final void bindRewardText() {
        tvCoinDelta.setText("+" + rewardAmount + "金豆");
        float rmb = rewardAmount;
        // Any amount of 100 or less shows a floor of 0.01 yuan. Above that, 2500 coins for example
        // shows ≈0.25 yuan. String.format uses the default locale, so the decimal separator can
        // differ.
        if (rewardAmount <= 100) {
            rmb = 0.01f;
            tvCashDelta.setText("（≈0.01元）");
        } else {
            rmb /= 10000;
            String rmbStr = String.format("（≈%.2f元）", rmb);
            tvCashDelta.setText(rmbStr);
        }

        int coins = CoinManager.getCoins();
        tvCurCoin.setText("现金豆余额：" + coins);
        tvContinue.setOnClickListener(v -> {
            dismiss();
        });
        // A balance of 12300 coins shows as 1.23.
        tvCurCash.setText(String.format("余额%.2f元", coins / 10000f));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
