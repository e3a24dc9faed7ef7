/*
 * Plays a three-step progress animation over a looping Lottie scan animation, then shows an
 * interstitial ad if one is ready and moves on to the result screen. onCreate binds the views,
 * starts Lottie and the first step, and asks for the ad to load. Each step spins one image for 1.5
 * seconds with a CountDownTimer whose finish starts the next step and marks the current one done.
 * After the third step Lottie stops and the ad or result page follows. progressTimer holds only
 * the latest step's timer, and finish and onDestroy cancel it so no step fires after the activity
 * closes.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.AdTrackerReporter;

public class WifiSpeedActivity extends _BaseActivity {
    @BindViews({R.id.progress_1_iv, R.id.progress_2_iv, R.id.progress_3_iv})
    public ImageView[] progressIvArray;

    @BindView(R.id.lottie_view)
    public LottieAnimationView lottieView;
    public CountDownTimer progressTimer;

    public final void startProgressAnimation(final int index) {
        // Indices 0 to 2 match the three bound images; index 3, requested by the last step's
        // onFinish, ends the chain.
        if (index > 2) {
            return;
        }
        progressIvArray[index].setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.wifi_rotate_anim);
        progressIvArray[index].startAnimation(animation);
        // The 1500 ms total sets each step's length; the 100 ms tick interval has no effect
        // because onTick is empty.
        progressTimer = new CountDownTimer(1500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The next step starts before this one is marked done, so at index 2 the call for
                // index 3 returns at once and finishProgressAnimation(2) then stops Lottie and
                // shows the ad.
                startProgressAnimation(index + 1);
                finishProgressAnimation(index);
            }
        };
        progressTimer.start();
    }

    public final void finishProgressAnimation(int index) {
        // The rotate animation is cancelled before the image switches to the finished icon.
        if (progressIvArray[index].getAnimation() != null) {
            progressIvArray[index].getAnimation().cancel();
        }
        progressIvArray[index].setImageResource(R.drawable.wifi_speed_check_over);
        if (index == 2) {
            lottieView.cancelAnimation();
            showInterstitialAd();
        }
    }

    public final void showInterstitialAd() {
        // The same id from getUuid30 is used to load in loadInterstitialAd and to check and show
        // here; with no ad ready, a failure event is reported and the result page opens at once.
        if (ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid30())) {
            ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid30(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The result page opens only once the ad is closed, not when it is shown.
                    openResultPage();
                }

                @Override
                public void onAdShown() {
                    super.onAdShown();
                }
            });
        } else {
            AdTrackerReporter.getInstance().reportEvent("wifi_boost_fullscreen_scene_fail_show");
            openResultPage();
        }
    }

    @Override
    public void finish() {
        // Cancelling here stops a pending step from running after the activity is closed, for
        // example when the close button is pressed mid-scan.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction that does not go through finish; the null check makes it do nothing
        // when finish already cancelled the timer.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        super.onDestroy();
    }

    public final void initView() {
        lottieView.setImageAssetsFolder("lottie/images_wifi_scan/");
        lottieView.playAnimation();
        startProgressAnimation(0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_speed);
        ButterKnife.bind(this);

        // Views must be bound before initView, which uses lottieView and progressIvArray.
        initView();
        loadInterstitialAd();
    }

    @OnClick({R.id.close_iv})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // finish() has already cancelled any running step timer when the close event is
                // reported.
                finish();
                AdTrackerReporter.getInstance().reportEvent("wifi_boost_scene_close");
                break;
        }
    }

    //广告加载
    public final void loadInterstitialAd() {
        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid30(), null);
    }

    //打开结果页
    public final void openResultPage() {
        // finish() runs before launch, so the progress timer is cancelled and this activity is
        // closing as the result page starts.
        finish();
        BoostSceneResultActivity.launch(this);
    }
}
