/*
 * Shows the current network type and Wi-Fi name, a latency figure timed from one ping request,
 * several ad slots, and a coin reward behind a rewarded ad. ButterKnife fills the view fields in
 * onCreateView. onViewCreated then runs initWifi, which must assign wifiManager before
 * updateNetworkStatus reads it, and onMyResume reloads the ads and the latency. A tap on the coin
 * tile runs claimCoin, then the ad, then requestReward on close. A successful reward stores the
 * "wifi_cool_time" timestamp in SettingsStore, which the next claimCoin reads to enforce the
 * cooldown.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.BaseFragment;
import unnamed.CoinRules;
import unnamed.CoinTaskUtils;
import unnamed.Constants2;
import unnamed.ApiUrls;
import unnamed.HttpClient;
import unnamed.NetworkTypeUtil;
import unnamed.SettingsStore;
import unnamed.AdTrackerReporter;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.RewardResponse;
import unnamed.ToastUtil;

public class WifiFragment extends BaseFragment {
    /**
     * Layout ids passed with adGroups to ActivityLauncher.loadAds; loadAndShowFl appends three
     * entries before each load.
     */
    public List<Integer> adLayoutIds=new ArrayList<>();

    @BindView(R.id.safe_iv)
    public ImageView safeIv;
    @BindView(R.id.speed_iv)
    public ImageView speedIv;
    @BindView(R.id.add_speed_iv)
    public ImageView addSpeedIv;
    @BindView(R.id.tv_earn_coin_wifi)
    public TextView tvEarnCoinWifi;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.delay_num_tv)
    public TextView delayNumTv;
    @BindView(R.id.optimize_num_tv)
    public TextView optimizeNumTv;
    @BindView(R.id.wifi_name_tv)
    public TextView wifiNameTv;
    @BindView(R.id.wifi_status_iv)
    public ImageView wifiStatusIv;
    @BindView(R.id.default_circle_iv)
    public ImageView defaultCircleIv;
  /**
   * Filled in this order by WifiFragment_ViewBinding: text container, right slide container, left
   * slide container.
   */
  @BindViews({R.id.ad_container_txt, R.id.right_slide_ad_container, R.id.left_slide_ad_container})
    public ViewGroup[] adGroups;
    /**
     * Assigned in initWifi; updateNetworkStatus dereferences it on the Wi-Fi branch, so it is null
     * until initWifi has run.
     */
    public WifiManager wifiManager;

    /**
     * Times one GET to the ping URL and writes two texts. Every failure, whether an exception or
     * an unsuccessful response, writes "0MS" and "0%".
     */
    public final void measureDelay() {
     // Taken before the request starts, so the figure includes connection setup as well as
     // transfer time.
     final long startTime = System.currentTimeMillis(); // 启动延迟测试
        String PING_URL = ApiUrls.pingUrl();
        HttpClient.getInstance().get(PING_URL, null, new HttpClient.ResponseCallback<String>() {
            @Override
            public void onFailure(Exception e) {
                delayNumTv.setText("0MS");
                optimizeNumTv.setText("0%");
            }

            @Override
            public void onResponse(boolean success, String response) {
                if (!success) {
                    delayNumTv.setText("0MS");
                    optimizeNumTv.setText("0%");
                    return;
                }
                // The shown value is the elapsed time divided by 3 with integer division; a 451 ms
                // round trip shows "150MS".
                delayNumTv.setText(((System.currentTimeMillis() - startTime) / 3) + "MS");
                // The int addition runs before string concatenation, so a draw of 7 gives 27 and
                // then "27%". The shown range is 20 to 49.
                optimizeNumTv.setText(new Random().nextInt(30) + 20 + "%");
            }
        });
    }

    public final void initWifi() {
        // Gets the service from the application context rather than the activity.
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Both calls write to bound views, so this must run after ButterKnife.bind in
        // onCreateView.
        measureDelay();
        updateNetworkStatus();
    }

    public final void showAd() {
        // Uses the same placement that claimCoin checks for readiness, with no close callback.
        ActivityLauncher.showAd(getContext(), Constants2.UuidConstants.getUuid22(), null);
    }

    public final void updateNetworkStatus() {
        // Skips the update if views are not bound yet or the fragment is detached.
        if (wifiNameTv == null || getActivity() == null) {
            return;
        }
        // Each branch pairs a type value with its label: 1 Wi-Fi, 2 to 5 the matching cellular
        // generation, and anything else no connection.
        int type = NetworkTypeUtil.getNetworkType(getActivity());
        if (type == 1) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An SSID containing "unknow" falls back to the generic connected label. Otherwise the
            // surrounding quotes are stripped, so "\"Home\"" shows as Home.
            if (wifiInfo != null && !wifiInfo.getSSID().contains("unknow")) {
                wifiNameTv.setText(wifiInfo.getSSID().replace("\"", ""));
            } else {
                wifiNameTv.setText("WIFI已连接");
            }
            wifiStatusIv.setImageResource(R.drawable.wifi_connect);
        } else if (type == 2) {
            wifiNameTv.setText("2G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_3g);
        } else if (type == 3) {
            wifiNameTv.setText("3G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_3g);
        } else if (type == 4) {
            wifiNameTv.setText("4G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_4g);
        } else if (type == 5) {
            wifiNameTv.setText("5G数据流量");
            wifiStatusIv.setImageResource(R.drawable.sign_icon_5g);
        } else {
            wifiNameTv.setText("未连接网络");
            wifiStatusIv.setImageResource(R.drawable.wifi_unconnect);
        }
        // Runs on every branch.
        defaultCircleIv.setVisibility(View.VISIBLE);
    }


    /**
     * Checks in this order: ad readiness and cooldown together, then the daily limit. The reward
     * is requested only after the rewarded ad closes.
     */
    public final void claimCoin() {
        final boolean rewardAdReady = ActivityLauncher.isAdReady(getContext(), Constants2.UuidConstants.getUuid22());
        // If no time is stored, the default is 0. The elapsed time is then very large, so the first
        // claim passes. For example, 5 s after a claim it is blocked, and 25 s after it passes.
        boolean coolTimeFinished = (System.currentTimeMillis() - SettingsStore.getInstance().getLong("wifi_cool_time", 0L)) > 20000; //距上次领取超过20秒时视为冷却结束
        boolean coinLimitReached = CoinTaskUtils.isWifiCoinLimitReached();
        // A rewarded ad that is not ready produces the same cooldown toast as a timer that has not
        // expired.
        if (!rewardAdReady || !coolTimeFinished) {
            ToastUtil.show("冷却时间未到，请稍后再试");
            return;
        }
        if (!coinLimitReached) {
            ActivityLauncher.showAd(getContext(), Constants2.UuidConstants.getUuid22(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    // Requests the reward first and then calls showAd again for the same
                    // placement.
                    super.onAdClosed();
                    requestReward();
                    showAd();
                }
            });
        } else {
            ToastUtil.show("今日奖励领取完毕，请明天再来！");
        }
    }

    /**
     * The reward comes from the server response's coin field. The dialog gets its own placement id
     * and a "+N" content line.
     */
    public final void showCoinDialog(int reward) {
        GlobalAwardCoinDialog globalAwardCoinDialog = new GlobalAwardCoinDialog(getContext());
        globalAwardCoinDialog.setPlacementId(Constants2.UuidConstants.getUuid25());
        globalAwardCoinDialog.setTitleText("Wi-Fi赚钱");
        globalAwardCoinDialog.setContentText(getString(R.string.add_coin), "+", reward);
        globalAwardCoinDialog.showForActivity(getActivity());
    }

    /**
     * Only onSuccess writes the cooldown time. A failed request leaves the previous timestamp in
     * place, so the user can retry without waiting.
     */
    public final void requestReward() {
        RewardAdLoader.requestReward(this, "wifi_check_reward",CoinRules.getRewardSource(),0,"领取收益",new RewardCallback<RewardResponse>() {
            @Override
            public void onSuccess(RewardResponse response) {
                showCoinDialog(response.data.coin);
                SettingsStore.getInstance().saveLong("wifi_cool_time", System.currentTimeMillis()); //记录领取时间，用于计算冷却时间
                // Records the claim through CoinTaskUtils, whose isWifiCoinLimitReached gates
                // claimCoin.
                CoinTaskUtils.recordWifiCoinTask();
            }


            @Override
            public void onFailed(int responseCode, String message) {
                ToastUtil.show("领取失败，请稍后再试");
            }
        });
    }
    /**
     * Runs on every resume. It fills adContainer with a banner built from an image-and-text
     * layout, then loads placement 8 into the three adGroups with a count of 3.
     */
    public final void loadAndShowFl()
    {

        String contentPlacementId = Constants2.UuidConstants.getUuid24();
        View contentView = AdLayoutFactory.create(getActivity(), R.layout.ad_fl_layout_for_l_image_r_txt_alert,contentPlacementId);
        ActivityLauncher.showBanner(getActivity(), adContainer, contentPlacementId, contentView);
        adLayoutIds.add(R.layout.ad_fl_layout_for_right_card_alert);
        adLayoutIds.add(R.layout.ad_fl_layout_for_circle_slide_right_card);
        adLayoutIds.add(R.layout.ad_fl_layout_for_circle_slide_right_card);
        String mainPlacementId = Constants2.UuidConstants. getUuid8();
        ActivityLauncher.loadAds(getActivity(), mainPlacementId, adGroups,adLayoutIds, 3, null);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind sets every @BindView field and the click handlers; until it runs those
        // fields are null.
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onMyResume() {
        // BaseFragment's resume hook; the ads and the latency figure refresh each time the
        // fragment returns.
        super.onMyResume();
        loadAndShowFl();
        measureDelay();
    }

    @OnClick({R.id.safe_iv, R.id.speed_iv, R.id.add_speed_iv, R.id.tv_earn_coin_wifi})
    public void onViewClicked(View view) {
        // Each case reports its tracking event before opening its screen or starting the claim.
        switch (view.getId()) {
            case R.id.safe_iv:
                AdTrackerReporter.getInstance().reportEvent("safe_test");

                startActivity(new Intent(getActivity(), NetWorkCheckSceneActivity.class));
                break;
            case R.id.speed_iv:
                AdTrackerReporter.getInstance().reportEvent("net_test");
                CommonWebActivity.start(getActivity(), "", "https://plugin.speedtest.cn/jbp", 0);
                break;
            case R.id.add_speed_iv:
                AdTrackerReporter.getInstance().reportEvent("wifi_speed");
                startActivity(new Intent(getActivity(), WifiSpeedActivity.class));
                break;
            case R.id.tv_earn_coin_wifi:
                AdTrackerReporter.getInstance().reportEvent("wifi_coin");
                claimCoin();
                break;
            default:
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound by now, so initWifi can write to them safely before showAd runs.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initWifi();
        showAd();
    }

    public final void initView() {

    }
}
