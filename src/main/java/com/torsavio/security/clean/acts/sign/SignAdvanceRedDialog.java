/*
 * Runs the daily sign-in reward flow in a dialog that cannot be cancelled. Construction preloads a
 * reward ad and wires the open button. A click grants the reward directly when
 * Constants2.isEnabled() is true; otherwise it shows the ad and grants the reward when the ad
 * closes. grantSignReward asks the server for the sign bonus, updates the streak kept in
 * SettingsStore, then replaces this dialog with SignAdvanceDialog and posts a SignEvent when that
 * closes. Ads need an Activity context and the reward request needs MainActivity; with any other
 * context the reward is never requested.
 */
package com.torsavio.security.clean.acts.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.main.MainActivity;

import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.CoinRules;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.SettingsStore;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.RewardResponse;
import unnamed.SignEvent;
import unnamed.ToastUtil;

public class SignAdvanceRedDialog extends Dialog {

    @BindView(R.id.btn_open)
    public ImageView btnOpen;
    public Context context;

    public SignAdvanceRedDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public SignAdvanceRedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_sign_advance_red_layout, null);
        ButterKnife.bind(this, view);

        setCancelable(false);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Preloading here gives the ad time to be ready before the user taps open.
        preloadAd();
        bindOpenButton();

    }

    public final void preloadAd() {
        if (context instanceof Activity) {
            ActivityLauncher.loadAd(context, Constants2.UuidConstants.getUuid29(), null);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public final void bindOpenButton() {
        btnOpen.setOnClickListener(v -> {
            onOpenClick();
        });
    }

    public final void onOpenClick() {
        if (context instanceof Activity) {
            if (Constants2.isEnabled()) {
                grantSignReward();
            } else {
                AdTrackerReporter.getInstance().reportEvent("签到-看视频");
                // If showAd returns false, no ad could be shown. The dialog closes with a failure
                // toast and no reward is requested.
                if (!ActivityLauncher.showAd(context, Constants2.UuidConstants.getUuid29(), new ActivityLauncher.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        grantSignReward();

                    }
                })) {
                    dismiss();
                    ToastUtil.show("签到失败！");
                }
            }

        }
    }

    public final void grantSignReward() {
        if (context instanceof MainActivity) {
            int bonus = CoinRules.getSignBonus();
            RewardAdLoader.requestReward((MainActivity) context, "sign_big", bonus, 0, "每日签到", new RewardCallback<RewardResponse>() {
                @Override
                public void onSuccess(RewardResponse response) {
                    // 判定连续签到
                    int continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);
                    int lessCount = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);

                    // lessCount counts claims stored under the per-day key, and only the first
                    // claim (0) extends the streak and stamps today's date. For example, days 3
                    // with count 0 become days 4 with count 1; a second claim keeps days at 4 and
                    // makes count 2.
                    if (lessCount == 0) {
                        continueDays++;
                        SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", continueDays);
                        SettingsStore.getInstance().saveString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_PATTERN));
                    }

                    lessCount++;
                    SettingsStore.getInstance().saveInt("sp_sign_in_less_count_every_day", lessCount);

                    dismiss();

                    // The result dialog shows the coin amount from the server response, not the
                    // requested bonus. The SignEvent waits until the user dismisses it.
                    SignAdvanceDialog dialog = new SignAdvanceDialog(context, response.data.coin);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // 发送签到事件
                            EventBus.getDefault().post(new SignEvent());
                        }
                    });
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    // For codes -7 and -8 the server's message is shown. The streak grows only if
                    // the stored date is not today, then today's date is stored and the dialog
                    // closes with a SignEvent. Any other code leaves the dialog open so the user
                    // can try again.
                    if (code == -7 || code == -8) {
                        ToastUtil.show(errorMsg);
                        String date = SettingsStore.getInstance().getString("sp_sign_in_date", "");

                        if (!TextUtils.equals(date, DateUtils.format(DateUtils.DAY_PATTERN))) {
                            int continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);
                            continueDays++;
                            SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", continueDays);
                        }
                        SettingsStore.getInstance().saveString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_PATTERN));
                        bindOpenButton();
                        dismiss();
                        // 发送签到事件
                        EventBus.getDefault().post(new SignEvent());
                    } else {
                        ToastUtil.show("奖励领取失败");
                    }
                }
            });
        }
    }

}
