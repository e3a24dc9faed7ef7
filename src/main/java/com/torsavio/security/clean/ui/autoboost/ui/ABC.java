package com.torsavio.security.clean.ui.autoboost.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.AutoBoostConfig;
import unnamed.AutoBoostManager;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

/**
 * 后台加速—拦截进度界面
 */
public class ABC extends Activity implements View.OnClickListener {
    public LinearLayout appListLayout;
    public ValueAnimator countdownAnimator;
    public TextView boostButton;
    public View cancelButton;
    public View buttonLayout;
    public TextView resultText;
    public View bottomLayout;
    public View resultLayout;
    public LottieAnimationView lottieView;
    public boolean userCancelled;
    public CountDownTimer appIconTimer;

    public boolean homeKeyPressed = false;

    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                homeKeyPressed = true;
            }
        }
    };

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerHomeKeyReceiver();

        // 后台加速-拦截页 点击空白页面 无反应
        setFinishOnTouchOutside(false);

        setContentView(R.layout.s_abc_layout);
        initViews();
        startCountdown();
        setupBottomSheetWindow();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unregisterHomeKeyReceiver();
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        if (countdownAnimator != null) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
        }
        if (appIconTimer != null) {
            appIconTimer.cancel();
            appIconTimer = null;
        }
    }

    /**
     * 关闭时不使用系统转场动画。
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override public void onNewIntent(Intent intent) {
        setIntent(intent);
        if (countdownAnimator != null) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
        }
        startCountdown();
    }

    /**
     * 启动倒计时器，并处理倒计时结束后的逻辑
     */
    public final void startCountdown() {
        homeKeyPressed = false;
        resultLayout.setVisibility(View.INVISIBLE);
        countdownAnimator = ValueAnimator.ofInt(getCountdownSeconds(), 0);
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.setDuration(getCountdownSeconds() * 1000);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                boostButton.setText(getResources().getString(R.string.boost_countdown,
                        animation.getAnimatedValue()));
            }
        });
        countdownAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                if (!isFinishing() && !userCancelled) {
                    finish();
                    if (shouldLaunchBoost()) {
                        openAutoBoostActivity();
                    }
                }
            }
        });
        playAsLottieAnimation();
        startAppIconTimer();
    }

    /**计算并获取倒计时的秒数。
     */
    public final int getCountdownSeconds() {
        AutoBoostConfig configItem = AutoBoostManager.getInstance(this).getConfig();
        if (configItem == null) return 3;
        int timeToShow = (int) (configItem.getCountdownMillis() / 1000);
        return timeToShow > 10 ? 10 : (timeToShow > 0 ? timeToShow : 3);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        AdTrackerReporter.getInstance().reportEvent("ab_press_back_on_popup");
        overridePendingTransition(0, R.anim.s_push_bottom_out);
        onDismissed();
    }

    /**
     * 执行对点击事件的处理逻辑。如果点击了取消按钮，取消倒计时。
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            // 用户取消：停止倒计时并关闭弹窗
            userCancelled = true;
            if (countdownAnimator != null) {
                countdownAnimator.cancel();
            }
            finish();
            overridePendingTransition(0, R.anim.s_push_bottom_out);
            AdTrackerReporter.getInstance().reportEvent("ab_click_cancel");

            onDismissed();
        } else if (v.getId() == R.id.boost) {
            // 用户点击立即启动，会关闭ABC，然后跳ABA
            finish();
            openAutoBoostActivity();
            overridePendingTransition(0, 0);
            AdTrackerReporter.getInstance().reportEvent("ab_click_boost");
        }
    }

    public final void initViews() {
        bottomLayout = findViewById(R.id.bottom_layout);
        resultLayout = findViewById(R.id.result_layout);
        appListLayout = (LinearLayout) findViewById(R.id.app_list);
        buttonLayout = findViewById(R.id.button_layout);
        resultText = (TextView) findViewById(R.id.result_view);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        boostButton = (TextView) findViewById(R.id.boost);
        boostButton.setOnClickListener(this);
        lottieView = (LottieAnimationView) findViewById(R.id.lottieView);
        // 按钮区域在展示结果时才显示
        buttonLayout.setVisibility(View.GONE);
    }

    /**判断是否应该执行启动操作。
     * 配置要求强制启动时始终触发，否则仅在未按 Home 键时触发。
     */
    public final boolean shouldLaunchBoost() {
        AutoBoostConfig config = AutoBoostManager.getInstance(this).getConfig();
        if (config != null && config.isForceLaunch()) {
            return true;
        }
        return !homeKeyPressed;
    }

    /**逐个显示随机选取的应用图标，全部显示完毕后展示结果。
     * 每次启动前清空应用列表中的所有图标。
     */
    public final void startAppIconTimer() {
        try {
            final List<ResolveInfo> apps = pickRandomApps();
            long time = apps != null && apps.size() > 0 ? 1000 * apps.size() : 500;
            if (appIconTimer == null) {
                appIconTimer = new CountDownTimer(time, 500) {
                    @Override public void onFinish() {
                        if (appIconTimer != null) {
                            appIconTimer = null;
                            showResultSequence();
                        }
                    }

                    @Override public void onTick(long millisUntilFinished) {
                        int childCount = appListLayout.getChildCount();
                        if (apps == null || childCount >= apps.size() || isFinishing()) {
                            if (appIconTimer != null) {
                                appIconTimer.cancel();
                                appIconTimer.onFinish();
                            }
                            return;
                        }
                        ResolveInfo info = apps.get(childCount);
                        appListLayout.addView(createAppIcon(info));
                    }
                };
            }
            appListLayout.removeAllViews();
            appIconTimer.start();
        } catch (Exception ignored) {

        }
    }

    /**
     * 播放结果序列的动画效果。
     * 将底部布局向上滑动
     * 逐渐显示结果布局
     */
    public final void showResultSequence() {
        if (lottieView != null) lottieView.cancelAnimation();
        slideUpView(bottomLayout);
        fadeInView(resultLayout);
        fadeOutView(lottieView);
        if (countdownAnimator != null && !isFinishing()) {
            countdownAnimator.start();
            userCancelled = false;
        }
    }

    /**
     * 设置底部弹出窗口的显示效果。
     */
    public final void setupBottomSheetWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 渐显动画
     */
    public final void fadeInView(final View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                if (view != null) view.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        if (view != null) view.startAnimation(alphaAnimation);
    }

    /**
     * 渐隐动画
     */
    public final void fadeOutView(final View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override public void onAnimationEnd(Animation animation) {
                if (view != null) view.setVisibility(View.INVISIBLE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
        if (view != null) view.startAnimation(alphaAnimation);
    }

    /**
     * 创建一个图标视图，设置图标并调整布局参数。
     * 设置图标和布局参数，然后返回该视图。
     */
    public final ImageView createAppIcon(ResolveInfo info) {
        PackageManager pm = getPackageManager();
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(info.loadIcon(pm));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AppUtils.dp2px(this, 40), AppUtils.dp2px(this, 40));
        params.leftMargin = AppUtils.dp2px(this, 2);
        params.rightMargin = AppUtils.dp2px(this, 2);
        imageView.setLayoutParams(params);
        fadeInView(imageView);
        return imageView;
    }

    /**从界面最大的应用最大显示数量中选择一部分随机应用。
     * 它首先从设备中获取可启动应用的列表，然后将其随机排序。
     * 然后，它计算出界面中最大能显示的应用数量，以及随机选取应用的范围，
     * 最后，从随机排序的应用列表中返回一部分随机选取的应用。
     */
    public final List<ResolveInfo> pickRandomApps() {
        try {
            List<ResolveInfo> apps = getLaunchableApps();
            if (apps == null) {
                apps = new ArrayList<>();
            }
            if (apps != null) {
                Collections.shuffle(apps);
            }
            int count = getMaxIconCount();
            int min = count / 2;
            int max = count > apps.size() ? apps.size() : count;
            int amount = max > min ? new Random(System.currentTimeMillis()).nextInt(
                    max - min + 1) + min : max;
            return apps.subList(0, amount);
        } catch (Exception ignored) {
            return new ArrayList<ResolveInfo>();
        }
    }

    /**获取界面中可以显示的最大图标数量。
     * 用屏幕宽度除以单个图标宽度，再减去 2。
     */
    public final int getMaxIconCount() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int estimatedWidth = AppUtils.dp2px(this, 40);
        int count = estimatedWidth > 0 ? width / estimatedWidth - 2 : 0;
        return count > 0 ? count : 0;
    }

    /**
     * 获取可启动应用的列表，排除系统应用和本应用。
     */
    public final List<ResolveInfo> getLaunchableApps() {
        try {
            Intent startupIntent = new Intent(Intent.ACTION_MAIN);
            startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps =
                    getPackageManager().queryIntentActivities(startupIntent, 0);
            List<ResolveInfo> filteredApps = new ArrayList<>();
            for (ResolveInfo app : apps) {
                try {
                    if ((app.activityInfo.applicationInfo.flags
                            & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        continue;
                    }
                    if (TextUtils.equals(app.activityInfo.packageName, getPackageName())) {
                        continue;
                    }
                    filteredApps.add(app);
                } catch (Exception ignored) {

                }
            }
            return filteredApps;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**向上滑动底部布局，同时显示按钮区域
     */
    public final void slideUpView(View view) {
        if (buttonLayout != null) buttonLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,
                0F, Animation.ABSOLUTE, 0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0F);
        animation.setDuration(1000);
        if (view != null) view.startAnimation(animation);
    }

    /**播放循环扫描动画
     */
    @SuppressLint("WrongConstant") public final void playAsLottieAnimation() {
        LottieComposition composition = (LottieComposition) LottieCompositionFactory.fromAssetSync(getBaseContext(),
                "lottie/as.json").getValue();
        lottieView.setImageAssetsFolder("lottie/as_images");
        lottieView.setComposition(composition);
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
            }
        });
        lottieView.playAnimation();
    }

    public final void onDismissed() {

    }

    public final void registerHomeKeyReceiver() {
        try {
            IntentFilter homeFilter = new IntentFilter();
            homeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(homeKeyReceiver, homeFilter);
        } catch (Exception ignored) {
        }
    }

    public final void unregisterHomeKeyReceiver() {
        try {
            unregisterReceiver(homeKeyReceiver);
        } catch (Exception ignored) {
        }
    }

    public final void openAutoBoostActivity() {
        Intent intent = new Intent(this, ABA.class);
        startActivity(intent);
    }
}
