package com.torsavio.security.clean.ui.cleanresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityLauncher;
import unnamed.AdGateChecker;
import unnamed.AdLayoutFactory;
import unnamed.BatteryInfoProvider;
import unnamed.CoinTaskUtils;
import unnamed.Constants2;
import unnamed.FeatureGuideAdapter;
import unnamed.FeatureItem;
import unnamed.JunkCacheHelper;
import unnamed.MemoryMonitor;
import unnamed.MemoryUtils;
import unnamed.PermissionUtils;
import unnamed.SdkInitializer;
import unnamed.SettingsStore;
import unnamed.WechatCacheHelper;
import unnamed.ScanCache;
import androidx.transition.Fade;
import androidx.transition.ChangeBounds;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.airbnb.lottie.LottieComposition;
import io.reactivex.disposables.Disposable;
import androidx.transition.TransitionSet;
import io.reactivex.Observable;

/**
 * Clean result activity.
 */

public class CleanResultActivity extends ToolBarActivity {

    public static final String TAG = CleanResultActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.root_container)
    public LinearLayout mRootContainer;
    @BindView(R.id.ads)
    public LinearLayout mAdContainer;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ic_yes)
    public LottieAnimationView mIcYes;
    @BindView(R.id.boost_info_container)
    public RelativeLayout mInfoContainer;
    @BindView(R.id.scan_result)
    public TextView mScanResult;
    @BindView(R.id.close_btn)
    public ImageView close_btn;
    public FeatureGuideAdapter resultAdapter;
    public int cleanMode;
    public int cleanCoin;

    public String junkInfo;

    public Disposable disposable;
    @BindView(R.id.flWrapper)
    public FrameLayout flWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @OnClick(R.id.close_btn)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mIcYes.playAnimation();
    }

    @Override
    public void onStop() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (flWrapper.getVisibility() == View.VISIBLE) {
            switchToList();
            return;
        }
        boolean shown = ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid12(),
                new ActivityLauncher.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        CleanResultActivity.this.finish();
                    }
                });
        if (!shown) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                if (!AdGateChecker.isBlocked(this)) {
                    onBackPressed();
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    public final void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            cleanMode = intent.getIntExtra("extra_clean_mode", 0);
            cleanCoin = intent.getIntExtra("extra_clean_coin", 0);
            switch (cleanMode) {
                case 1:
                case 2:
                case 3:
                case 4: {
                    junkInfo = intent.getStringExtra("extra_junk_clean_info");
                    return;
                }
                case 0:
                case 5: {
                    String serverTime = intent.getStringExtra("extra_junk_clean_info");
                    if (!serverTime.isEmpty()) {
                        junkInfo = getString(R.string.clean_info_junk_clean_prefix) + " " + serverTime;
                    } else {
                        junkInfo = getString(R.string.junk_clean_device_clean);
                    }
                }
            }

        }
    }

    public final void initView() {
        setContentView(R.layout.act_clean_result);
        ButterKnife.bind(this);
        playDoneAnimation();
        setupToolbar(mToolbar, getToolbarTitle());
        loadResultAd();
    }

    public List<FeatureItem> buildResultItems() {
        List<FeatureItem> items = new ArrayList<>();
        if (cleanMode != 1 && !SettingsStore.getInstance().isRecentlyBoosted()) {
            final int boostedCount = MemoryMonitor.instance.getRunningProcesses().size();
            String boostTitle = getString(R.string.str_cd_boost);
            if (boostedCount > 0) {
                boostTitle = boostedCount + getString(R.string.str_cd_memory);
            }
            items.add(new FeatureItem(boostTitle, 1, R.drawable.ic_cd_boost, getString(R.string.str_cd_boost_content), 1));
        }
        long now = new Date().getTime();
        long lastCleaned = SettingsStore.getInstance().getLastJunkCleanTime();
        if (cleanMode != 0 && now - lastCleaned > 3 * 60 * 1000) {
            long junkSize = JunkCacheHelper.getInstance(this).getJunkSize();
            String junkTitle = getString(R.string.str_cd_junk_clean);
            if (junkSize > 0) {
                String[] junkSizes = MemoryUtils.formatSize(junkSize);
                junkTitle = getString(R.string.str_cd_find) + junkSizes[0] + junkSizes[1] + getString(R.string.str_cd_phone_junk);
            }
            items.add(new FeatureItem(junkTitle, 1, R.drawable.ic_cd_rubbish, getString(R.string.str_cd_junk_content), 0));
        }

        long wechatJunkSize = WechatCacheHelper.getInstance(this).getJunkSize();
        if (cleanMode != 5 && wechatJunkSize > 0) {
            items.add(new FeatureItem(getString(R.string.str_cd_wechat_clean), 1, R.drawable.ic_cd_wechat, getString(R.string.str_cd_wechat_content), 2));
        }


        if (!SettingsStore.getInstance().getBoolean("app_lock_state", false)) {
            items.add(new FeatureItem(getString(R.string.str_cd_lock), 1, R.drawable.ic_cd_lock, getString(R.string.str_cd_lock_content), 3));
        }

        if (!PermissionUtils.hasNotificationListenerPermission(this)) {
            items.add(new FeatureItem(getString(R.string.str_cd_notification), 1, R.drawable.ic_cd_notification, getString(R.string.str_cd_notification_content), 5));
        }

        final long lastScanTime = ScanCache.getLastScanTime(this);
        if (now - lastScanTime < 2 * 60 * 1000 && !ScanCache.isScanResultHandled(this)) {
            items.add(new FeatureItem(getString(R.string.str_cd_scan), 1, R.drawable.ic_cd_scan, getString(R.string.str_cd_scan_content), 10));
        }

        int batteryPower = BatteryInfoProvider.getInstance().getBatteryLevel();
        if (batteryPower < 50 && cleanMode != 3) {
            items.add(new FeatureItem(batteryPower + getString(R.string.str_cd_battery), 1, R.drawable.ic_cd_battery, getString(R.string.str_cd_battery_content), 6));
        }

        int cpuTemp = (int) SdkInitializer.getInstance().getCpuTemperature();
        if (cpuTemp > 30 && cleanMode != 2) {
            items.add(new FeatureItem(getString(R.string.str_cd_temp), 1, R.drawable.ic_cd_cpu, getString(R.string.str_cd_temp_content), 7));
        }
        items.add(new FeatureItem(getString(R.string.str_cd_safe_photo), 1, R.drawable.ic_cd_privacy, getString(R.string.str_cd_photo_content), 8));
        items.add(new FeatureItem(getString(R.string.str_cd_files), 1, R.drawable.ic_cd_large_file, getString(R.string.str_cd_files_content), 9));
        items.add(new FeatureItem(getString(R.string.str_cd_apps), 1, R.drawable.ic_cd_app_manager, getString(R.string.str_cd_apps_content), 12));
        Collections.shuffle(items);
        FeatureItem ad = new FeatureItem(0);
        ad.setAdPlacementId(Constants2.UuidConstants.getUuid19());
        items.add(0, ad);
        ad = new FeatureItem(0);
        ad.setAdPlacementId(Constants2.UuidConstants.getUuid20());
        items.add(2, ad);
        if (items.size() >= 5) {
            items = items.subList(0, 5);
        }
        return items;
    }

    public final String getToolbarTitle() {
        String result = getString(R.string.junk_clean_title);
        switch (cleanMode) {
            case 0:
                result = getString(R.string.junk_clean_title);
                break;
            case 1:
                result = getString(R.string.activity_boost_label);
                break;
            case 2:
                result = getString(R.string.activity_cooler_label);
                break;
            case 3:
                result = getString(R.string.activity_battery_saver);
                break;
            case 4:
                result = getString(R.string.large_file_toolbar_title);
                break;
            case 5:
                result = getString(R.string.str_wechat_clean_title);
                break;

        }
        return result;
    }

    public void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new FeatureGuideAdapter(this, buildResultItems());
        AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_right);
        mRecyclerView.setAdapter(resultAdapter);
        mRecyclerView.scheduleLayoutAnimation();
    }

    public final void playDoneAnimation() {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/result_done.json");
        mIcYes.setComposition(composition);
        mIcYes.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                disposable = Observable.timer(10L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            TransitionSet set = new TransitionSet();
                            Transition fade = new Fade();
                            fade.excludeTarget(mScanResult, true);
                            set.addTransition(fade);
                            set.addTransition(new ChangeBounds());
                            set.setOrdering(1);
                            set.setDuration(750);
                            TransitionManager.beginDelayedTransition(mRootContainer, set);
                            LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) mInfoContainer.getLayoutParams();
                            infoParams.height = DeviceUtils.dpToPx(CleanResultActivity.this, 120.0F);
                            mInfoContainer.setLayoutParams(infoParams);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIcYes.getLayoutParams();
                            layoutParams.height = DeviceUtils.dpToPx(CleanResultActivity.this, 80.0F);
                            layoutParams.width = DeviceUtils.dpToPx(CleanResultActivity.this, 80.0F);
                            layoutParams.leftMargin = DeviceUtils.dpToPx(CleanResultActivity.this, 20.0F);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                            mScanResult.setText(junkInfo);
                            mScanResult.setVisibility(View.VISIBLE);

                            close_btn.setVisibility(View.VISIBLE);
                        });
            }
        });

        if (cleanCoin > 0) {
            CoinTaskUtils.claimCoinReward(this, true, cleanMode, cleanCoin);
        }
    }

    public final void loadResultAd() {
        final String posId = Constants2.UuidConstants.getUuid19();
        ActivityLauncher.showAd(this, mAdContainer, posId,
                AdLayoutFactory.create(this, R.layout.ad_native_scanorclean_result_layout, posId));
        flWrapper.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid12(), null);
    }

    public final void switchToList() {
        flWrapper.setVisibility(View.GONE);

        close_btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                close_btn.setVisibility(View.GONE);
            }
        }, 500);

        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupRecyclerView();
            }
        }, 150);
    }
}
