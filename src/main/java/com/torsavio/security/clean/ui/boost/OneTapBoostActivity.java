/*
 * Full-screen one-tap boost animation that scans running apps and then reveals how much memory was
 * freed. On first draw the rocket scales in; when that ends, idle bobbing and spinning-star
 * animations start, and the activity registers with MemoryMonitor and starts a scan. Found apps
 * accumulate in runningApps, and when collection ends the recommended ones are summed into
 * totalBoostedSize and the list is handed back to MemoryMonitor. A handler message 6 seconds after
 * onCreate marks the minimum duration as passed and calls onBoostReady, which flies the rocket
 * off, reveals the message container and lets a tap on the background close the screen. The
 * finishing flag stops late messages and the reveal after finish.
 */
package com.torsavio.security.clean.ui.boost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.memorymodel.RunningAppInfo;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.widgets.StarCircleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AdLayoutFactory;
import unnamed.BoostManager;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.MemoryCallback;
import unnamed.MemoryMonitor;
import unnamed.MemoryUtils;
import unnamed.RunningAppCallback;
import unnamed.SettingsStore;

public class OneTapBoostActivity extends BaseActivity implements RunningAppCallback, MemoryCallback {
    /**
     * Used as the Message.what code for the minimum-duration message; the delay itself is 6000 ms,
     * set where the message is sent.
     */
    private static final int MSG_MIN_BOOST_DURATION = 1000;
    public String entryPoint;
    /**
     * Set only through MinDurationHandler; onBoostReady does nothing visible until it is true.
     */
    public boolean boostDurationPassed;
    public View contentView;
    public MinDurationHandler handler;
    public View messageContainer;
    public TextView messageView;
    public ObjectAnimator rocketAnimator;
    public ImageView rocketView;
    public int screenHeight;
    public StarCircleView starView;
    public ValueAnimator starAnimator;
    public boolean ready;
    /**
     * Set in finish(); the handler and startRevealAnimation check it so nothing animates once the
     * screen is closing.
     */
    public boolean finishing;
    /**
     * Sum of memSize over recommended apps, treated as KiB when shown: it is multiplied by 1024
     * into bytes.
     */
    public int totalBoostedSize;
    /**
     * Filled by onRunningAppFound during a scan and cleared in onCreate; updateTotalBoostedSize
     * reads it while holding the list's own lock.
     */
    public final List<RunningAppInfo> runningApps = new ArrayList();
    public View translucentBackground;
    public RelativeLayout boostViewContainer;
    public RelativeLayout adContainer;

    /**
     * These static accessors give the anonymous listeners and MinDurationHandler access to the
     * activity's state.
     */
    public static boolean setBoostDurationPassed(OneTapBoostActivity oneTapBoostActivity, boolean passed) {
        oneTapBoostActivity.boostDurationPassed = passed;
        return passed;
    }

    public static boolean hasFinished(OneTapBoostActivity oneTapBoostActivity) {
        return oneTapBoostActivity.finishing;
    }

    public static View getContentView(OneTapBoostActivity oneTapBoostActivity) {
        return oneTapBoostActivity.contentView;
    }

    public static void startRocketScale(OneTapBoostActivity oneTapBoostActivity) {
        oneTapBoostActivity.scaleRocket();
    }

    public static void onRocketScaleEnd(OneTapBoostActivity oneTapBoostActivity) {
        oneTapBoostActivity.startIdleAnimations();
    }

    public static View getMessageContainer(OneTapBoostActivity oneTapBoostActivity) {
        return oneTapBoostActivity.messageContainer;
    }

    public final void addRunningApp(RunningAppInfo runningAppInfo) {
        runningApps.add(runningAppInfo);
    }

    public final void onBoostIdle() {
    }

    public final void updateTotalBoostedSize() {
        // Recomputed from zero each time, so a repeated collection callback does not count apps
        // twice. Example: recommended apps of 30000 and 20000 plus one that is not recommended
        // give 50000.
        totalBoostedSize = 0;
        synchronized (runningApps) {
            for (RunningAppInfo runningAppInfo : runningApps) {
                if (runningAppInfo.recommend) {
                    totalBoostedSize += runningAppInfo.memSize;
                }
            }
        }
        // Stops further scan callbacks, then passes the collected list back to MemoryMonitor.
        MemoryMonitor.instance.unregisterListener(this);
        MemoryMonitor.instance.updateApps(runningApps);
    }

    public final void startIdleAnimations() {
        // Bobs the rocket 20 px down and back each second, repeating without end until it is
        // cancelled in startRevealAnimation or onDestroy.
        rocketAnimator = ObjectAnimator.ofFloat(rocketView, View.TRANSLATION_Y, 0.0f, 20.0f, 0.0f);
        rocketAnimator.setDuration(1000);
        rocketAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rocketAnimator.start();
        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        starView.setVisibility(View.VISIBLE);
        // Sweeps the star arc from 0 to 360 every 600 ms, linearly and without end;
        // startRevealAnimation cancels it.
        starAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
        starAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final float angle = (float) valueAnimator.getAnimatedValue();
                starView.setArc(0.0f, angle);
            }
        });
        starAnimator.setInterpolator(linearInterpolator);
        starAnimator.setDuration(600);
        starAnimator.setRepeatCount(ValueAnimator.INFINITE);
        starAnimator.start();
        // The scan starts only after the intro scale ends, so app callbacks arrive after this
        // point.
        MemoryMonitor.instance.registerListener(this);
        MemoryMonitor.instance.startScan();
    }

    public final void scaleRocket() {
        // Overshoots to 1.15 and then settles at 1.0 over 400 ms, applied to both the rocket and
        // its container; the end of this animation starts the idle animations.
        final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.6f, 1.15f, 1.0f);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                final float scale = (float) valueAnimator.getAnimatedValue();
                Logger2.d("OTBActivity", "onAnimationUpdate:" + scale);
                rocketView.setScaleX(scale);
                rocketView.setScaleY(scale);
                boostViewContainer.setScaleX(scale);
                boostViewContainer.setScaleY(scale);
            }
        });
        scaleAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animator) {
            }

            @Override
            public void onAnimationEnd(final Animator animator) {
                OneTapBoostActivity.onRocketScaleEnd(OneTapBoostActivity.this);
            }

            @Override
            public void onAnimationCancel(final Animator animator) {
            }

            @Override
            public void onAnimationRepeat(final Animator animator) {
            }
        });
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(400);
        scaleAnimator.start();
    }

    /** n is the memory freed, in bytes. */
    public final void showBoostedMessage(final long n) {
        // Zero or less means nothing was measured, for example when the scan had not finished by
        // the reveal, so only the plain boosted text appears.
        if (n <= 0) {
            messageView.setText(R.string.boosted);
            return;
        }
        final String[] size = MemoryUtils.formatSize(n);
        // Joins the two strings formatSize returns into one argument for the boosted_freed text.
        messageView.setText(getString(R.string.boosted_freed, size[0] + size[1]));
    }

    @Override
    public void onAppsCollected() {
        // Exceptions from the sum or the MemoryMonitor calls are swallowed, so a failed collection
        // leaves the screen running.
        try {
            updateTotalBoostedSize();
        } catch (Exception ex) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, -1);
        // Set after super.finish, so pending handler messages and any later reveal are ignored.
        finishing = true;
        Logger2.d("OTBActivity", "finish() ........................");
    }

    @Override
    public void onBoostReady() {
        ready = true;
        // This can be reached before the 6 s message; in that case only ready is set, and the
        // reveal waits for the handler's own call.
        if (boostDurationPassed && true) {
            translucentBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    Logger2.d("OTBActivity", "click translucentBgView!");
                    finish();
                }
            });
            startRevealAnimation();
        }
    }

    @Override
    public void onMemoryChanged() {
    }

    @Override
    public void onMemoryFinished(final int n, final int n2) {
    }

    @Override
    public void onMemoryProgress(final int n, final int n2) {
    }

    @Override
    public void onRunningAppFound(final RunningAppInfo runningAppInfo) {
        addRunningApp(runningAppInfo);
    }

    @Override
    public void onScanIdle() {
        onBoostIdle();
    }

    @Override
    public void onCreate(Bundle bundle) {
        overridePendingTransition(-1, -1);
        super.onCreate(bundle);
        setContentView(R.layout.act_one_tap_boost);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        contentView = findViewById(android.R.id.content);
        // The listener removes itself on the first pre-draw, so the intro scale runs once, after
        // the views have been measured.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getContentView(OneTapBoostActivity.this).getViewTreeObserver().removeOnPreDrawListener(this);
                startRocketScale(OneTapBoostActivity.this);
                return true;
            }
        });
        messageView = (TextView) findViewById(cn.udesk.R.id.message);
        translucentBackground = findViewById(R.id.translucent_background);
        rocketView = (ImageView) findViewById(R.id.boost_rocket);
        boostViewContainer = (RelativeLayout) findViewById(R.id.boost_view_container);
        messageContainer = findViewById(R.id.boost_message_container);
        messageContainer.setVisibility(View.INVISIBLE);
        starView = (StarCircleView) findViewById(R.id.boost_star);
        starView.setVisibility(View.INVISIBLE);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        handler = new MinDurationHandler(this);
        // Schedules the minimum-duration message 6000 ms ahead, so the reveal cannot happen
        // sooner.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_MIN_BOOST_DURATION), 6000);
        ready = false;
        finishing = false;
        runningApps.clear();
        SettingsStore.getInstance().markLastBoostTime();
        BoostManager.getInstance().preload();
        final Intent intent = getIntent();
        // Without an entry_point extra, the screen counts as opened from a Shortcut, which hides
        // the more button.
        if (intent != null && intent.hasExtra("entry_point")) {
            entryPoint = intent.getStringExtra("entry_point");
        } else {
            entryPoint = "Shortcut";
        }
        if (entryPoint.equals("Shortcut")) {
            findViewById(R.id.btn_more).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    final PopupMenu popupMenu = new PopupMenu(OneTapBoostActivity.this, view);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(final MenuItem menuItem) {
                            if (menuItem.getItemId() == R.id.action_turn_off) {
                                onTurnOffBoost();
                            }
                            // Returning false reports the menu click as not consumed.
                            return false;
                        }
                    });
                    popupMenu.inflate(R.menu.smart_lock_menu);
                    popupMenu.show();
                }
            });
        }
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (OneTapBoostActivity.this.isFinishing()) {
                    return;
                }
                finish();
            }
        });
        String uuid19 = Constants2.UuidConstants.getUuid19();
        ActivityLauncher.showAd(this, adContainer, uuid19,
                AdLayoutFactory.create(this, R.layout.ad_native_large, uuid19));
    }

    @Override
    public void onDestroy() {
        // Unregisters from MemoryMonitor and cancels both animators, which otherwise repeat
        // without end, so no callbacks or view updates reach this destroyed screen.
        MemoryMonitor.instance.unregisterListener(this);
        if (rocketAnimator != null) {
            rocketAnimator.cancel();
        }
        if (starAnimator != null) {
            starAnimator.cancel();
        }
        super.onDestroy();
    }

    public final void onTurnOffBoost() {
    }

    public final void startRevealAnimation() {
        if (finishing) {
            return;
        }
        try {
            starAnimator.cancel();
            Animator animator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the reveal is a circle centred horizontally, at half the
                // boost view's height above the container's bottom edge, growing from half that
                // height to the larger of width and height. Example: a 1000x800 container with a
                // 300-high boost view gives centre (500, 650) and a radius from 150 to 1000.
                final int measuredWidth = messageContainer.getMeasuredWidth();
                final int measuredHeight = messageContainer.getMeasuredHeight();
                final int measuredHeight2 = boostViewContainer.getMeasuredHeight();
                animator = ViewAnimationUtils.createCircularReveal(messageContainer, measuredWidth / 2, measuredHeight - measuredHeight2 / 2, measuredHeight2 / 2, Math.max(measuredWidth, measuredHeight));
            } else {
                // Older versions fade the message in instead.
                animator = ObjectAnimator.ofFloat(messageContainer, View.ALPHA, 0.0f, 1.0f);
            }
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(final Animator animator) {
                }

                @Override
                public void onAnimationEnd(final Animator animator) {
                }

                @Override
                public void onAnimationRepeat(final Animator animator) {
                }

                @Override
                public void onAnimationStart(final Animator animator) {
                    // Visibility is set only when the animation starts, so the container stays
                    // invisible during the 60 ms start delay.
                    getMessageContainer(OneTapBoostActivity.this).setPivotX(0.0f);
                    getMessageContainer(OneTapBoostActivity.this).setVisibility(View.VISIBLE);
                }
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(400);
            animator.setStartDelay(60);
            animator.start();
            // Replaces the idle bobbing with a 400 ms accelerating flight up by a full screen
            // height.
            if (rocketAnimator.isRunning()) {
                rocketAnimator.cancel();
            }
            (rocketAnimator = ObjectAnimator.ofFloat(rocketView, View.TRANSLATION_Y, 0.0f, -screenHeight)).setInterpolator(new AccelerateInterpolator());
            rocketAnimator.setDuration(400);
            rocketAnimator.start();
            boostViewContainer.setVisibility(View.INVISIBLE);
            // KiB to bytes: for example, 2048 becomes 2097152.
            showBoostedMessage(totalBoostedSize * 1024L);
        } catch (Exception ex) {
        }
    }

    /**
     * Holds the activity weakly so a pending 6 s message does not keep a closed screen alive, and
     * drops the message once finish() has run.
     */
    public static final class MinDurationHandler extends Handler {
        public WeakReference<OneTapBoostActivity> activityRef;

        public MinDurationHandler(final OneTapBoostActivity oneTapBoostActivity) {
            activityRef = new WeakReference<>(oneTapBoostActivity);
        }

        @Override
        public void handleMessage(final Message message) {
            final OneTapBoostActivity oneTapBoostActivity = activityRef.get();
            if (oneTapBoostActivity != null) {
                if (OneTapBoostActivity.hasFinished(oneTapBoostActivity)) {
                    return;
                }
                if (message.what == MSG_MIN_BOOST_DURATION) {
                    Logger2.d("OTBActivity", "MSG_MIN_BOOST_DURATION");
                    OneTapBoostActivity.setBoostDurationPassed(oneTapBoostActivity, true);
                    oneTapBoostActivity.onBoostReady();
                }
            }
        }
    }
}
