/*
 * Shows a full-screen reward dialog that cannot be cancelled. It displays the user's coin balance
 * and its cash value, a bottom native ad, an optional watch-video button, and a close button
 * hidden behind a countdown. Callers construct it, chain the setters to fill in text and ad
 * placement ids, then call showForActivity. That call stores the activity, shows the dialog and
 * starts loading each ad that has an id. Showing fires onShow, which weighs a remote-config rate,
 * the stored withdraw count and interstitial readiness to decide whether to play an interstitial
 * after a delay. When the countdown ends the close button appears and a video may auto-play;
 * dismiss cancels the animations and clears the stored activity.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;

import java.util.Random;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.AdManager;
import unnamed.CoinManager;
import unnamed.Constants2;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.SettingsStore;
import unnamed.RemoteConfig;
import unnamed.SpanUtil;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;

public class GlobalAwardCoinDialog extends Dialog implements DialogInterface.OnShowListener {

    public final Context context;
    @BindView(R.id.watch_award_video_tv)
    public TextView watchAwardTv;
    @BindView(R.id.watch_award_video_tv_badge_text)
    public TextView watchAwardBadgeTv;
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;
    @BindView(R.id.bottom_count_down_time_tv)
    public TextView bottomCloseTimeTv;
    @BindView(R.id.bottom_count_down_btn)
    public ImageView bottomCloseBtn;
    @BindView(R.id.header_coin_bg)
    public ImageView headerCoinBg;
    @BindView(R.id.header_iv)
    public ImageView headerIv;
    @BindView(R.id.coin_number_tv)
    public TextView coinNumberTv;
    @BindView(R.id.cash_number_tv)
    public TextView cashNumberTv;
    @BindView(R.id.award_coin_title_tv)
    public TextView titleTextView;
    @BindView(R.id.award_coin_content_tv)
    public TextView contentTextView;
    @BindView(R.id.bottom_fl_layout)
    public RelativeLayout bottomFlLayout;
    /**
     * Placement id for the bottom native ad. An empty or null value skips loadBottomAd.
     */
    public String placementId;
    /**
     * There are two video slots. When the countdown ends, awardVideoId is tried before
     * rewardVideoId; a button tap tries them in the reverse order.
     */
    public String awardVideoId;
    public String rewardVideoId;
    /**
     * Read only by onCloseClick; an empty value skips the AdManager interstitial there.
     */
    public String interstitialId;
    public ScaleAnimation scaleAnimation;
    public RotateAnimation rotateAnimation;
    /**
     * Dismissed together with this dialog.
     */
    public AdDialogHandle dialogHandle;
    public AdManager.AdRequest adRequest;
    public String badgeText;
    public boolean badgeAnimate;
    public VideoPlayListener videoPlayListener;
    /**
     * Turns on two things: the countdown label on the watch button and auto-play when the
     * countdown ends.
     */
    public boolean canAwardOnVideo;
    /**
     * Set in showForActivity and set to null in dismiss, so ad calls made after dismissal receive
     * null.
     */
    public Activity activity;
    public boolean dismissOnly = false;
    /**
     * How long the close button stays hidden. Zero or less shows the button at once.
     */
    public long countDownMillis = 3 * 1000;
    /**
     * Built on the first bottom-ad load and reused after that.
     */
    public AdLayoutFactory.AdLayout adParams;
    public boolean shouldShowAward;
    /**
     * Set when a video starts; while it is true, taps and tryRewardVideo do nothing.
     */
    public boolean videoPlaying;

    public GlobalAwardCoinDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    /**
     * Views are bound to the inflated layout before setContentView, so every text setter can be
     * called right after construction, before the dialog is shown. With cancel and outside-touch
     * both turned off, the back key and outside taps leave it open; only calls to dismiss close
     * it.
     */
    public GlobalAwardCoinDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View contentView = View.inflate(context, R.layout.global_dialog_award_coin_dialog_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        //全屏、不需要背景的 dialog
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 检查提现次数, 达到配置次数的才能展示广告
     */
    public final boolean isWithdrawLimitReached() {
        // Example: a stored count of 2 against a remote value of "3" gives false. If the remote
        // value is missing or not a number, the limit is 0 and any count passes.
        int withdrawnTimes = SettingsStore.getInstance().getInt("user_withdraw_size", 0);
        int cfg_withdrawn_times = getWithdrawLimit();
        Logger2.info("turbo", "withdrawn_times : " + withdrawnTimes + " , cfg_withdrawn_times : " + cfg_withdrawn_times);
        if (withdrawnTimes >= cfg_withdrawn_times) {
            return true;
        }
        return false;
    }

    /**
     * showForActivity runs this 100 ms after show. The close button is disabled once the ad
     * renders. It is enabled again by the finish listener, or earlier if the margin change below
     * fails.
     */
    public final void loadBottomAd() {
        //底部广告容器
        if (adParams == null) {
            adParams = AdLayoutFactory.create(activity, placementId);
        }
        adRequest = AdManager.getInstance().loadAd(activity, placementId, bottomAdContainer, adParams);
        adRequest.setOnLoadListener(isLoaded -> {
            if (isLoaded) {
                bottomAdContainer.setVisibility(View.VISIBLE);
                adRequest.render(bottomAdContainer, adParams);
                onBottomAdShown();

                ObjectAnimator.ofFloat(bottomAdContainer, "scaleY", 0, 1)
                        .setDuration(300).start();

                try {
                    // 广告加载完成后，底部的区域就可以继续往上移动一些
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomFlLayout.getLayoutParams();
                    // The negative top margin pulls the bottom block 30 dp up over the ad area. A
                    // parent whose params are not MarginLayoutParams makes the cast throw, and the
                    // catch below handles that.
                    layoutParams.topMargin = -AppUtils.dp2px(context, 30);
                    bottomFlLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    setCloseClickable(true);
                }
            }
        });
        adRequest.setOnFinishListener(() -> {
            //恢复关闭按钮可点击
            setCloseClickable(true);
        });
    }

    /**
     * If the ad is already cached, the button appears at once. Otherwise it appears when the load
     * callback fires, which can be after dismissal; revealWatchAward checks isShowing for that
     * case.
     */
    public final void loadAwardVideoAd() {
        boolean contains = ActivityLauncher.isAdReady(awardVideoId);
        if (!contains) {
            ActivityLauncher.loadAd(activity, awardVideoId, new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    revealWatchAward();
                }
            });
        } else {
            revealWatchAward();
        }
    }

    /**
     * Loads the same slot that onCloseClick shows later, so that ad can load while the dialog is
     * open.
     */
    public final void preloadInterstitial() {
        // 提前加载关闭插屏
        ActivityLauncher.loadAd(context, Constants2.UuidConstants.getUuid26(), null);
    }

    /**
     * Returns early when activity is null, meaning showForActivity has not run yet or dismiss has
     * already cleared it.
     */
    public final void loadRewardVideoAd() {
        if (activity == null) {
            return;
        }

        boolean contains = ActivityLauncher.isAdReady(rewardVideoId);
        if (!contains) {
            ActivityLauncher.loadAd(activity, rewardVideoId, new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Unlike revealWatchAward, this path adds no badge, makes no isShowing check
                    // and sends no onVideoReady callback.
                    revealWatchAwardNow();
                }
            });
        } else {
            revealWatchAwardNow();
        }
    }

    public GlobalAwardCoinDialog setCanAwardOnVideo(boolean canAwardOnVideo) {
        this.canAwardOnVideo = canAwardOnVideo;
        return this;
    }

    public GlobalAwardCoinDialog setCloseFlag(boolean dismissOnly) {
        return this;
    }

    public GlobalAwardCoinDialog setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public GlobalAwardCoinDialog setBadge(String text, boolean animated) {
        badgeText = text;
        badgeAnimate = animated;
        return this;
    }

    /**
     * amountHint is a java.util.Formatter pattern. Example: "Watch for %d coins" with 50 gives
     * "Watch for 50 coins", and "50" is passed to SpanUtil for highlighting. The plain text is set
     * first so it stays if highlighting throws. A pattern that does not match its arguments throws
     * from String.format, before the try.
     */
    public GlobalAwardCoinDialog setAwardVideo(String placementId, String amountHint, Object... amountArgs) {
        this.awardVideoId = placementId;
        String text = String.format(amountHint, amountArgs);
        watchAwardTv.setText(text);
        try {
            String[] amountArgsArray = new String[(amountArgs == null ? 0 : amountArgs.length)];
            if (amountArgs != null) {
                for (int i = 0; i < amountArgs.length; i++) {
                    amountArgsArray[i] = String.valueOf(amountArgs[i]);
                }
            }
            int colorId = Color.parseColor("#943E00");
            watchAwardTv.setText(SpanUtil.highlight(text, colorId, 1f, null, amountArgsArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Handles text the same way as setAwardVideo but stores the id that tryRewardVideo plays. Both
     * setters write the same TextView, so whichever runs last decides the text.
     */
    public GlobalAwardCoinDialog setRewardVideo(String placementId, String amountHint, Object... amountArgs) {
        this.rewardVideoId = placementId;
        String s = String.format(amountHint, amountArgs);
        watchAwardTv.setText(s);
        try {
            String[] amountArgsArray = new String[(amountArgs == null ? 0 : amountArgs.length)];
            if (amountArgs != null) {
                for (int i = 0; i < amountArgs.length; i++) {
                    amountArgsArray[i] = String.valueOf(amountArgs[i]);
                }
            }
            int colorId = Color.parseColor("#943E00");
            watchAwardTv.setText(SpanUtil.highlight(s, colorId, 1f, null, amountArgsArray));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public GlobalAwardCoinDialog setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
        return this;
    }

    /**
     * Also makes the content line visible. Each arg is turned into a string with String.valueOf so
     * it can be matched as text inside the formatted sentence.
     */
    public GlobalAwardCoinDialog setContentText(String contentText, Object... args) {
        String text = String.format(contentText, args);
        contentTextView.setText(text);
        contentTextView.setVisibility(View.VISIBLE);
        try {
            String[] argsArray = new String[(args == null ? 0 : args.length)];
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    argsArray[i] = String.valueOf(args[i]);
                }
            }
            int colorId = Color.parseColor("#FFDD00");
            contentTextView.setText(SpanUtil.highlight(text, colorId, 1.6f, null, argsArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Same flow as setContentText, for the title line, with a size factor of 1f instead of 1.6f.
     */
    public GlobalAwardCoinDialog setTitleText(String format, Object... args) {
        String text = String.format(format, args);
        titleTextView.setText(text);
        titleTextView.setVisibility(View.VISIBLE);
        try {
            String[] argsArray = new String[(args == null ? 0 : args.length)];
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    argsArray[i] = String.valueOf(args[i]);
                }
            }
            int colorId = Color.parseColor("#FFDD00");
            titleTextView.setText(SpanUtil.highlight(text, colorId, 1f, null, argsArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The button becomes visible only after a video ad is ready, so its visibility serves as the
     * readiness check.
     */
    public final void tryRewardVideo() {
        if (watchAwardTv != null && watchAwardTv.getVisibility() == View.VISIBLE) {
            if (videoPlaying) {
                return;
            }
            playRewardedVideo(rewardVideoId);
        }
    }

    /**
     * The infinite reverse repeat makes the badge pulse between 1x and 1.3x, 300 ms each way. The
     * animation is kept in a field so dismiss can cancel it.
     */
    public final void showBadge(String text, boolean animated) {
        watchAwardBadgeTv.setText(text);
        watchAwardBadgeTv.setVisibility(View.VISIBLE);
        if (animated) {
            scaleAnimation = new ScaleAnimation(
                    1, 1.3f,
                    1, 1.3f,
                    .5f, .5f
            );
            scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
            scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
            scaleAnimation.setDuration(300);
            watchAwardBadgeTv.startAnimation(scaleAnimation);
        }
    }

    public final void setCloseClickable(boolean b) {
        Logger2.info("turbo", "isClickable:" + b);
        bottomCloseBtn.setClickable(b);
    }

    /**
     * 倒计时结束后, 允许时自动播放奖励视频
     */
    public final void awardAfterCountdown() {
        // Here the award id wins over the reward id. The award path checks neither videoPlaying
        // nor button visibility.
        if (canAwardOnVideo) {
            if (!TextUtils.isEmpty(awardVideoId)) {
                // 播放奖励视频
                showAwardVideo();
            } else if (!TextUtils.isEmpty(rewardVideoId)) {
                tryRewardVideo();
            }
        }
    }

    /**
     * The parse exception is swallowed, so an unset or non-numeric remote value falls back to 0.
     */
    public final int getWithdrawLimit() {
        int cfg_withdrawn_times = 0;
        try {
            String s = RemoteConfig.getRemoteConfig("withdrawn_config_times");
            cfg_withdrawn_times = Integer.parseInt(s);
        } catch (Exception e) {
        }
        return cfg_withdrawn_times;
    }

    /**
     * Percentage used by shouldShowHalfInt. With the fallback of 0, rr < 0 can never hold, so the
     * interstitial does not play.
     */
    public final int getIntRate() {
        int cr = 0;
        try {
            String rr = RemoteConfig.getRemoteConfig("award_show_int_rate");
            cr = Integer.parseInt(rr);
        } catch (Exception e) {
        }
        return cr;
    }

    /**
     * Delay in milliseconds before the interstitial, falling back to 2000 when the remote value is
     * missing or not a number.
     */
    public final int getHalfIntDelay() {
        int delay = 2000;
        try {
            String sd = RemoteConfig.getRemoteConfig("award_show_half_int_delay");
            delay = Integer.parseInt(sd);
        } catch (Exception e) {
        }
        return delay;
    }

    public final boolean showAwardVideo() {
        return playRewardedVideo(awardVideoId);
    }

    /**
     * Returns the showAd result; the click handler treats false as a failed play. The listener is
     * told when the video is shown and when it is closed.
     */
    public final boolean playRewardedVideo(String placementId) {
        return ActivityLauncher.showAd(activity, placementId, new ActivityLauncher.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (videoPlayListener != null) {
                    videoPlayListener.onVideoPlayClosed(GlobalAwardCoinDialog.this);
                }
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                videoPlaying = true;
                if (videoPlayListener != null) {
                    videoPlayListener.onVideoPlayStarted(GlobalAwardCoinDialog.this);
                }
            }
        });
    }

    /**
     * The reward id is tried before the award id. Only the award path reports a failed play,
     * reloads the ad and shows a toast.
     */
    public final void setupWatchAwardClick() {
        watchAwardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlaying) {
                    return;
                }
                if (!TextUtils.isEmpty(rewardVideoId)) {
                    tryRewardVideo();
                    return;
                }
                if (!TextUtils.isEmpty(awardVideoId) && !showAwardVideo()) {
                    if (videoPlayListener != null) {
                        videoPlayListener.onVideoPlayFailed(GlobalAwardCoinDialog.this);
                    }
                    // 播放失败, 尝试重新拉取激励视频
                    loadAwardVideoAd();
                    ToastUtil.show("视频正在加载中, 请耐心等待...");
                }
            }
        });
    }

    /**
     * 显示观看奖励视频按钮
     */
    public final void revealWatchAward() {
        // The ad load callback can arrive after the dialog has closed, so the method returns early
        // in that case. onVideoReady fires on every call that gets past that check, even when the
        // button was already visible.
        if (!isShowing()) {
            return;
        }
        if (watchAwardTv.getVisibility() != View.VISIBLE) {
            watchAwardTv.setVisibility(View.VISIBLE);
            ScaleAnimation sa = new ScaleAnimation(1, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(500);
            watchAwardTv.startAnimation(sa);
            if (!TextUtils.isEmpty(badgeText)) {
                showBadge(badgeText, badgeAnimate);
            }
        }
        if (this.videoPlayListener != null) {
            videoPlayListener.onVideoReady(this);
        }
    }

    public final void revealWatchAwardNow() {
        // 广告加载成功后直接展示
        if (watchAwardTv.getVisibility() != View.VISIBLE) {
            watchAwardTv.setVisibility(View.VISIBLE);
            ScaleAnimation sa = new ScaleAnimation(1, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sa.setDuration(500);
            watchAwardTv.startAnimation(sa);
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The CountDownTimer from showForActivity is not cancelled here,
        // which is why its callbacks check isShowing.
        super.dismiss();
        // 取消动画
        if (this.scaleAnimation != null) {
            this.scaleAnimation.cancel();
        }
        if (this.rotateAnimation != null) {
            this.rotateAnimation.cancel();
        }
        if (this.dialogHandle != null) {
            this.dialogHandle.dismiss();
        }
        this.activity = null;
    }

    public final void onBottomAdShown() {
        // The bottom ad disables the close button whenever it renders, whatever the remote flag
        // says; the flag and call-to-action check only control the log line.
        if (RemoteConfig.isAwardCloseButtonEnabled(activity) && adRequest.hasCallToAction()) {
            Logger2.debug("turbo", "buttonCallToActionFake");
        }
        setCloseClickable(false);
    }

    /**
     * Does nothing for a null or finishing activity. The show listener is set before show so that
     * onShow runs for this display.
     */
    public void showForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        setOnShowListener(this);
        show();
        if (!TextUtils.isEmpty(placementId)) {
            ThreadUtils.postDelayed(this::loadBottomAd, 100);
        }
        if (!TextUtils.isEmpty(awardVideoId)) {
            // 激励视频
            loadAwardVideoAd();
        }

        if (!TextUtils.isEmpty(rewardVideoId)) {
            // 激励视频
            loadRewardVideoAd();
        }

        preloadInterstitial();
        // 设置奖励视频播放
        setupWatchAwardClick();
        // 按钮倒计时
        bottomCloseTimeTv.setVisibility(View.GONE);
        // Both start hidden; the countdown branch shows the timer, and the close button appears
        // only when the countdown ends.
        bottomCloseBtn.setVisibility(View.GONE);
        if (countDownMillis > 0) {
            bottomCloseTimeTv.setVisibility(View.VISIBLE);
            new CountDownTimer(countDownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (isShowing()) {
                        // Integer division rounds down: at 2990 ms left the timer shows 2, while
                        // the button label adds 1 and reads 3S.
                        long leftTimeSence = millisUntilFinished / 1000;
                        bottomCloseTimeTv.setText(String.valueOf(leftTimeSence));
                        if (canAwardOnVideo) {
                            String text = "看视频后领取 " + (leftTimeSence + 1) + "S";
                            watchAwardTv.setText(text);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // This runs even after dismissal because the timer keeps going; only the
                    // auto-play step is guarded by isShowing.
                    try {
                        bottomCloseTimeTv.setVisibility(View.GONE);
                        bottomCloseBtn.setVisibility(View.VISIBLE);
                        // 检查奖励是否可以领取
                        if (isShowing()) {
                            awardAfterCountdown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            bottomCloseTimeTv.setVisibility(View.GONE);
            bottomCloseBtn.setVisibility(View.VISIBLE);
        }
        // Example: coins are read once per show, so a balance change while the dialog is open
        // shows up only the next time it is shown.
        startRotation(headerCoinBg);
        refreshCoinNumbers();
    }

    /**
     * Posts playHalfIntAd to the close button's message queue after getHalfIntDelay milliseconds.
     * Nothing is posted when the button is not bound.
     */
    public final void scheduleCloseButton() {
        if (bottomCloseBtn != null) {
            bottomCloseBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 显示插屏
                    playHalfIntAd();
                }
            }, getHalfIntDelay());
        }
    }

    public final void playHalfIntAd() {
        ActivityLauncher.showAd(activity, Constants2.UuidConstants.getUuid17(), new ActivityLauncher.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloads the same slot after it closes, so the next dialog can find it ready.
                preloadHalfIntAd();
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
            }
        });
    }

    public final void preloadHalfIntAd() {
        ActivityLauncher.loadAd(activity, Constants2.UuidConstants.getUuid17(), null);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // 按后台配置的比例决定是否延迟展示插屏
        shouldShowAward = shouldShowHalfInt();
        if (shouldShowAward) {
            try {
                scheduleCloseButton();
            } catch (Exception e) {

            }
        }
    }

    /**
     * rr runs from 0 to 99, so a rate of 30 passes for rr 0 through 29, about 30 percent of the
     * time. All three conditions must hold. An ad that is not ready is preloaded for a later
     * dialog but still blocks this one.
     */
    public final boolean shouldShowHalfInt() {
        int cr = getIntRate();
        // Seeded with the current time, so a new sequence starts on every call.
        int rr = new Random(System.currentTimeMillis()).nextInt(100);
        boolean intIsReady = ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid17());
        if (!intIsReady) {
            Logger2.info("turbo", "award half int is not ready");
            preloadHalfIntAd();
        }
        boolean a = rr < cr && isWithdrawLimitReached() && intIsReady;
        Logger2.info("turbo", "cr : " + cr + " , rr : " + rr + " , allow : " + a);
        return a;
    }

    @OnClick({R.id.bottom_count_down_btn})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_count_down_btn:
                onCloseClick();
                break;
        }
    }

    /**
     * dismissOnly skips both ads. Otherwise the preloaded close ad is requested, then the
     * interstitialId ad if one is set, and the dialog is dismissed either way. activity is
     * dereferenced here, so this must run while the dialog is showing.
     */
    public final void onCloseClick() {
        if (dismissOnly) {
            dismiss();
            return;
        }
        ActivityLauncher.showAd(context, Constants2.UuidConstants.getUuid26(), null);
        if (!(activity.isFinishing())
                && !TextUtils.isEmpty(interstitialId)
                && AdManager.getInstance().showAd(activity, interstitialId, null)) {
            dismiss();
        } else {
            dismiss();
        }
    }

    public final void startRotation(ImageView headerCoinBg) {
        // One full turn every 3 s with a linear interpolator, repeating forever. The animation is
        // stored so dismiss can cancel it.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        headerCoinBg.setAnimation(rotateAnimation);
    }

    /**
     * A balance of 100 coins or fewer shows the 0.01 floor. Above that, 10000 coins make one unit:
     * 25000 coins show "2.50元", and 101 coins round to "0.01元". The format uses the default
     * locale, so some locales print a comma instead of a point.
     */
    public final void refreshCoinNumbers() {
        int coinSize = CoinManager.getCoins();
        coinNumberTv.setText(coinSize + "");
        if (coinSize <= 100) {
            cashNumberTv.setText("0.01元");
        } else {
            float v = coinSize / 10000f;
            String s = String.format("%.2f元", v);
            cashNumberTv.setText(s);
        }


    }

    /**
     * An abstract class with empty method bodies, so callers override only the events they need.
     * Each callback receives this dialog.
     */
    public abstract static class VideoPlayListener {
        public void onVideoReady(GlobalAwardCoinDialog dialog) {
        }

        public void onVideoPlayFailed(GlobalAwardCoinDialog dialog) {
        }

        public void onVideoPlayStarted(GlobalAwardCoinDialog dialog) {

        }

        public void onVideoPlayClosed(GlobalAwardCoinDialog dialog) {
        }
    }

    /**
     * An optional companion that dismiss closes along with the dialog.
     */
    public interface AdDialogHandle {
        void dismiss();
    }
}
