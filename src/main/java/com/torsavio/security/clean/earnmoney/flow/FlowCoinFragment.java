/*
 * Drives the earn-coins home screen: it inflates and binds the layout, fills in the network label,
 * coin balance and today's withdrawal progress, and places a child fragment and several ad slots.
 * Taps either open other screens or start the coin collection flow. That flow checks that an ad is
 * ready, that a 20-second cooldown stored in SettingsStore has passed and that the daily limit is
 * not reached, then shows an ad, requests a reward and records the claim time. EventBus delivers
 * RefreshTaskEvent on the main thread to re-read coins and tasks; registration starts in
 * onActivityCreated and ends in onDestroyView along with the ButterKnife unbind. onMyResume
 * repeats the label refresh and the ad loading.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.earnmoney.act.ScratchCardActivity;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.fragment.FloatCoinFragment;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdLayoutFactory;
import unnamed.ToastUtil;
import unnamed.BaseFragment;
import unnamed.Constants2;
import unnamed.ThreadUtils;
import unnamed.RefreshTaskEvent;
import unnamed.RewardResponse;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.AdCallbackListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.CoinManager;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.CoinRules;
import unnamed.CoinProgress;
import unnamed.NetworkTypeUtil;
import unnamed.CoinTaskUtils;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.TaskManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RewardCallback;
import unnamed.SettingsStore;
import unnamed.RewardAdLoader;

public class FlowCoinFragment extends BaseFragment {
    /**
     * Held so onDestroyView can release the bindings made in onCreateView.
     */
    public Unbinder unbinder;

    @BindView(R.id.flow_rootview)
    public ViewGroup rootView;
    @BindView(R.id.ad_container_txt)
    public FrameLayout adContainerTxt;
    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.right_slide_ad_container)
    public ViewGroup rightSlideAdcontainer;
    @BindView(R.id.redpacket_ad_parent)
    public ViewGroup redpacketAdParent;
    @BindView(R.id.img_coin_bg)
    public ImageView imgCoinBg;
    @BindView(R.id.tv_wifi_name)
    public TextView tvWifiName;
    @BindView(R.id.tv_get_coin)
    public TextView tvGetCoin;
    @BindView(R.id.lottie_clean)
    public LottieAnimationView lottieClean;
    @BindView(R.id.img_coin_btn)
    public ImageView imgCoinBtn;
    @BindView(R.id.daily_withdrawn_desc)
    public TextView dailyWithdrawnDesc;
    @BindView(R.id.linear_with_draw_3)
    public LinearLayout linearWithDraw3;
    @BindView(R.id.constraint_with_draw_3)
    public ConstraintLayout constraintWithDraw3;
    @BindView(R.id.today_coin_progress_bar)
    public ProgressBar todayCoinProgressBar;
    @BindView(R.id.tv_today_coin)
    public TextView tvTodayCoin;
    @BindView(R.id.top_layout)
    public ConstraintLayout topLayout;
    @BindView(R.id.tv_cash_dou)
    public TextView tvCashDou;
    @BindView(R.id.tv_with_draw)
    public TextView tvWithDraw;
    @BindView(R.id.img_with_draw)
    public ImageView imgWithDraw;
    @BindView(R.id.linear_with_draw)
    public LinearLayout linearWithDraw;
    @BindView(R.id.constraint_with_draw)
    public ConstraintLayout constraintWithDraw;
    @BindView(R.id.img_turntable)
    public ImageView imgTurntable;
    @BindView(R.id.img_scratch)
    public ImageView imgScratch;
    @BindView(R.id.linear_turntable_scratch)
    public LinearLayout linearTurntableScratch;
    @BindView(R.id.constraint_speed)
    public ConstraintLayout constraintSpeed;
    @BindView(R.id.tv_head_name)
    public TextView tvHeadName;
    @BindView(R.id.linear_earn)
    public LinearLayout linearEarn;
    @BindView(R.id.linear_phone_scan)
    public LinearLayout linearPhoneScan;
    @BindView(R.id.linear_phone_clean)
    public LinearLayout linearPhoneClean;
    @BindView(R.id.linear_phone_save)
    public LinearLayout linearPhoneSave;
    @BindView(R.id.linear_phone_cool)
    public LinearLayout linearPhoneCool;
    /**
     * These two bottom containers are filled together by loadLeftCardAd, and their count matches
     * the two layout ids that initView adds to adLayoutIds.
     */
    @BindViews({R.id.bottom_container,R.id.bottom_container_1}) public ViewGroup[] adGroups;

    /**
     * Set from the application context in initView and read only by updateNetworkText to get the
     * current SSID.
     */
    public WifiManager wifiManager;

    /**
     * Holds the layouts for the bottom ad slots; initView appends the same layout twice, one for
     * each container in adGroups.
     */
    public List<Integer> adLayoutIds = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check keeps this from registering twice, because EventBus throws when a
        // subscriber that is already registered is registered again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        TaskManager.loadTasks(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.fragment_coin_flow, container, false);
        // Binding has to happen before initView, because initView writes to the bound views
        // straight away.
        unbinder = ButterKnife.bind(this, fragView);
        initView();
        return fragView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here as well means no RefreshTaskEvent reaches onRefreshTaskStatus after
        // the bound views have been cleared.
        unbinder.unbind();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();

        // Re-reads the labels from CoinManager and CoinProgress, then schedules both ads again,
        // each with its one-second delay.
        updateDailyWithdrawnProgress();
        updateCoinNum();

        loadLeftCardAd();
        loadRightSlideAd();

        if (PermissionUtils.hasUsageStatsPermission(getContext()))
            prepareAdBanner();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onRefreshTaskStatus(RefreshTaskEvent event) {
        updateCoinNum();
        updateDailyWithdrawnProgress();
        TaskManager.loadTasks(getContext());
        TaskManager.refreshTaskStatus();
    }

    @OnClick({R.id.img_coin_btn, R.id.lottie_clean, R.id.linear_with_draw,
            R.id.img_with_draw, R.id.img_turntable, R.id.img_scratch,
            R.id.linear_phone_scan, R.id.linear_phone_save, R.id.linear_phone_cool, R.id.linear_phone_clean})
    public void onViewClicked(View view) {
        // Scan, clean, save and cool taps open their screen through ActivityLauncher, and each
        // reports its own click event; a scratch card tap starts its activity directly and reports
        // nothing.
        switch (view.getId()) {
            case R.id.img_coin_btn:
            case R.id.lottie_clean:
                onCollectCoinClicked();
                break;
            case R.id.linear_with_draw:
            case R.id.img_with_draw:
                onWithdrawClicked();
                break;
            case R.id.img_turntable:
                // 转盘
                CoinTaskUtils.postEarnMoneyEvent("TURNTABLE_TAB");
                break;
            case R.id.img_scratch:
                //刮刮卡
                startActivity(new Intent(getContext(), ScratchCardActivity.class));
                break;
            case R.id.linear_phone_scan:
                //扫描
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), ScanActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_scan");
                break;
            case R.id.linear_phone_clean:
                //加速
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), BoostActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_boost");
                break;
            case R.id.linear_phone_save:
                //省电
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), SaverActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_saver");
                break;
            case R.id.linear_phone_cool:
                //降温
                ActivityLauncher.launch(getActivity(), new Intent(getContext(), CoolActivity.class));
                AdTrackerReporter.getInstance().reportEvent("click_home_cool");
                break;
        }
    }

    public final void onWithdrawClicked() {
        AdTrackerReporter.getInstance().reportEvent("click_home_withdrawn");
        // Example: with a minimum of 3000 and 3000 coins today, the withdraw screen opens; with
        // 2999 coins, the scratch card screen opens instead.
        int minCoins = RemoteConfig.getDailyWithdrawnMinCoins();
        int todayCoin = CoinProgress.getTodayCoin();
        if (todayCoin >= minCoins) {
            ActivityLauncher.launch(getActivity(), new Intent(getContext(), WithdrawActivity.class));
        } else {
            Intent intent = new Intent(getContext(), ScratchCardActivity.class);
            ActivityLauncher.launch(getActivity(), intent);
        }
    }

    public final void loadRightSlideAd() {
        // The task runs one second later, when the activity may be finishing, so the activity is
        // checked before the ad is shown.
        ThreadUtils.postDelayed(() -> {
            final String placementId = Constants2.UuidConstants.getUuid23();
            if (getActivity() != null && !getActivity().isFinishing())
                ActivityLauncher.showAdWithListener(getContext(), rightSlideAdcontainer, placementId,
                        AdLayoutFactory.create(getContext(), R.layout.ad_fl_layout_for_circle_redpacket, placementId), new AdCallbackListener(this));
        }, 1000L);
    }

    public final void loadLeftCardAd() {
        ThreadUtils.postDelayed(() -> {
            // Requests two ads for the adGroups containers using adLayoutIds, then shows a text
            // card ad in adContainerTxt under its own placement.
            ActivityLauncher.loadAds(getActivity(), Constants2.UuidConstants.getUuid24(), adGroups, adLayoutIds,2,null);
            ActivityLauncher.showAd(getContext(), adContainerTxt, Constants2.UuidConstants.getUuid8(),
                    AdLayoutFactory.create(getContext(), R.layout.ad_fl_layout_for_left_card_alert, Constants2.UuidConstants.getUuid8()));
        }, 1000L);
    }

    //插屏广告
    public final void showInterstitialAd() {
        // Loads the placement that onCollectCoinClicked checks and shows. It runs during view
        // setup and again after each ad closes, so an ad is fetched ahead of the next tap.
        ActivityLauncher.loadAd(getContext(), Constants2.UuidConstants.getUuid22(), null);
    }

    public final void initView() {
        // requireNonNull throws if the fragment is not attached; the Wi-Fi service is taken from
        // the application context.
        wifiManager = (WifiManager) Objects.requireNonNull(getContext()).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        updateNetworkText();

        if (PermissionUtils.hasUsageStatsPermission(getContext()))
            prepareAdBanner();

        updateDailyWithdrawnProgress();
        updateCoinNum();

        addFloatCoinFragment();

        //展示插屏广告
        showInterstitialAd();

        refreshBannerAd();

        boolean withdrawDailyBenefitEnabled = RemoteConfig.isWithdrawDailyBenefitEnabled();
        // Both withdrawal blocks follow one remote switch, so they are always shown or hidden
        // together.
        if (withdrawDailyBenefitEnabled) {
            constraintWithDraw3.setVisibility(View.VISIBLE);
            constraintWithDraw.setVisibility(View.VISIBLE);
        } else {
            constraintWithDraw3.setVisibility(View.GONE);
            constraintWithDraw.setVisibility(View.GONE);
        }

        int statusBarHeight = ScreenUtils.getStatusBarHeight(getContext());
        // A top padding equal to the status bar height keeps the content below the status bar.
        rootView.setPadding(0, statusBarHeight, 0, 0);

        // One layout for each bottom container; loadLeftCardAd passes 2 as the ad count to match.
        adLayoutIds.add(R.layout.ad_fl_layout_for_l_image_r_txt_alert);
        adLayoutIds.add(R.layout.ad_fl_layout_for_l_image_r_txt_alert);

        //初始化两个广告
        loadLeftCardAd();
        loadRightSlideAd();
    }


    public final void addFloatCoinFragment() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            // Returns early when a fragment already sits in float_coin_layout, so a restored or
            // earlier child is not added a second time.
            if (fragmentManager.findFragmentById(R.id.float_coin_layout) != null) {
                return;
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment floatCoinFragment = new FloatCoinFragment();
            transaction.add(R.id.float_coin_layout, floatCoinFragment);
            // commitAllowingStateLoss avoids the exception that a normal commit throws after the
            // state has been saved, but the add may be lost if that state is later restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("turbo", "error : " + e);
        }
    }

    public final void updateNetworkText() {
        int networkType = NetworkTypeUtil.getNetworkType(getActivity());
        // A value of 1 takes the Wi-Fi branch, values 2 to 5 show the matching mobile label, and
        // any other value shows the not-connected text.
        if (networkType == 1) {
            //判断当前网络类型
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // WifiInfo returns the SSID wrapped in quotes, so the quotes are stripped. A value
            // containing "unknow", as in the unknown-SSID placeholder, falls back to the generic
            // Wi-Fi label.
            if (wifiInfo != null && !wifiInfo.getSSID().contains("unknow")) {
                tvWifiName.setText("WIFI:" + wifiInfo.getSSID().replace("\"", ""));
            } else {
                tvWifiName.setText("WIFI连接");
            }
            tvGetCoin.setText("WIFI使用中");
        } else if (networkType == 2) {
            //判断当前网络类型
            tvWifiName.setText("2G数据流量");
            tvGetCoin.setText("2G数据流量");
        } else if (networkType == 3) {
            //判断当前网络类型
            tvWifiName.setText("3G数据流量");
            tvGetCoin.setText("3G数据流量");
        } else if (networkType == 4) {
            //判断当前网络类型
            tvWifiName.setText("4G数据流量");
            tvGetCoin.setText("4G数据流量");
        } else if (networkType == 5) {
            //判断当前网络类型
            tvWifiName.setText("5G数据流量");
            tvGetCoin.setText("5G数据流量");
        } else {
            tvWifiName.setText("未连接网络");
            tvGetCoin.setText("未连接网络");
        }
    }

    /**
     * 设置呼吸动画
     */
    public final void startPulseAnimation(View btnCoin) {
        // Scales the view from 100% to 120% around its centre. REVERSE with INFINITE repeat gives
        // a 600 ms grow followed by a 600 ms shrink, looping until the animation is cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(600);
        btnCoin.startAnimation(scaleAnimation);
    }

    /**
     * @param coin 获取到的金币数
     */
    public final void showAwardCoinDialog(int coin) {
        GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(getContext());
        // The dialog uses its own placement id, and its content joins the add_coin string, a plus
        // sign and the coin count.
        dialog.setPlacementId(Constants2.UuidConstants.getUuid25());
        dialog.setTitleText("节省流量收益");
        dialog.setContentText(getString(R.string.add_coin), "+", coin);
        dialog.showForActivity(getActivity());
    }

    public final void onCollectCoinClicked() {

        //冷却时间
        long coolTime = 20 * 1000;
        //根据是否有广告，执行逻辑
        String placementId = Constants2.UuidConstants.getUuid22();
        // The ad and the cooldown are checked first and the daily limit second. If either of the
        // first two checks fails, the cooldown toast is shown, so a tap with no loaded ad also
        // shows that message.
        boolean hasAd = ActivityLauncher.isAdReady(getContext(), placementId);
        // Passes when over 20,000 ms have gone by since the stored time. A missing key defaults
        // to 0, so elapsed is large and the first tap passes. Example: stored 10,000 ms ago
        // gives 10000, which is not over 20,000, so the tap is refused.
        boolean cooledDown = (System.currentTimeMillis() - SettingsStore.getInstance().getLong("byte_btn_cool_time", 0L)) > coolTime;
        // Computed on every tap but read only inside the branch where an ad is ready and the
        // cooldown has passed.
        boolean dailyMax = CoinTaskUtils.isDailyRewardLimitReached();
        if (hasAd && cooledDown) {
            if (!dailyMax) {
                //展示插屏广告
                ActivityLauncher.showAd(getContext(), Constants2.UuidConstants.getUuid22(), new ActivityLauncher.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The reward is requested only after the ad closes, and then a new ad is
                        // loaded. The cooldown time is written only on a successful reward, so a
                        // failed request leaves the button usable right away.
                        requestCoinReward();
                        showInterstitialAd();
                    }
                });
            } else {
                ToastUtil.show("今日奖励领取完毕，请明天再来！");
            }

        } else {
            ToastUtil.show("冷却时间未到，请稍后再试");
        }
    }

    public final void requestCoinReward() {
        // Asks for the amount given by CoinRules under the charge_reward_coin key; the dialog then
        // shows the coin value carried in the response, not the amount requested.
        RewardAdLoader.requestReward(this,
                "charge_reward_coin",
                CoinRules.getRewardCoins(),
                0, "领取收益", new RewardCallback<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse data) {
                        showAwardCoinDialog(data.data.coin);
                        // Saving the claim time here starts the 20-second cooldown that
                        // onCollectCoinClicked reads.
                        SettingsStore.getInstance().saveLong("byte_btn_cool_time", System.currentTimeMillis());
                        //领取到金币后再刷新
                        refreshBannerAd();
                        CoinTaskUtils.onRewardReceived();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ToastUtil.show("领取失败，请稍后再试");
                    }
                });
    }

    public final void updateCoinNum() {
        // Appending an empty string turns the coin count into text for setText.
        tvCoinNum.setText(CoinManager.getCoins() + "");
    }

    public final void refreshBannerAd() {
    }

    public final void prepareAdBanner() {
    }

    public final void updateDailyWithdrawnProgress() {
        int minCoins = RemoteConfig.getDailyWithdrawnMinCoins();
        Logger2.info("turbo","dailyWithdrawnMinCoins : " + minCoins);
        try {
            // Max is set before progress so the new progress is clamped against the current
            // minimum. Example: a minimum of 3000 with 1200 earned today fills 40% of the bar and
            // shows the text for 1200 earned.
            todayCoinProgressBar.setMax(minCoins);
            //当日金币数量
            int todayCoin = CoinProgress.getTodayCoin();
            todayCoinProgressBar.setProgress(todayCoin);
            Logger2.info("turbo","todayCoin : " + todayCoin);
            // A withdrawal already made today replaces both progress messages.
            if (CoinProgress.hasWithdrawnToday()) {
                tvTodayCoin.setText("今日已提现");
            } else {
                // The values are read back from the bar, where progress was clamped to max, so
                // reaching or passing the minimum shows the can-withdraw text. A minimum of zero
                // also counts as reached, since 0 >= 0.
                int max = todayCoinProgressBar.getMax();
                int cur = todayCoinProgressBar.getProgress();
                Logger2.info("turbo","max : " + max + " , cur : " + cur);
                if (cur >= max) {
                    tvTodayCoin.setText("当日可直接提现");
                } else {
                    tvTodayCoin.setText("已赚" + todayCoin + "金币");
                }

            }
        }catch (Exception e){
            // The error is logged and swallowed, so a failure with the views or the config still
            // lets the description below be set.
            Logger2.error("turbo","error : " + e);
        }


        try{
            // Kept in its own try so a failure here, such as getResources throwing when the
            // fragment is detached, is logged and does not escape the method.
            dailyWithdrawnDesc.setText(getResources().getString(R.string.day_coin, minCoins));
        }catch (Exception e){
            Logger2.error("turbo","error : " + e);
        }
    }
}
