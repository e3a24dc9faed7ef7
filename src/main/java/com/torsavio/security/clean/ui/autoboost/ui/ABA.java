package com.torsavio.security.clean.ui.autoboost.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;
import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;
import com.torsavio.security.clean.act.ExitingActivity;

import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import unnamed.AdViewHelper;
import unnamed.AppUtils;
import unnamed.AutoBoostConfig;
import unnamed.AutoBoostManager;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.MoveBackHelper;
import unnamed.RemoteConfig;
import unnamed.SettingsStore;
import unnamed.ThreadUtils;

/**
 * 后台加速—加速进度界面
 */
public class ABA extends Activity implements View.OnClickListener {
    public TextView tvProgressShow;
    public LottieAnimationView lottieView;
    public LinearLayout adContainer;
    public ValueAnimator freeingAnimator;
    public View adCloseBtn;
    public int freeingTargetPercent;
    public int improvedPercent;
    public View rlWifiClose;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoveBackHelper.sendMoveBackBroadcast(this);
        setContentView(R.layout.s_ab_layout);

        AdTrackerReporter.getInstance().reportActivityStart(this);

        // 初始化
        initViews();
        // 设置状态
        setupBoostState();
        // 加速动画
        startProgressAnimation();
        //导航栏变为全透明
        makeNavigationBarTransparent();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        try {
            if (freeingAnimator != null && freeingAnimator.isRunning()) {
                freeingAnimator.cancel();
            }
        } catch (Exception ignore) {
        }
    }

    @Override public void onNewIntent(Intent intent) {
        setIntent(intent);
        if (freeingAnimator != null) {
            freeingAnimator.removeAllListeners();
            freeingAnimator.removeAllUpdateListeners();
            freeingAnimator.cancel();
        }
        clearAdContainer();
        setupBoostState();
        startProgressAnimation();
    }

    /**
     * 设置后台加速状态和开始间隔显示广告
     */
    public final void setupBoostState() {
        int currentCount = SettingsStore.getInstance().getCurrentAutoBoostCount();
        SettingsStore.getInstance().setAutoBoostTrigger(false);
        SettingsStore.getInstance().markLastAutoBoostTime();
        SettingsStore.getInstance().setCurrentAutoBoostCount(currentCount + 1);

        // 展示广告
        showAdInContainer();

        // 请求结果页广告，未开启时预加载红包广告
        if (AppUtils.isEnabledFor("autoboost")) {
            requestResultAd();
        } else {
            OutSceneRedPacketDialogActivity.preloadFLAd();
        }
    }

    /**
     * 初始化页面上的视图组件，设置其默认显示、样式等。
     */
    public final void initViews() {
        tvProgressShow = (TextView) findViewById(R.id.tvProgressShow);
        lottieView = (LottieAnimationView) findViewById(R.id.lottieView);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        adCloseBtn = findViewById(R.id.ad_close);
        adCloseBtn.setOnClickListener(this);
        rlWifiClose = findViewById(R.id.rl_wifi_close);
        rlWifiClose.setOnClickListener(this);
        rlWifiClose.setVisibility(View.INVISIBLE);
        ThreadUtils.postDelayed(new Runnable() {
            @Override public void run() {
                if (rlWifiClose != null) {
                    rlWifiClose.setVisibility(View.VISIBLE);
                }
            }
        }, getCloseButtonDelay());
    }

    /**
     * 请求广告
     */
    public final void requestResultAd() {
        ActivityLauncher.loadAd(ABA.this, 
                (Constants2.UuidConstants.getUuid11()), null);
        AdTrackerReporter.getInstance().reportEvent("ab_result_ad_request");
    }

    @Override public void onBackPressed() {
        tryFinish();
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.rl_wifi_close) {
            if (!isFinishing()) {
                tryFinish();
            }
        } else if (v.getId() == R.id.ad_close) {
            try {
                adContainer.removeAllViews();
                v.setVisibility(View.GONE);
            } catch (Exception ignored) {

            }
        }
    }

    /**关闭页面
     * 关闭按钮未显示或加速动画仍需等待时不关闭，否则打开结果页后结束。
     */
    public final void tryFinish() {
        if (rlWifiClose.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isBoostAdPlaying()) {
            return;
        }
        openResultPage();
        finish();
    }

    /**
     * 配置要求且加速动画仍在运行时返回 true，此时不允许关闭。
     */
    public final boolean isBoostAdPlaying() {
        AutoBoostConfig configItem = AutoBoostManager.getInstance(this).getConfig();
        return configItem != null && configItem.isCloseBlockedWhileBoosting() && freeingAnimator.isRunning();
    }

    /**
     * 获取关闭按钮延迟
     */
    public final int getCloseButtonDelay() {
        int delayTime = RemoteConfig.getCloseButtonDelayTime();
        Logger2.info("turbo",
                "show close btn delay time : " + delayTime);
        return delayTime;
    }

    /**
     * 结束动画
     */
    public final void playEndAnimation() {
        try {
            if (isFinishing()) return;
            tvProgressShow.setText(getString(R.string.improved) + " " + improvedPercent + "%");

            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    lottieView.removeAnimatorListener(this);
                    LottieComposition composition =
                            (LottieComposition) LottieCompositionFactory.fromAssetSync(getBaseContext(),
                                    "lottie/ab_end.json").getValue();
                    lottieView.setComposition(composition);
                    lottieView.setRepeatCount(0);
                    lottieView.playAnimation();
                }
            });
            lottieView.cancelAnimation();
            LottieComposition composition = (LottieComposition) LottieCompositionFactory.fromAssetSync(getBaseContext(),
                    "lottie/ab.json").getValue();
            lottieView.setImageAssetsFolder("lottie/ab_images");
            lottieView.setComposition(composition);
            lottieView.setMinFrame(20);
            lottieView.setMaxFrame(50);
            lottieView.setRepeatCount(0);
            lottieView.playAnimation();
        } catch (Exception ignored) {

        }
    }

    /**
     * 播放循环动画
     */
    @SuppressLint("WrongConstant") public final void playLoopAnimation() {
        try {
            if (isFinishing()) return;
            LottieComposition composition = (LottieComposition) LottieCompositionFactory.fromAssetSync(getBaseContext(),
                    "lottie/ab.json").getValue();
            lottieView.setImageAssetsFolder("lottie/ab_images");
            lottieView.setComposition(composition);
            lottieView.setMaxFrame(20);
            lottieView.setRepeatMode(LottieDrawable.RESTART);
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            lottieView.playAnimation();
        } catch (Exception ignored) {

        }
    }

    /**
     * 清除广告容器中所包含的所有子视图。如果操作过程中发生异常，静默忽略。
     */
    public final void clearAdContainer() {
        try {
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 设置导航栏为全透明
     */
    public final void makeNavigationBarTransparent() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 展示广告
     */
    public final void showAdInContainer() {
        String autoboostPid = AutoBoostManager.getInstance(this).getAdPlacementId();
        Logger2.debug("ABA",
                "autoboostPid : " + autoboostPid );
        try {
            AdViewHelper.loadFeedAdWithoutView(this, adContainer,
                    autoboostPid, 4,
                    new AdViewHelper.AdCallback() {
                        @Override
                        public void onShown() {
                            if (RemoteConfig.isShowCloseOnAds(ABA.this)) {
                                if (adCloseBtn != null) {
                                    adCloseBtn.setVisibility(
                                            View.VISIBLE);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
    }

    /**
     * 启动加速进度动画。随机生成释放和提升百分比，并将动画值设置为百分比范围。
     * 通过动画更新UI上的文本，并在动画结束时切换到结束动画。
     * 同时在动画开始时开始加载动画。
     */
    public final void startProgressAnimation() {
        freeingTargetPercent = new Random().nextInt(10) + 85;
        improvedPercent = new Random().nextInt(10) + 15;
        tvProgressShow.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            tvProgressShow.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            tvProgressShow.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                        freeingAnimator = ValueAnimator.ofInt(0, freeingTargetPercent);
                        freeingAnimator.setDuration(5000);
                        freeingAnimator.addUpdateListener(
                                new ValueAnimator.AnimatorUpdateListener() {
                                    @Override public void onAnimationUpdate(ValueAnimator animation) {
                                        int value = (int) animation.getAnimatedValue();
                                        tvProgressShow.setText(
                                                getString(R.string.freeing) + " " + value + "%");
                                    }
                                });
                        freeingAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                playEndAnimation();
                            }

                            @Override public void onAnimationStart(Animator animation) {
                                playLoopAnimation();
                            }
                        });
                        freeingAnimator.start();
                    }
                });
    }

    /**
     * 打开结果页。
     * 若开启了 autoboost 结果页广告：广告就绪时打开 ExitingActivity 并上报，否则上报未就绪。
     * 否则打开红包弹窗并上报。异常仅记录日志。
     */
    public final void openResultPage() {
        if (AppUtils.isEnabledFor("autoboost")) {
            try {
                if (ActivityLauncher.isAdReady(this,
                        (Constants2.UuidConstants.getUuid11()))) {
                    startActivity(new Intent(this, ExitingActivity.class));
                    AdTrackerReporter.getInstance().reportEvent("ab_result_ad_ready");
                } else {
                    AdTrackerReporter.getInstance().reportEvent("ab_result_ad_not_ready");
                }
            } catch (Exception e) {
                Logger2.error("turbo", "error : " + e);
            }
        } else {
            OutSceneRedPacketDialogActivity.launch(ABA.this);
            AdTrackerReporter.getInstance().reportEvent("auto_red_package_show");
        }
    }
}
