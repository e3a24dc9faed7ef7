/*
 * Drives the withdrawal screen: it shows the coin balance as money, lets the user pick one of four
 * amounts, and gates a withdrawal request behind a chain of checks before handing off to
 * Benefit_3Activity. onCreate binds the views, then initView fills in balance and remote-config
 * text, setupContent picks the default amount and wires the banner and policy links, and
 * showSplashAd preloads the reward video. A tap on the withdraw button runs tryWithdraw, which
 * checks agreement, balance or daily coins, login, WeChat binding and app version in that order;
 * the first failure shows a toast or dialog and stops. withdrawAmount, withdrawKey and
 * privacyAgreed are the state shared between the click handlers and tryWithdraw.
 */
package com.torsavio.security.clean.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.earnmoney.act.Benefit_3Activity;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;
import com.torsavio.security.clean.ui.dialog.WithdrawnTipDialog;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AdLayoutFactory;
import unnamed.ActivityLauncher;
import unnamed.AppUtils;
import unnamed.AdTrackerReporter;
import unnamed.BannerAdManager;
import unnamed.ClickableLinkSpan;
import unnamed.CoinManager;
import unnamed.CoinProgress;
import unnamed.ConfigManager;
import unnamed.Constants2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeatureSwitch;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.ToastUtil;
import unnamed.UserInfo;
import unnamed.BindWechatEvent;
import unnamed.WithdrawnConfig;

public class WithdrawActivity extends _BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.withdraw_total_money)
    public TextView withdrawTotalMoney;
    @BindView(R.id.read)
    public ImageView read;
    @BindView(R.id.withDraw_25)
    public LinearLayout withDraw25;
    @BindView(R.id.withDraw_30)
    public LinearLayout withDraw30;
    @BindView(R.id.withDraw_50)
    public LinearLayout withDraw50;
    @BindView(R.id.withDraw_0_3)
    public RelativeLayout withDraw03;
    @BindView(R.id.ad_container)
    public RelativeLayout adContainer;
    @BindView(R.id.tv_withdraw_policy)
    public TextView tvWithdrawPolicy;
    @BindView(R.id.daily_withdrawn_min_coins)
    public TextView dailyWithdrawnMinCoinsView;
    @BindView(R.id.tv_0_3)
    public TextView tv0_3View;
    @BindView(R.id.ad_container_txt)
    public FrameLayout adContainerTxt;
    /**
     * Holds the selected amount in yuan. It is 0 only until setupContent calls selectAmount, which
     * always happens in onCreate before any tap can arrive.
     */
    public float withdrawAmount = 0f;
    /**
     * Starts false on every new screen, so the user must tick the agreement box each time before
     * tryWithdraw goes past its first check.
     */
    public boolean privacyAgreed = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set by selectAmount alongside withdrawAmount. For the 0.3 option it becomes
     * "withdraw_0.3_for_all".
     */
    public String withdrawKey;

    @Override
    public void onBackPressed() {
        // Routes back through exit(), which finishes the activity without calling super.
        exit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_layout);
        // Must run before initView and setupContent, because both write to the @BindView fields
        // that stay null until binding.
        ButterKnife.bind(this);

        AdTrackerReporter.getInstance().reportEvent("withdraw_enter");
        // 初始化界面/事件
        initView();
        // Calls selectAmount, so the default amount is chosen here rather than in initView.
        setupContent();
        // Preloads the reward video under the same id that playRewardVideo later checks with
        // isAdReady.
        showSplashAd();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.read, R.id.withDraw_25, R.id.withDraw_30, R.id.withDraw_50, R.id.withDraw_0_3, R.id.with_draw_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                goBack();
                break;
            case R.id.read:
                // The assignment flips the flag and the if then tests the new value, so the
                // checkbox image always matches privacyAgreed after the tap.
                if (privacyAgreed = !privacyAgreed) {
                    read.setImageResource(R.drawable.read_select);
                } else {
                    read.setImageResource(R.drawable.read_unselect);
                }
                break;
            case R.id.withDraw_25:
                selectAmount(1);
                break;
            case R.id.withDraw_30:
                selectAmount(2);
                break;
            case R.id.withDraw_50:
                selectAmount(3);
                break;
            case R.id.withDraw_0_3:
                selectAmount(0);
                break;
            case R.id.with_draw_draw:
                tryWithdraw();
                break;
        }
    }

    /**
     * Clears the highlight from all four options before marking the chosen one, so at most one
     * option looks selected. Index 0 is 0.3 yuan, 1 is 25, 2 is 30, and 3 is 50. An index outside
     * 0 to 3 leaves every option unselected and the previous amount and key in place.
     */
    public final void selectAmount(int index) {
        withDraw03.setBackgroundResource(R.drawable.with_draw_money_unselect);
        withDraw25.setBackgroundResource(R.drawable.with_draw_money_unselect);
        withDraw30.setBackgroundResource(R.drawable.with_draw_money_unselect);
        withDraw50.setBackgroundResource(R.drawable.with_draw_money_unselect);

        switch (index) {
            case 0:
                withDraw03.setBackgroundResource(R.drawable.with_draw_money_select);
                withdrawAmount = 0.3f;
                withdrawKey = "withdraw_" + withdrawAmount + "_for_all";
                break;
            case 1:
                withDraw25.setBackgroundResource(R.drawable.with_draw_money_select);
                withdrawAmount = 25f;
                withdrawKey = "withdraw_" + withdrawAmount + ".0";
                break;
            case 2:
                withDraw30.setBackgroundResource(R.drawable.with_draw_money_select);
                withdrawAmount = 30f;
                withdrawKey = "withdraw_" + withdrawAmount + ".0";
                break;
            case 3:
                withDraw50.setBackgroundResource(R.drawable.with_draw_money_select);
                withdrawAmount = 50f;
                withdrawKey = "withdraw_" + withdrawAmount + ".0";
                break;
        }
    }


    public final void goBack() {
        exit();
    }

    public final void tryWithdraw() {
        if (!privacyAgreed) {
            // The agreement check comes first, so no balance or login lookup happens until the box
            // is ticked. The refusal is also reported as a tracking event.
            ToastUtil.show("请先同意用户服务协议,隐私政策以及结算协议");
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("status", "not agree privacy");
                AdTrackerReporter.getInstance().reportEventMap("withdraw_goto_next", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Coins convert to yuan at 10000 per yuan. For example, 255000 coins gives 25.5, which
        // allows 25 but refuses 30.
        float currentBalance = CoinManager.getCoins() / 10000.0f;
        // 检查余额是否足够
        int coins = CoinProgress.getTodayCoin();
        // The exact float comparison holds because selectAmount assigns the same 0.3f literal. The
        // 0.3 option is judged only on coins earned today against the remote minimum and never on
        // the total balance.
        if (withdrawAmount == 0.3f) {
            int dailyWithdrawnMinCoins = RemoteConfig.getDailyWithdrawnMinCoins();
            Logger2.debug("turbo", "dailyWithdrawnMinCoins : " + dailyWithdrawnMinCoins);
            if (coins < dailyWithdrawnMinCoins) {
                ToastUtil.show("今日金币获取不足，请去获取金币");
                return;
            }
        } else {
            // This applies to the 25, 30 and 50 options: the amount in yuan must not exceed the
            // converted balance.
            if (withdrawAmount > currentBalance) {
                ToastUtil.show("金币余额不足，无法提现");
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("status", "not enough coin");
                    AdTrackerReporter.getInstance().reportEventMap("withdraw_goto_next", params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }


        // 检查用户是否登录并绑定微信
        UserInfo userInfo = CoinManager.getUser();
        // A missing user stops here, so the WeChat and version checks below can assume userInfo is
        // non-null.
        if (userInfo == null) {
            ToastUtil.show("您还未登录, 请先登录");
            return;
        }

        // An empty or null wechatId opens a dialog whose button posts a BindWechatEvent. The
        // withdrawal does not continue after binding; the user has to tap again.
        if (TextUtils.isEmpty(userInfo.wechatId)) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setTitleText("提现失败");
            messageDialog.setContent("提现失败: 您还未绑定微信, 请先去绑定微信");
            messageDialog.setDoneText("去绑定");
            messageDialog.setCancelVisible(true);
            messageDialog.setDoneClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new BindWechatEvent());
                }
            });
            messageDialog.show();
            return;
        }

        // A true result means the upgrade dialog is already showing, so the request stops without
        // playing the video.
        if (checkAppVersion()) return;
        playRewardVideo();
    }

    public final void playRewardVideo() {
        AdTrackerReporter.getInstance().reportEvent("withdrawn_show_video");
        // When the preloaded video is ready, Benefit_3Activity opens only after the ad closes.
        if (ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid9())) {
            ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid9(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdTrackerReporter.getInstance().reportEvent("withdrawn_show_video_success");
                    Benefit_3Activity.start(WithdrawActivity.this);
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();

                }
            });
        } else {
            // When no video is ready, the flow still continues to Benefit_3Activity, so a missing
            // ad never blocks the withdrawal.
            AdTrackerReporter.getInstance().reportEvent("withdrawn_show_video_failure");
            Benefit_3Activity.start(this);
        }
    }

    public final void initView() {
        // 显示总金额
        float currentBalance = CoinManager.getCoins() / 10000.0f;
        // Formats the balance to two decimals in the device locale, so the decimal separator can
        // differ by region.
        withdrawTotalMoney.setText(String.format(Locale.getDefault(), "¥%.2f", currentBalance));

        int dailyWithdrawnMinCoins = RemoteConfig.getDailyWithdrawnMinCoins();
        Logger2.debug("turbo", "dailyWithdrawnMinCoins : " + dailyWithdrawnMinCoins);
        // Shows the same remote minimum that tryWithdraw enforces for the 0.3 option.
        dailyWithdrawnMinCoinsView.setText(String.valueOf(dailyWithdrawnMinCoins + "金币"));

        String withdrawn_tip = RemoteConfig.getWithdrawnTip();
        tv0_3View.setText(withdrawn_tip);
    }


    public final void setupContent() {
        // 初始化提现项可用状态
        updateWithdrawVisibility(FeatureSwitch.getInstance().isEnabled() && !CoinProgress.hasWithdrawnToday());

        loadBannerAd();

        // 处理协议文本点击
        setupPolicyText();
    }

    public final void showSplashAd() {
        ActivityLauncher.loadAd(WithdrawActivity.this, Constants2.UuidConstants.getUuid9(), null);
        loadTextAd();
    }

    /**
     * 更新0.3元提现项可见性
     *
     * @param visible true = 显示并选中0.3元项，false = 隐藏0.3元项并选中25元项
     */
    public final void updateWithdrawVisibility(boolean visible) {
        // Each branch also picks the default selection, so withdrawAmount and withdrawKey are
        // always set after this call.
        if (visible) {
            withDraw03.setVisibility(View.VISIBLE);
            selectAmount(0);
        } else {
            selectAmount(1);
            withDraw03.setVisibility(View.GONE);
        }
    }

    public final void loadBannerAd() {
        String uuid36 = Constants2.UuidConstants.getUuid36();
        BannerAdManager.getInstance().showBanner(this, uuid36, adContainer, AdLayoutFactory.create(this, uuid36));
    }

    public final void loadTextAd() {
        String adId = Constants2.UuidConstants.getUuid8();
        ActivityLauncher.showAd(WithdrawActivity.this, adContainerTxt, adId, AdLayoutFactory.create(this, R.layout.ad_fl_layout_for_right_card_alert, adId));
    }

    public final void setupPolicyText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The string resource must contain all four bracketed titles. If one is missing, indexOf
        // returns -1 and the matching setSpan call throws.
        String content = getResources().getString(R.string.s_draw_text);
        // 查找所有协议文本位置
        int withdrawalIndex = content.indexOf("《提现规则》");
        int settlementIndex = content.indexOf("《结算协议》");
        int privacyIndex = content.indexOf("《隐私政策》");
        int agreementIndex = content.indexOf("《用户协议》");

        // 设置文本
        builder.append(content);

        // 设置提现规则点击事件
        ClickableLinkSpan withdrawalClick = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                new WithdrawnTipDialog(WithdrawActivity.this).show();
            }
        };
        // 设置结算协议点击事件
        ClickableLinkSpan settlementClick = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(WithdrawActivity.this,
                        "结算协议",
                        "https://privacy-policy.example/com.data.stream.save.support.tool/withdraw_agreement.html",
                        2);
            }
        };
        // 设置用户协议点击事件
        ClickableLinkSpan userProtocolClick = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigManager.getInstance(getApplicationContext()).openUserAgreement(WithdrawActivity.this);

            }
        };
        // 设置隐私政策点击事件
        ClickableLinkSpan privacyPolicyClick = new ClickableLinkSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                ConfigManager.getInstance(getApplicationContext()).openPrivacyPolicy(WithdrawActivity.this);
            }
        };
        // Each title, brackets included, is six characters long, which gives the fixed +6 span
        // end.
        builder.setSpan(withdrawalClick, withdrawalIndex, withdrawalIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(settlementClick, settlementIndex, settlementIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userProtocolClick, agreementIndex, agreementIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyPolicyClick, privacyIndex, privacyIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置TextView的点击监听
        tvWithdrawPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvWithdrawPolicy.setText(builder);
    }

    public final void exit() {
        finish();
    }

    /**
     * Returns true only when it has shown the blocking upgrade dialog. The check is active only
     * when remote config gives both a positive minimum version and a non-empty upgrade URL; a null
     * config or either value missing lets the withdrawal proceed.
     */
    public final boolean checkAppVersion() {
        WithdrawnConfig withdrawnModel = RemoteConfig.getWithdrawnModel();
        if (withdrawnModel != null) {
            int minVersionCode = withdrawnModel.minVersionCode;
            String upgradeUrl = withdrawnModel.upgradeUrl;
            if (minVersionCode > 0 && !TextUtils.isEmpty(upgradeUrl)) {
                int versionCode = AppUtils.getVersionCode(this);
                if (versionCode < minVersionCode) {
                    //需要升级
                    MessageDialog messageDialog = new MessageDialog(this);
                    messageDialog.setTitleText("提现失败");
                    messageDialog.setContent("提现失败: 当前版本过低，请升级最新版本");
                    messageDialog.setDoneText("去升级");
                    // The cancel button is hidden, so the dialog offers only the upgrade action.
                    messageDialog.setCancelVisible(false);
                    messageDialog.setDoneClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(upgradeUrl));
                                // NEW_TASK lets the URL open in whatever app handles it, such as a
                                // browser.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                // A failure to start the viewer, for example when no app handles
                                // the URL, is only logged and the dialog stays up.
                                Logger2.error("turbo", "error : " + e);
                            }
                        }
                    });
                    messageDialog.show();
                    return true;
                }
            }
        }
        return false;
    }
}
