/*
 * Shows a daily sign-in dialog with a seven-day streak strip, a general and an advanced sign-in
 * button, and a bottom banner ad. The streak length, the last sign-in date and today's sign-in
 * count are stored in SettingsStore. updateSignViews reads them to draw the strip, the title and
 * the remaining count. A general sign-in goes through RewardAdLoader.requestReward, whose callback
 * writes the state back, redraws and closes the dialog, and on success opens a coin award dialog.
 * The advanced button hands off to SignAdvanceRedDialog instead.
 */
package com.torsavio.security.clean.acts.sign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.ui.main.MainActivity;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.Constants2;
import unnamed.CoinRules;
import unnamed.DateUtils;
import unnamed.SettingsStore;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.RewardResponse;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;

/**
 * 签到弹窗
 */
public class SignDialog extends Dialog {

    @BindView(R.id.advance_sign_tv)
    public TextView advanceSignTv;//高级签到
    @BindView(R.id.advance_sign_tip_tv)
    public TextView advanceSignTipTv;
    @BindView(R.id.general_sign_tv)
    public TextView generalSignTv;//普通签到
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.hand_iv)
    public ImageView handIv;
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;
    @BindView(R.id.sign_count_tv)
    public TextView signCountTv;//每日签到数量限制
    /**
     * Index i is day i+1 of the streak. Each of the three arrays must hold exactly seven views,
     * because updateSignViews indexes them up to 6.
     */
    @BindViews({R.id._1_has_sign_iv, R.id._2_has_sign_iv, R.id._3_has_sign_iv, R.id._4_has_sign_iv, R.id._5_has_sign_iv,
            R.id._6_has_sign_iv, R.id._7_has_sign_iv})
    public ImageView[] hasSignArray;//表示签到情况的图片数组
    @BindViews({R.id._1_day_tv, R.id._2_day_tv, R.id._3_day_tv, R.id._4_day_tv, R.id._5_day_tv, R.id._6_day_tv,
            R.id._7_day_tv})
    public TextView[] dayTvArray;
    @BindViews({R.id._1_coin_iv, R.id._2_coin_iv, R.id._3_coin_iv, R.id._4_coin_iv, R.id._5_coin_iv, R.id._6_coin_iv,
            R.id._7_coin_iv})
    public ImageView[] coinArray;


    public Activity activity;
    public int signLimit;//签到次数限制
    public int continueDays;//连续签到几天

    /**
     * Uses the dialogNoBg theme by default.
     */
    public SignDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public SignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The context must be an Activity or this cast throws ClassCastException; later calls use
        // it for strings, ads and the reward request.
        activity = (Activity) context;
        View v = View.inflate(context, R.layout.dialog_sign_layout, null);
        ButterKnife.bind(this, v);
        // Back presses and outside touches do not close the dialog, so it closes only through
        // dismiss().
        setCancelable(false);
        setContentView(v);
        // A transparent window background lets the layout's own shape show, and the layout spans
        // the full width.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // initSignState must run first because updateSignViews reads signLimit to compute the
        // remaining count.
        initSignState();
        updateSignViews();
        loadBottomAd();
        // This runs after updateSignViews, so its visibility choice for the advanced button, its
        // tip and the hand overrides the one made there.
        if (AppUtils.isShowVideo(context)) {
            advanceSignTv.setVisibility(View.VISIBLE);
            advanceSignTipTv.setVisibility(View.VISIBLE);
            handIv.setVisibility(View.VISIBLE);
        } else {
            advanceSignTv.setVisibility(View.INVISIBLE);
            advanceSignTipTv.setVisibility(View.INVISIBLE);
            handIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animation is cancelled only if one was started, so a dialog closed before the
        // delayed hand hint leaves the hand as it was.
        if (handIv.getAnimation() != null) {
            handIv.getAnimation().cancel();
            handIv.clearAnimation();
            handIv.setVisibility(View.GONE);
        }
    }

    /**
     * index must be 0..6. The hand is placed just past the coin's centre in parent coordinates,
     * for example a coin with top 100 and bottom 160 gives topMargin (100+160)/2+10 = 140. The
     * hand then plays the hint animation there.
     */
    public final void moveHandToCoin(int index) {
        ImageView coin = coinArray[index];
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) handIv.getLayoutParams();
        layoutParams.topMargin = (coin.getTop() + coin.getBottom()) / 2 + 10;
        layoutParams.leftMargin = (coin.getLeft() + coin.getRight()) / 2 + 10;
        handIv.setLayoutParams(layoutParams);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hand_tip_anim);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        handIv.startAnimation(animation);
    }

    /**
     * Shows the ad tied to the uuid30 placement and caches the daily limit used by
     * updateSignViews.
     */
    public final void initSignState() {
        if (activity instanceof Activity) {
            ActivityLauncher.showAd(activity, Constants2.UuidConstants.getUuid30(), null);
        }
        signLimit = CoinRules.getDailySignLimit();
    }

    @SuppressLint("SetTextI18n")
    public final void updateSignViews() {
        // The streak defaults to 0 when nothing has been stored yet.
        continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);
        generalSignTv.setText(activity.getString(R.string.s_general_sign, CoinRules.getSignCoinsForDays(continueDays)));
        // For example, a limit of 5 with 2 sign-ins stored for today shows 5 and 3.
        int remainSignCountToday = signLimit - SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);
        signCountTv.setText(String.format(activity.getString(R.string.sign_in), signLimit, remainSignCountToday));
        // For a streak below 3 the title gets (3 - days, 2), for example (2, 2) for a streak of 1;
        // otherwise it gets (7 - days, 3), for example (2, 3) for a streak of 5.
        if (continueDays < 3) {
            titleTv.setText(Html.fromHtml(activity.getString(R.string._1_2, 3 - continueDays, 2)));
        } else {
            titleTv.setText(Html.fromHtml(activity.getString(R.string._1_2, 7 - continueDays, 3)));
        }
        // Marks the first continueDays days as signed; beyond 7 all seven show signed.
        if (continueDays <= 7) {
            for (int i = 0; i < continueDays; i++) {
                dayTvArray[i].setTextColor(Color.WHITE);
                hasSignArray[i].setImageResource(R.drawable.ic_finish_sign);
                coinArray[i].setClickable(false);
                coinArray[i].setImageResource(R.drawable.ic_signed);
            }
        } else {
            for (int i = 6; i >= 0; i--) {
                dayTvArray[i].setTextColor(Color.WHITE);
                hasSignArray[i].setImageResource(R.drawable.ic_finish_sign);
                coinArray[i].setClickable(false);
                coinArray[i].setImageResource(R.drawable.ic_signed);
            }
        }
        // A stored date that differs from today's DAY_PATTERN string, including the empty default,
        // means no sign-in has been recorded today.
        String signInDate = SettingsStore.getInstance().getString("sp_sign_in_date", "");
        String m = DateUtils.format(DateUtils.DAY_PATTERN);
        if (!signInDate.equals(m)) {
            advanceSignTv.setVisibility(View.VISIBLE);
            advanceSignTipTv.setVisibility(View.VISIBLE);
            generalSignTv.setText(activity.getString(R.string.s_general_sign, CoinRules.getSignCoinsForDays(continueDays)));
            // The hand points at the coin at index continueDays, which is the first unsigned day,
            // for example index 2 (day 3) after a two-day streak. It is skipped from 7 on because
            // that index would fall outside the seven coins. The 100 ms delay gives the layout
            // time to run, so the coin bounds read in moveHandToCoin are set.
            if (continueDays < 7) {
                ThreadUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveHandToCoin(continueDays);
                    }
                }, 100);
            }
        }
    }

    public final void loadBottomAd() {
        // The banner is requested only while the host activity is not finishing.
        if (activity != null && !activity.isFinishing()) {
            ActivityLauncher.showBanner(activity, bottomAdContainer, Constants2.UuidConstants.getUuid27(),
                    AdLayoutFactory.createBannerLayout(activity, Constants2.UuidConstants.getUuid27()));
        }
    }

    @OnClick({R.id.advance_sign_tv, R.id.general_sign_tv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.general_sign_tv:
                // A button showing that literal label only closes the dialog, with no event and no
                // request.
                if (generalSignTv.getText().equals("继续赚钱")) {
                    dismiss();
                    return;
                }
                AdTrackerReporter.getInstance().reportEvent("index_general_sign_in_click");
                onSignClick();
                break;
            case R.id.advance_sign_tv:
                // The sign dialog closes before the advanced dialog opens, so the two never show
                // together.
                dismiss();
                AdTrackerReporter.getInstance().reportEvent("index_highlevel_sign_in_click");
                new SignAdvanceRedDialog(activity).show();
                break;

        }
    }

    public final void onSignClick() {
        if (activity instanceof Activity) {
            requestSign();
        }
    }

    public final void requestSign() {
        // Only a MainActivity host can request the reward; any other host makes the click do
        // nothing. The coin amount comes from the streak length as of the last redraw.
        if (activity instanceof MainActivity) {
            RewardAdLoader.requestReward((MainActivity) activity, "sign_small", CoinRules.getSignCoinsForDays(continueDays),
                    0, "每日签到", new RewardCallback<RewardResponse>() {
                        @Override
                        public void onFailed(int code, String msg) {
                            // Codes -7 and -8 are treated as a finished sign-in: the coin for
                            // today is disabled and today's date is recorded. The streak is bumped
                            // only if the stored date was not already today, so it rises at most
                            // once per day. The view is then redrawn and closed.
                            if (code == -7 || code == -8) {
                                ToastUtil.show(msg);
                                if (continueDays < coinArray.length) {
                                    coinArray[continueDays].setClickable(false);
                                }
                                String lastSignDate = SettingsStore.getInstance().getString("sp_sign_in_date", "");
                                String m = DateUtils.format(DateUtils.DAY_PATTERN);
                                if (!TextUtils.equals(lastSignDate, m)) {
                                    // This local value shadows the field and is read fresh from
                                    // the store.
                                    int continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);
                                    SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", continueDays + 1);
                                }
                                SettingsStore.getInstance().saveString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_PATTERN));
                                updateSignViews();
                                dismiss();
                                return;
                            }
                            // Every other failure code only shows a toast and closes, leaving the
                            // stored state untouched.
                            ToastUtil.show("奖励领取失败");
                            dismiss();
                        }

                        @Override
                        public void onSuccess(RewardResponse response) {
                            int continueDays = SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0);//连续签到天数
                            int lessCount = SettingsStore.getInstance().getInt("sp_sign_in_less_count_every_day", 0);//每日签到次数
                            // Only the first success of the day (count still 0) extends the streak
                            // and stamps today's date. Every success, including later ones, raises
                            // today's count, which lowers the remaining count shown by
                            // updateSignViews.
                            if (lessCount == 0) {
                                SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", continueDays + 1);
                                SettingsStore.getInstance().saveString("sp_sign_in_date", DateUtils.format(DateUtils.DAY_PATTERN));
                            }
                            SettingsStore.getInstance().saveInt("sp_sign_in_less_count_every_day", lessCount + 1);
                            updateSignViews();
                            dismiss();
                            // The award dialog uses the activity, so it still shows after this
                            // dialog is dismissed; the coin shown is the amount returned in the
                            // response.
                            GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
                            dialog.setPlacementId(Constants2.UuidConstants.getUuid25());
                            dialog.setTitleText("签到奖励");
                            dialog.setContentText("恭喜获得 %d 金币", response.data.coin);//签到金币额
                            dialog.showForActivity(activity);
                        }

                    });
        }
    }

}
