/*
 * Runs the security scan screen: onCreate prepares state, builds the two Lottie animations and
 * hands runScan to InitTasks, then requests two ads. runScan walks the apps that AppScanner leaves
 * in ScanCache, pacing itself at 100 ms per app, and reaches the main thread only through
 * ScanHandler messages. Message 4 starts the percent counter, 1 redraws the issue count, and 2,
 * sent 500 ms after the latch opens, starts the closing animation. When that closing animation
 * ends, the result page opens with scanResult and this screen finishes.
 */
package com.torsavio.security.clean.ui.scan.virusscan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.ActivityLauncher;
import unnamed.AdViewHelper;
import unnamed.AppScanner;
import unnamed.Constants2;
import unnamed.InitTasks;
import unnamed.Logger2;
import unnamed.SettingsStore;
import unnamed.RemoteConfig;
import unnamed.ScanCache;
import unnamed.ScanState;

/**
 * Runs a timed scan. A worker thread steps through the cached apps while the main thread animates
 * a percent counter. The worker waits on scanLatch until that animation ends (or the screen is
 * gone before it starts), then stores the result and asks for the result page.
 */
public class ScanActivity extends ToolBarActivity {
    public final static String TAG = ScanActivity.class.getSimpleName();

    @BindView(R.id.tv_scan_issues)
    public TextView tv_scan_issues;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.tv_percent)
    public TextView tv_percent;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scan_animation)
    public LottieAnimationView scanAnim;
    @BindView(R.id.scan_icon_anim)
    public LottieAnimationView scanIconAnim;

    @BindView(R.id.av_scan)
    public LinearLayout av_scan;

    @BindView(R.id.scan_app_info)
    public TextView tvScanAppInfo;

    /**
     * Read from the "security_scan_mode" extra in initData and then set to 1 there, so 1 is the
     * value passed to saveScanHistory.
     */
    public int scanType;
    public ScanHandler handler;
    /**
     * Incremented by runScan on the worker thread for each flagged app, and read on the main
     * thread by updateIssueCountUI through message 1.
     */
    public int issueCount = 0;
    /**
     * Wall-clock milliseconds taken in initData, stored with the scan history as the scan's start.
     */
    public long startTime;
    public CountDownLatch scanLatch;
    /**
     * Collects the flagged apps during runScan; it is then cached in ScanCache and passed to
     * ScanResultActivity as the "security_scan_result" extra.
     */
    public SecurityScanResult scanResult;

    public ScanActivity() {
        new ArrayList<>();
    }

    /**
     * Must run before startScan, because runScan uses handler, scanResult and scanLatch without
     * null checks.
     */
    public final void initData() {
        Intent intent = getIntent();
        scanType = intent.getIntExtra("security_scan_mode", 0);
        startTime = new Date().getTime();
        handler = new ScanHandler(this);
        // Init a empty scan result.
        this.scanResult = new SecurityScanResult();
        this.scanType = 1;
        // Counted down once, when the progress animation ends, or at once when the screen is gone
        // before the animation starts. runScan blocks on it, so history is saved only after the
        // shown progress reaches 100 or the screen is gone.
        scanLatch = new CountDownLatch(1);
    }

    @MainThread
    public final void onScanFinish() {
        Logger2.d(TAG, "onScanFinish");
        tv_percent.setVisibility(View.INVISIBLE);
        tv_progress.setVisibility(View.INVISIBLE);

        // Frames 75 to 100 with no repeat make the animation end after one pass. Under the
        // infinite repeat set in initView the end callback below would never fire.
        scanAnim.setMinAndMaxFrame(75, 100);
        scanAnim.setRepeatCount(0);
        SettingsStore.getInstance().saveLong("scan_phone_timestamp", System.currentTimeMillis());
        ScanState.getInstance().scanFinished = true;

        scanAnim.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Start scan completion page
                Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
                // The result page gets mode 0 whatever mode started this scan.
                intent.putExtra("security_scan_mode", 0);
                intent.putExtra("security_scan_result", scanResult);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
                finish();
            }
        });
    }

    @MainThread
    public void showScanningApp(AppScanInfo app) {
        tvScanAppInfo.setText(app.getAppName());
    }

    @WorkerThread
    public final void runScan() {
        try {
            // show this app's label until the first scanned app comes in
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(tvScanAppInfo != null){
                        tvScanAppInfo.setText(getApplicationInfo().loadLabel(getPackageManager()).toString());
                    }
                }
            });
        } catch (Exception e) {
        }

        // The scan itself: AppScanner walks the installed apps and leaves them in ScanCache; the
        // walk below shows them one by one and takes each reported app into the result.
        final AppScanner scanner = new AppScanner(this);
        // The flagged apps are read back below through scanner.getResult().
        scanner.scan(null);
        Map<String, AppScanInfo> scanAppList = ScanCache.getScanApps(this);
        // The counter runs 100 ms per app to match the 100 ms sleep per app below; for example, 40
        // apps give 4000 ms. With no cached apps the default is 65 apps' worth, or 6500 ms.
        int progress_duration = 100 * 65;
        if (scanAppList != null && !scanAppList.isEmpty()) {
            progress_duration = 100 * scanAppList.size();
        }

        // Message 4 carries the duration in arg1. The handler either starts the counter or, if the
        // screen is already gone, counts the latch down so the wait below does not hang.
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = progress_duration;
        handler.sendMessage(msg);

        if (scanAppList != null && !scanAppList.isEmpty()) {
            try {
                // Each app is posted to the main thread for display. It goes into scanResult, and
                // bumps issueCount, only when the scanner's result list contains it.
                for (Map.Entry entry : scanAppList.entrySet()) {
                    AppScanInfo appInfo = (AppScanInfo) entry.getValue();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showScanningApp(appInfo);
                        }
                    });
                    if (scanner.getResult().appInfos.contains(appInfo)) {
                        scanResult.virusApps.add(appInfo);
                        issueCount++;
                        // Message 1 shows the new issue count.
                        handler.sendEmptyMessage(1);
                    }

                    // Paces the walk. Any exception, including an interrupt during the sleep, ends
                    // the walk early, and the code goes on to wait on the latch with what it has
                    // collected.
                    Thread.sleep(100);
                }
            } catch (Exception e) {
            }
        }

        try {
            // Waits until the counter reaches 100 or the screen is gone; only then are the history
            // and result saved. An interrupt skips saving and message 2.
            scanLatch.await();
            ScanCache.saveScanHistory(this, startTime, false, issueCount, scanType);

            // cache scan result
            ScanCache.saveScanResult(scanResult);

            // Message 2 calls onScanFinish 500 ms later, and only if the screen is still showing.
            handler.sendEmptyMessageDelayed(2, 500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void startScan() {
        // Logs the configured scan engine and starts runScan under the task name "security_scan".
        Logger2.d(TAG, "startScan.");
        Logger2.i("turbo", "engine : " + (int) RemoteConfig.getScanEngineConfig());
        InitTasks.execute("security_scan", () -> runScan());
    }

    public final void initView() {
        // ButterKnife.bind must follow setContentView so the views exist; every view field used
        // below depends on it.
        setContentView(R.layout.act_scan);
        ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.av_scan_toolbar_title));
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        tv_progress.setText(String.valueOf(0));
        tv_progress.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINPro-Regular.otf"));
        tv_progress.getPaint().setFakeBoldText(true);
        tv_percent.setVisibility(View.VISIBLE);

        tv_scan_issues.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINPro-Regular.otf"));
        tv_scan_issues.getPaint().setFakeBoldText(true);

        // Loads the scan animation synchronously and loops it forever over frames up to 35 until
        // the first repeat.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/scan.json");
        scanAnim.setComposition(composition);
        scanAnim.setRepeatCount(LottieDrawable.INFINITE);
        scanAnim.setMaxFrame(35);
        scanAnim.setImageAssetsFolder("lottie/images_scan/");

        scanAnim.addAnimatorListener(new Animator.AnimatorListener() {
            public int loopCount = 0;

            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.d(TAG, "lottie onAnimationStart.");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.d(TAG, "scanAnim End.");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // On the first repeat the range moves to frame 35 and up, so the opening frames 0
                // to 35 play once and later loops skip them.
                loopCount++;
                if (1 == loopCount) {
                    scanAnim.setMinAndMaxFrame(35, Integer.MAX_VALUE);
                }
            }
        });

        // The icon animation plays up to frame 54 first, then loops frames 54 to 69 after its
        // first repeat. Once the progress counter ends, it plays from 69 on without repeating.
        LottieComposition cIcon = LottieComposition.Factory.fromFileSync(this, "lottie/scan_icon.json");
        scanIconAnim.setComposition(cIcon);
        scanIconAnim.setRepeatCount(LottieDrawable.INFINITE);
        scanIconAnim.setImageAssetsFolder("lottie/images_scan_icon/");
        scanIconAnim.addAnimatorListener(new Animator.AnimatorListener() {
            public int loopCount;

            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.d(TAG, "lottie onAnimationStart.");
                scanIconAnim.setMaxFrame(54);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                loopCount++;
                Logger2.d(TAG, "loopCount count : " + loopCount);
                if (1 == loopCount) {
                    scanIconAnim.setMinAndMaxFrame(54, 69);
                }
            }
        });

        scanAnim.playAnimation();
        scanIconAnim.playAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.d(TAG, "onCreate");
        initData();
        initView();
        startScan();
        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid12(), null);

        AdViewHelper.loadFeedAdWithoutView(this, null, Constants2.UuidConstants.getUuid19(), 5, null);

        onCreateFinished();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @MainThread
    public final void startProgressAnimation(final int duration) {
        Logger2.d(TAG, "startProgressAnimation, duration = " + duration);
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(animation -> tv_progress.setText(animation.getAnimatedValue().toString()));
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.d(TAG, "tv_progress onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.d(TAG, "onAnimationEnd");
                // Switches the icon animation to its closing frames and stops its looping.
                scanIconAnim.setMinAndMaxFrame(69, Integer.MAX_VALUE);
                scanIconAnim.setRepeatCount(0);
                scanLatch.countDown();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimator.start();
    }

    @MainThread
    public final void updateIssueCountUI() {
        // The plural string is split on ';' into pieces. With more than two pieces, piece 0 gets
        // the normal style, piece 1 the number style and color, and piece 2 the normal style. With
        // two pieces, piece 0 is the number and piece 1 the normal tail.
        String[] st = getResources().getQuantityString(R.plurals.virus_result, issueCount, Integer.valueOf(issueCount)).split(";");
        ForegroundColorSpan fcs;
        if (issueCount > 0) {
            fcs = new ForegroundColorSpan(getResources().getColor(R.color.color_av_scan_virus_count));
        } else {
            fcs = new ForegroundColorSpan(getResources().getColor(R.color.thread_green));
        }

        TextAppearanceSpan cs = new TextAppearanceSpan(ScanActivity.this, R.style.BoostNumberText);
        TextAppearanceSpan categoryTextSize = new TextAppearanceSpan(ScanActivity.this, R.style.BoostNormalText);

        SpannableStringBuilder sb = new SpannableStringBuilder();
        int startIndex = 0;
        int endIndex = 0;

        // With zero issues the text is left as it is.
        if (issueCount != 0) {
            if (st.length > 2) {
                sb.append(st[0]);
                sb.setSpan(categoryTextSize, startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                startIndex = 1;
            }

            endIndex = sb.length();
            sb.append(st[startIndex]);
            sb.setSpan(cs, endIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(fcs, endIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            endIndex = sb.length();
            sb.append(st[startIndex + 1]);
            sb.setSpan(categoryTextSize, endIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            Logger2.d(TAG, "updateRiskCountUI... sb:" + sb);
            tv_scan_issues.setText(sb);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive. Every
     * case checks isActivityGone before touching its views.
     */
    public static class ScanHandler extends Handler {
        /**
         * Reads the activity on each message; once the activity is collected, get returns null and
         * isActivityGone is true.
         */
        public WeakReference<ScanActivity> activityRef;

        public ScanHandler(ScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final boolean isActivityGone() {
            ScanActivity activity = activityRef.get();
            // isDestroyed is only available from API 17, so older versions rely on isFinishing
            // alone.
            return activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
        }

        @Override
        public void handleMessage(Message message) {
            // Message codes: 1 redraws the issue count, 2 runs onScanFinish, 3 shows the error
            // toast and closes the screen, and 4 starts the progress counter with the duration
            // taken from arg1.
            switch (message.what) {
                case 1:
                    if (!isActivityGone()) {
                        activityRef.get().updateIssueCountUI();
                    }
                    break;
                case 2:
                    if (!isActivityGone()) {
                        activityRef.get().onScanFinish();
                    }
                    break;
                case 3:
                    if (!isActivityGone()) {
                        Toast.makeText(activityRef.get(), R.string.scan_error_occur, Toast.LENGTH_SHORT).show();
                        activityRef.get().finish();
                    }
                    break;
                case 4:
                    int duration = message.arg1;
                    if (!isActivityGone()) {
                        // The latch is counted down only when the activity object still exists; if
                        // it was collected, the worker waiting in runScan is not released here.
                        activityRef.get().startProgressAnimation(duration);
                    } else if (activityRef.get() != null) {
                        // The progress animation will not run, so release the runScan thread waiting on the latch.
                        activityRef.get().scanLatch.countDown();
                    }
                    break;
            }
        }
    }

    public final void releaseHandlerCallbacks() {
    }

    public final void releaseAnimations() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnimations();
        releaseHandlerCallbacks();
    }
}
