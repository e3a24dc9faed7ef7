/*
 * Runs a prize wheel with a daily spin limit. The used count and its day are kept in
 * SettingsStore; resetDailyCountIfNeeded zeroes the count when the day changes and runs before
 * every limit check. A tap goes through trySpin, which ignores taps while spinning, refuses once
 * used reaches maxTimes, and otherwise animates the button and rotates the wheel to the slot from
 * getPrizeIndex. When the wheel reports its slot, showAwardDialog starts the award flow. Only the
 * awarded outcome raises the count and redraws, and both outcomes clear spinning. Ads load on each
 * redraw and 500 ms after each onMyResume.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.earnmoney.dailyturntable.DailyTurntableWheelSurfView;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;
import com.torsavio.security.clean.earnmoney.manager.ActManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdLayoutFactory;
import unnamed.ToastUtil;
import unnamed.BaseFragment;
import unnamed.DateUtils;
import unnamed.Constants2;
import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import unnamed.CoinRules;
import unnamed.SettingsStore;
import unnamed.TurntableRotateListener;

public class DailyTurntableFragment extends BaseFragment {

    @BindView(R.id.go_iv)
    public ImageView goIv;

    @BindView(R.id.left_times_tv)
    public TextView leftTimesTv;

    @BindView(R.id.wheelSurfView)
    public DailyTurntableWheelSurfView dailyTurntableWheelSurfView;

    @BindView(R.id.bottom_ad_container)
    public FrameLayout bottomAdContainer;

    @BindViews({R.id.ad_container})
    public ViewGroup[] adGroups;

    @BindView(R.id.tv_refresh_time)
    public TextView tvRefreshTime;

    /**
     * Set when a spin starts and cleared only by the award callbacks, so taps during the spin or
     * while the dialog is open are ignored.
     */
    public boolean spinning = false;
    /**
     * Read by initView and updateRefreshText, so initData must set it before they run.
     */
    public int maxTimes;
    /**
     * Layout ids handed to loadAds; initData appends one id on each call.
     */
    public List<Integer> adContainerIds = new ArrayList<>();

    /**
     * Reads the count before raising it: used 2 is saved as 3, and "2" is reported.
     */
    public final void onAwardGranted() {
        int used = SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0);
        SettingsStore.getInstance().saveInt("sp_lottery_turntable_used_times", used + 1);
        initView();
        AdTrackerReporter.getInstance().reportEventWithEntry("spinner_count", used + "");

    }

    public final void trySpin() {
        if (spinning) return;
        // Resetting before the read stops yesterday's count from blocking today: with maxTimes 5
        // and used 5 from yesterday, the count becomes 0 and the spin goes ahead.
        resetDailyCountIfNeeded();
        int used = SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0);
        if (used >= maxTimes) {
            ToastUtil.show("次数已用完，请明天再来吧");
        } else {
            spin();
        }
    }

    public final void showAwardDialog() {
        int used = SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0);
        // Passes the same type and count that getPrizeIndex used, since the count changes only
        // after the award is granted.
        ActManager.handleAwardAction(getActivity(), "CONFIG_TYPE_SPINNER", used,
                "AWARD_DIALOG_OPEN", new ActManager.AwardCallback() {
                    @Override
                    public void onAwarded() {
                        spinning = false;
                        onAwardGranted();
                    }

                    @Override
                    public void onCancelled() {
                        spinning = false;
                    }
                });
    }

    /**
     * Posted through mHandler by scheduleAdRefresh, which removes any pending copy first, so at
     * most one is queued.
     */
    public Runnable adRefreshTask = new Runnable() {
        @Override
        public void run() {
            loadAds();
        }
    };

    public final void startSpinAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.lottery_scale_anim);
        animation.setInterpolator(new LinearInterpolator());
        goIv.startAnimation(animation);
        dailyTurntableWheelSurfView.rotateTo(getPrizeIndex());
        // Set after the rotation begins; trySpin's guard relies on it until a callback clears it.
        spinning = true;
    }

    /**
     * Maps the award for the current count to a wheel slot: a first part of "1" or "2" gives slot
     * 1 and anything else gives slot 2, so "3" gives 2.
     */
    public final int getPrizeIndex() {
        int used = SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0);
        String[] parts = ActManager.getAwardParts("CONFIG_TYPE_SPINNER", used);
        String award = parts[0];
        if ("1".equals(award) || "2".equals(award)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Order matters: maxTimes is needed by the reset-free display in initView, and the day is
     * reset before the count is shown.
     */
    public final void initData() {
        maxTimes = CoinRules.getSpinMaxTimes();
        resetDailyCountIfNeeded();
        prepareAwardConfig();
        adContainerIds.add(R.layout.ad_fl_layout_for_left_card_alert);
    }

    public final void setupWheelListener() {
        dailyTurntableWheelSurfView.setDailyTurntableRotateListener(new TurntableRotateListener() {
            @Override
            public void onRotateStart(int i, String name) {
                // The award dialog opens when the wheel reports the slot it stopped on.
                showAwardDialog();
            }

            @Override
            public void onPointerClick(ImageView btn) {
                Map<String, String> params = new HashMap<>();
                params.put("from", "上按钮");
                AdTrackerReporter.getInstance().reportEventMap("turntable_task_click_run", params);
                trySpin();
            }

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
    }

    public final void prepareAwardConfig() {
        // Runs on every initData, passing the spinner type to ActManager.showRewardVideo.
        ActManager.showRewardVideo(getActivity(), "CONFIG_TYPE_SPINNER");
    }

    public final void resetDailyCountIfNeeded() {
        String date = SettingsStore.getInstance().getString("sp_lottery_turntable_date", "");
        String currDate = DateUtils.format(DateUtils.DAY_PATTERN);
        if (date.equals(currDate)) return;
        SettingsStore.getInstance().saveString("sp_lottery_turntable_date", DateUtils.format(DateUtils.DAY_PATTERN));
        // Only the count is zeroed; maxTimes still comes from CoinRules.
        SettingsStore.getInstance().saveInt("sp_lottery_turntable_used_times", 0);
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        int used = SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0);
        // Shows maxTimes minus used, so maxTimes 5 with used 2 shows 3.
        leftTimesTv.setText("剩余次数:" + (maxTimes - used));
        updateRefreshText();
        loadAds();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_turntable_act_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Delays the ad reload by 500 ms after each resume.
        scheduleAdRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdTrackerReporter.getInstance().reportEvent("spinner_show");
        // initData, initView and setupWheelListener run in this order, so the count and maxTimes
        // are ready before the text and the wheel use them.
        initData();
        initView();
        setupWheelListener();
    }

    public final void loadAds() {
        String uuid1 = Constants2.UuidConstants.getUuid8();
        // Fills adGroups using the ids in adContainerIds, with a count of 1 passed along.
        ActivityLauncher.loadAds(getActivity(), uuid1, adGroups, adContainerIds, 1, null);
        int layoutId = R.layout.ad_fl_layout_for_l_image_r_txt_alert;
        // The bottom container gets a separate ad built from its own layout id under a second
        // placement value.
        ActivityLauncher.showAd(getContext(), bottomAdContainer, Constants2.UuidConstants.getUuid24(),
                AdLayoutFactory.create(getContext(), layoutId, Constants2.UuidConstants.getUuid24()));
    }

    public final void scheduleAdRefresh() {
        mHandler.removeCallbacks(adRefreshTask);
        mHandler.postDelayed(adRefreshTask, 500L);
    }

    public final void spin() {
        // The day is checked again just before animating, in case the day changed after trySpin's
        // check.
        resetDailyCountIfNeeded();
        startSpinAnimation();
    }

    public final void updateRefreshText() {
        tvRefreshTime.setText("明日00:00 赠" + maxTimes + "次");
    }

    @OnClick({R.id.go_iv, R.id.spinner_rule})
    public void viewClick(View view) {
        if (view.getId() == R.id.go_iv) {
            trySpin();
        } else if (view.getId() == R.id.spinner_rule) {
            MessageDialog dialog = new MessageDialog(getActivity());
            // The rule string is formatted with the app name as its argument.
            dialog.setContent(String.format(getString(R.string.daily_turntable_rule), getString(cn.udesk.R.string.app_name)));
            dialog.show();
        }
    }
}
