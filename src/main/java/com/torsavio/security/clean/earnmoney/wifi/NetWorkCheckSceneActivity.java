/*
 * Runs a staged network check screen: an internet test, then Wi-Fi encryption, DNS, SSL and ARP
 * checks, then a download speed test, and finally a result page with ads. Each stage is a message
 * on uiHandler. A stage message starts a NetworkChecker call or reads a value, and the checker's
 * listener callbacks post a result message back. Most apply…ResultView methods then update their
 * row and post the next stage after a short delay. A failed internet check jumps straight to the
 * finish animation and skips every later stage. The allSafe flag, cleared by any failed step, and
 * resultType, taken from the internet check, carry state into the summary and result screens,
 * while one interstitial slot (getUuid30) is loaded in onCreate and shown either when leaving or
 * after the finish animation.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavio.optads.base._BaseActivity;
import com.speed.speedwifilibrary.api.SpeedWiFiAccessPointInfo;

import unnamed.AccessPointManager;
import unnamed.AdLayoutFactory;
import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.AppUtils;
import unnamed.Logger2;
import unnamed.NativeAdLoader;
import unnamed.NetworkChecker;
import unnamed.NetworkStateListener;
import unnamed.NetworkStateMonitor;
import unnamed.AdTrackerReporter;
import unnamed.SettingsStore;
import unnamed.ResultCardManager;
import unnamed.ViewAnimUtils;

/**
 * 网络状态检测
 */

public class NetWorkCheckSceneActivity extends _BaseActivity implements NetworkStateListener, NetworkChecker.SecurityListener, NetworkChecker.InternetListener, NetworkChecker.SpeedListener {
    /**
     * Opaque white, with all four channels at 255, used for the text of rows that passed; failed
     * rows use the 0xffFFBD49 warning colour instead.
     */
    public static final int WHITE = Color.argb(255, 255, 255, 255);

    public RelativeLayout topLayout;
    public ScanningView scanningView;
    public ProgressView progressView;
    public SpeedTestView speedTestView;
    public RelativeLayout middleLayout;

    public LinearLayout internetLayout;
    public ImageView internetStatus;
    public ImageView internetLoading;
    public LinearLayout wifiEncryptedLayout;
    public ImageView wifiEncryptedStatus;
    public ImageView wifiEncryptedLoading;
    public LinearLayout dnsSecurityLayout;
    public ImageView dnsSecurityStatus;
    public ImageView dnsSecurityLoading;
    public LinearLayout sslSecurityLayout;
    public ImageView sslSecurityStatus;
    public ImageView sslSecurityLoading;
    public LinearLayout arpSecurityLayout;
    public ImageView arpSecurityStatus;
    public ImageView arpSecurityLoading;
    public LinearLayout downloadTestLayout;
    public ImageView downloadTestStatus;
    public ImageView downloadTestLoading;
    public LinearLayout uploadTestLayout;
    public ImageView uploadTestStatus;
    public ImageView uploadTestLoading;
    public FrameLayout bottomLayout;
    public LinearLayout bottomConnectedLayout;
    public ImageView bottomConnectedLoading;
    public ImageView bottomConnectedStatus;
    public TextView bottomConnectedText;
    public LinearLayout bottomSecurityLayout;
    public ImageView bottomSecurityLoading;
    public ImageView bottomSecurityStatus;
    public TextView bottomSecurityText;
    public LinearLayout bottomSpeedLayout;
    public ImageView bottomSpeedLoading;
    public ImageView bottomSpeedStatus;
    public TextView bottomSpeedText;

    /**
     * Result code passed back from the internet check and stored by applyInternetResultView. Code
     * 1 lets the check chain continue. playResultAnimation picks its text from it: 2 shows
     * no_network, 3 shows invalid_network, and any other value shows the safe or unsafe text.
     */
    public int resultType;
    /**
     * Starts true and is only ever set to false, by a failed internet, encryption, DNS, SSL or ARP
     * step or by a download speed of zero or less. Nothing resets it, so one failure marks the
     * whole run unsafe for the summary cell, the finish icon and the result text.
     */
    public boolean allSafe = true;

    /**
     * Drives the whole check as a message state machine. It is created with the activity on its
     * construction thread, so whatever thread NetworkChecker calls back on, the view work below
     * runs on that looper. Stage messages are 0 (internet), 2 (encryption), 4 (DNS), 6 (SSL), 8
     * (ARP) and 10 (speed). Their results come back as 1, 3, 5, 7, 9 and 11, with 15 for live
     * speed samples and 14 for the fullscreen ad.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Logger2.debug("turbo", "msg.what: " + msg.what + ", msg.obj: " + msg.obj);
            // Delayed messages can still be delivered after finish() but before onDestroy clears
            // the queue, so every message is dropped once the activity is finishing.
            if (isFinishing()) {
                Logger2.debug("turbo", "finished...");
                return;
            }
            switch (msg.what) {
                // First stage: swaps the scan art to the connected image, starts the scan
                // animation and the row and summary spinners, then asks NetworkChecker for the
                // internet result, which returns through onInternetChecked as message 1.
                case 0:
                    scanningView.setBgResource(com.data.stream.save.support.tool.R.drawable.bg_signalstrength);
                    scanningView.setMidBgResource(com.data.stream.save.support.tool.R.drawable.network_check_connected);
                    scanningView.setShowPoint(false);
                    scanningView.startAnimation();
                    progressView.setVisibility(View.VISIBLE);
                    scaleInView(internetLoading);
                    fadeInView(internetLayout);
                    scaleInView(bottomConnectedLoading);
                    NetworkChecker.checkInternet(NetWorkCheckSceneActivity.this, NetWorkCheckSceneActivity.this);
                    break;
                case 1: // 联网结果
                    // msg.obj is the boxed int posted by onInternetChecked; the cast unboxes it,
                    // so any other object type here would throw ClassCastException.
                    applyInternetResultView((int) msg.obj);
                    break;
                // Speed stage, reached after the ARP result: shows the speedometer view, hides the
                // scanner and progress, and starts the speed test, whose live readings arrive as
                // message 15 and whose final value arrives as message 11.
                case 10:
                    ViewAnimUtils.show(speedTestView);
                    ViewAnimUtils.hide(scanningView, 100);
                    progressView.setVisibility(View.GONE);
                    scaleInView(downloadTestLoading);
                    fadeInView(downloadTestLayout);
                    scaleInView(bottomSpeedLoading);
                    NetworkChecker.testSpeed(NetWorkCheckSceneActivity.this);
                    break;
                case 11: // 下载结果
                    applyDownloadResultView((long) msg.obj);
                    break;
                case 15: // 实时速度
                    // Live speed samples only move the needle and update the summary text; the
                    // download row's status is not touched until message 11.
                    showSpeedResult((long) msg.obj);
                    break;
                // The encryption stage needs no listener: the encryption state is read right away
                // and posted as message 3 after 800 ms, the same delay the security callbacks use
                // before a result is shown.
                case 2:
                    scanningView.setMidBgResource(com.data.stream.save.support.tool.R.drawable.network_check_safe);
                    scaleInView(wifiEncryptedLoading);
                    fadeInView(wifiEncryptedLayout);
                    scaleInView(bottomSecurityLoading);
                    uiHandler.sendMessageDelayed(
                            Message.obtain(uiHandler, 3, NetworkChecker.isWifiEncrypted()), 800);
                    break;
                case 3: // 加密
                    applyWifiResultView((boolean) msg.obj);
                    break;
                // DNS stage; the result comes back through onDnsChecked as message 5.
                case 4:
                    scaleInView(dnsSecurityLoading);
                    fadeInView(dnsSecurityLayout);
                    NetworkChecker.checkDns(NetWorkCheckSceneActivity.this, NetWorkCheckSceneActivity.this);
                    break;
                case 5: // DNS结果
                    applyDnsResultView((boolean) msg.obj);
                    break;
                // SSL stage; the result comes back through onSslChecked as message 7.
                case 6:
                    scaleInView(sslSecurityLoading);
                    fadeInView(sslSecurityLayout);
                    NetworkChecker.checkSsl(NetWorkCheckSceneActivity.this);
                    break;
                case 7: // SSL结果
                    applySslResultView((boolean) msg.obj);
                    break;
                // ARP stage; the result comes back through onArpChecked as message 9, whose
                // handler also fills in the security summary cell.
                case 8:
                    scaleInView(arpSecurityLoading);
                    fadeInView(arpSecurityLayout);
                    NetworkChecker.checkArp(NetWorkCheckSceneActivity.this);
                    break;
                case 9: // ARP结果
                    applyArpResultView((boolean) msg.obj);
                    break;
                // Posted by showFinishAnimation 600 ms after its 500 ms animation starts, so the
                // ad or the result page follows the finished icon animation.
                case 14: // 全屏广告
                    showFullscreenAd();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Leaving is allowed only when the interstitial has already been shown, or when
     * tryShowInterstitial returns true because no ad was ready. If it shows the ad now, the
     * activity is closed later from the ad's close callback instead.
     */
    @Override
    public void onBackPressed() {
        if (interstitialShown || tryShowInterstitial()) {
            // Reached only through the gate above; without it the back press is consumed and the
            // screen stays while the ad is up.
            super.onBackPressed();
        }
    }

    /**
     * The order matters: initView must bind every field before message 0 is handled, because
     * handleMessage uses the views directly. The message is only queued here, so it is handled
     * after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.data.stream.save.support.tool.R.layout.wfsdk_scene_activity_network_check);
        // The activity registers itself here and unregisters in onDestroy; the state callbacks
        // such as onWifiConnected and onNetworkStateChanged are all empty.
        NetworkStateMonitor.register(this);

        initView();

        uiHandler.sendEmptyMessage(0);
        // 上报入场
        AdTrackerReporter.getInstance().reportEvent("network_check_scene_activity_show");
        // 加载插屏广告
        loadInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Passing null removes every pending message and callback, so no delayed stage runs
            // against a destroyed activity.
            uiHandler.removeCallbacksAndMessages(null);
        }
        NetworkStateMonitor.unregister(this);
    }

    /**
     * Resizes the container to the window's visible frame each time focus changes. When the
     * visible frame starts at the window top (rect.top is 0), the close button's top offset is
     * subtracted: a frame 2340 px tall with the close button's top at 96 gives a container height
     * of 2244. Otherwise the full frame height is used.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 适配全面屏

        // 判断状态栏高度
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // The container must sit in a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) findViewById(com.google.android.material.R.id.container).getLayoutParams();
        if (rect.top == 0) {
            layoutParams.height = rect.height() - findViewById(com.data.stream.save.support.tool.R.id.close).getTop();
        } else {
            layoutParams.height = rect.height();
        }
        findViewById(com.google.android.material.R.id.container).setLayoutParams(layoutParams);
    }

    /**
     * Binds every view field. The row layouts must exist in wfsdk_scene_activity_network_check, or
     * the chained findViewWithTag calls throw NullPointerException.
     */
    public final void initView() {
        // The close button uses the same gate as onBackPressed: it finishes now only if the
        // interstitial was already shown or none is ready.
        findViewById(com.data.stream.save.support.tool.R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上报退出操作
                AdTrackerReporter.getInstance().reportEvent("net_check_scene_show");
                if (interstitialShown || tryShowInterstitial()) {
                    finish();
                }
            }
        });
        topLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_top);
        scanningView = findViewById(com.data.stream.save.support.tool.R.id.scan_view);
        // The scanner's foreground view is hidden from the start.
        scanningView.getFg().setVisibility(View.GONE);

        progressView = findViewById(com.data.stream.save.support.tool.R.id.progress_view);
        speedTestView = findViewById(com.data.stream.save.support.tool.R.id.speed_test_view);
        middleLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_middle);

        internetLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_internet_connection);
        // Each row layout holds its status icon, loading spinner and text under shared tag
        // strings, so the views are found by tag inside their own row rather than by unique ids.
        // findViewWithTag returns null when a row lacks a tag.
        internetStatus = internetLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        internetLoading = internetLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        wifiEncryptedLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_wifi_encrypted);
        wifiEncryptedStatus = wifiEncryptedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        wifiEncryptedLoading = wifiEncryptedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        dnsSecurityLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_dns_security);
        dnsSecurityStatus = dnsSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        dnsSecurityLoading = dnsSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        sslSecurityLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_ssl_security);
        sslSecurityStatus = sslSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        sslSecurityLoading = sslSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        arpSecurityLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_arp_security);
        arpSecurityStatus = arpSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        arpSecurityLoading = arpSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        downloadTestLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_download_test);
        downloadTestStatus = downloadTestLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        downloadTestLoading = downloadTestLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        uploadTestLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_upload_test);
        uploadTestStatus = uploadTestLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        uploadTestLoading = uploadTestLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));

        // The bottom summary has three cells (connected, security and speed), each with loading,
        // status and text views found by tag in the same way.
        bottomLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_bottom);
        bottomConnectedLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_bottom_connected);
        bottomConnectedLoading = bottomConnectedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        bottomConnectedStatus = bottomConnectedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        bottomConnectedText = bottomConnectedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        bottomSecurityLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_bottom_security);
        bottomSecurityLoading = bottomSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        bottomSecurityStatus = bottomSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        bottomSecurityText = bottomSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        bottomSpeedLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_bottom_speed);
        bottomSpeedLoading = bottomSpeedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_loading));
        bottomSpeedStatus = bottomSpeedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_status));
        bottomSpeedText = bottomSpeedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));

        // The signalBg background must be a GradientDrawable or the cast throws; its fill colour
        // is replaced with card_cyan_light.
        GradientDrawable drawable = (GradientDrawable) findViewById(com.data.stream.save.support.tool.R.id.signalBg).getBackground();
        drawable.setColor(getResources().getColor(com.data.stream.save.support.tool.R.color.card_cyan_light));
    }

    /**
     * Fades a view from alpha 0 to 1 at once, over 500 ms.
     */
    public final void fadeInView(View view) {
        animateAlpha(view, true, 0);
    }

    public final void fadeInViewDelayed(View view, int delayMills) {
        animateAlpha(view, true, delayMills);
    }

    public final void fadeOutView(View view) {
        animateAlpha(view, false, 0);
    }

    /**
     * Builds a 500 ms alpha animation from 0 to 1 when show is true, or from 1 to 0 otherwise, and
     * starts it after delayMills. It always begins from that fixed start value, not from the
     * view's current alpha.
     */
    public final void animateAlpha(View view, boolean show, int delayMills) {
        ObjectAnimator oa = show ?
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(500)
                : ObjectAnimator.ofFloat(view, "alpha", 1, 0).setDuration(500);
        oa.setStartDelay(delayMills);
        oa.start();
    }

    /**
     * Hands the view to ViewAnimUtils.rotate with 900. Every loading spinner is started here, and
     * each result method later stops it with clearAnimation.
     */
    public final void scaleInView(View view) {
        ViewAnimUtils.rotate(view, 900);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public final void slideDownView(Object target) {
        View v = (View) target;
        float y = v.getTranslationY();
        ObjectAnimator oa =
                ObjectAnimator.ofFloat(target, "translationY", y, y + AppUtils.dp2px(this, 40));
        oa.setDuration(800);
        oa.start();
    }

    /**
     * Handles the internet result. Code 1 marks the row done, slides it down, draws the left
     * connector between the connected and security summary cells, and posts the encryption stage
     * 500 ms later. Any other code marks the row and summary cell failed, clears allSafe and goes
     * straight to the finish animation, so the security and speed stages never run.
     */
    public final void applyInternetResultView(int resultType) {
        this.resultType = resultType;
        internetLoading.clearAnimation();
        internetLoading.setVisibility(View.INVISIBLE);
        // Looked up on every call because no field holds the row's text view.
        TextView textView = internetLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        bottomConnectedLoading.clearAnimation();
        bottomConnectedLoading.setVisibility(View.INVISIBLE);
        bottomConnectedText.setAlpha(1);
        bottomConnectedStatus.setAlpha(1);

        if (resultType == 1) {
            textView.setTextColor(WHITE);
            internetStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            internetLayout.clearAnimation();
            slideDownView(internetLayout);
            // Drawn only on success; the right connector follows at the ARP step.
            animateCircleLeft();
            uiHandler.sendEmptyMessageDelayed(2, 500);
        } else {
            textView.setTextColor(0xffFFBD49);
            internetStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            bottomConnectedText.setText(com.data.stream.save.support.tool.R.string.wfsdk_network_disconnect);
            bottomConnectedText.setTextColor(0xffFFBD49);
            ImageView fail = new ImageView(this);
            fail.setImageResource(com.data.stream.save.support.tool.R.drawable.network_res_fail);
            ((RelativeLayout) bottomConnectedStatus.getParent()).addView(fail);
            allSafe = false;
            showFinishAnimation();
        }
    }

    /**
     * Each security row follows the same steps. Stop the spinner, then show the finish or failure
     * icon and colour, clearing allSafe on failure. Then slide the rows shown so far down by one
     * more step and post the next stage 500 ms later.
     */
    public final void applyWifiResultView(boolean isSafe) {
        wifiEncryptedLoading.clearAnimation();
        wifiEncryptedLoading.setVisibility(View.INVISIBLE);
        TextView textView = wifiEncryptedLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        if (isSafe) {
            wifiEncryptedStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            textView.setTextColor(WHITE);
        } else {
            textView.setTextColor(0xffFFBD49);
            wifiEncryptedStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }
        // The earlier rows slide along with the new one, so the list moves down together as each
        // row appears.
        slideDownView(internetLayout);
        slideDownView(wifiEncryptedLayout);
        uiHandler.sendEmptyMessageDelayed(4, 500);
    }

    public final void applyDnsResultView(boolean isSafe) {
        dnsSecurityLoading.clearAnimation();
        dnsSecurityLoading.setVisibility(View.INVISIBLE);
        TextView textView = dnsSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        if (isSafe) {
            dnsSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            textView.setTextColor(WHITE);
        } else {
            textView.setTextColor(0xffFFBD49);
            dnsSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }
        slideDownView(internetLayout);
        slideDownView(wifiEncryptedLayout);
        slideDownView(dnsSecurityLayout);
        uiHandler.sendEmptyMessageDelayed(6, 500);
    }

    public final void applySslResultView(boolean isSafe) {
        sslSecurityLoading.clearAnimation();
        sslSecurityLoading.setVisibility(View.INVISIBLE);
        TextView textView = sslSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        if (isSafe) {
            sslSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            textView.setTextColor(WHITE);
        } else {
            textView.setTextColor(0xffFFBD49);
            sslSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }
        // The internet row fades out here while it takes its fourth slide; the ARP step does the
        // same to the encryption row, so the oldest row leaves as a new one comes in.
        fadeOutView(internetLayout);
        slideDownView(internetLayout);
        slideDownView(wifiEncryptedLayout);
        slideDownView(dnsSecurityLayout);
        slideDownView(sslSecurityLayout);
        uiHandler.sendEmptyMessageDelayed(8, 500);
    }

    /**
     * Handles the ARP result, the last security check. Besides its own row, it fills in the
     * security summary cell, then posts the speed stage and draws the right connector between the
     * security and speed cells.
     */
    public final void applyArpResultView(boolean isSafe) {
        arpSecurityLoading.clearAnimation();
        arpSecurityLoading.setVisibility(View.INVISIBLE);
        bottomSecurityLoading.clearAnimation();
        bottomSecurityLoading.setVisibility(View.INVISIBLE);
        TextView textView = arpSecurityLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        if (isSafe) {
            arpSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            textView.setTextColor(WHITE);
        } else {
            textView.setTextColor(0xffFFBD49);
            arpSecurityStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            allSafe = false;
        }
        bottomSecurityStatus.setAlpha(1);
        bottomSecurityText.setAlpha(1);
        // isWifiEncrypted is read again here rather than taken from message 3. The summary shows
        // safe only when it is still true, no earlier step failed, and this ARP check passed.
        if (NetworkChecker.isWifiEncrypted() && allSafe && isSafe) {
            bottomSecurityText.setText(com.data.stream.save.support.tool.R.string.wfsdk_network_security_res_safe);
        } else {
            bottomSecurityText.setText(com.data.stream.save.support.tool.R.string.wfsdk_network_security_res_unsafe);
            bottomSecurityText.setTextColor(0xffFFBD49);
            ImageView fail = new ImageView(this);
            fail.setImageResource(com.data.stream.save.support.tool.R.drawable.network_res_fail);
            ((RelativeLayout) bottomSecurityStatus.getParent()).addView(fail);
        }
        fadeOutView(wifiEncryptedLayout);
        slideDownView(wifiEncryptedLayout);
        slideDownView(dnsSecurityLayout);
        slideDownView(sslSecurityLayout);
        slideDownView(arpSecurityLayout);
        // Message 10 switches from the security checks to the speed test.
        uiHandler.sendEmptyMessageDelayed(10, 500);
        animateCircleRight();
    }

    /**
     * Handles the final download result. A speed above zero marks the current access point checked
     * and shows the finish icon. Zero or less marks the row and speed cell failed and clears
     * allSafe. Either way the final speed is shown and the finish animation runs, which ends the
     * check chain.
     */
    public final void applyDownloadResultView(long speed) {
        downloadTestLoading.clearAnimation();
        downloadTestLoading.setVisibility(View.INVISIBLE);
        TextView textView = downloadTestLayout.findViewWithTag(getString(com.data.stream.save.support.tool.R.string.wfsdk_network_tag_text));
        bottomSpeedLoading.clearAnimation();
        bottomSpeedLoading.setVisibility(View.INVISIBLE);
        bottomSpeedStatus.setAlpha(1);
        if (speed > 0) {
            markAccessPointChecked();
            downloadTestStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_finish);
            textView.setTextColor(WHITE);
        } else {
            textView.setTextColor(0xffFFBD49);
            downloadTestStatus.setImageResource(com.data.stream.save.support.tool.R.drawable.wfsdk_ic_failed);
            ImageView fail = new ImageView(this);
            fail.setImageResource(com.data.stream.save.support.tool.R.drawable.network_res_fail);
            ((RelativeLayout) bottomSpeedStatus.getParent()).addView(fail);
            allSafe = false;
        }
        // Runs showSpeedResult once more with the final value, so the needle and summary show the
        // result rather than the last live sample.
        showSpeedResult(speed);
        showFinishAnimation();
    }

    /**
     * 显示结果图标变化动画
     */
    public final void showFinishAnimation() {
        // Stops the scanner, fades the speed view out and grows the finish icon from zero scale
        // over 500 ms. When allSafe is false, the icon is first swapped to the warning image and
        // the second finish icon is not animated.
        scanningView.stopAnimation();
        ImageView top = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_top_finish);
        ImageView top2 = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_top_finish2);
        if (!allSafe) {
            top.setImageResource(com.data.stream.save.support.tool.R.drawable.warn_white_big);
        }
        ObjectAnimator scanAlpha = ObjectAnimator.ofFloat(speedTestView, "alpha", 1, 0);
        ObjectAnimator zoomY = ObjectAnimator.ofFloat(top, "scaleY", 0f, 1f);
        ObjectAnimator zoomX = ObjectAnimator.ofFloat(top, "scaleX", 0f, 1f);
        final AnimatorSet animatorSet = new AnimatorSet();
        if (allSafe) {
            ObjectAnimator zoomY2 = ObjectAnimator.ofFloat(top2, "scaleY", 0f, 1f);
            ObjectAnimator zoomX2 = ObjectAnimator.ofFloat(top2, "scaleX", 0f, 1f);
            animatorSet.play(scanAlpha).with(zoomY).with(zoomX).with(zoomY2).with(zoomX2);
        } else {
            animatorSet.play(scanAlpha).with(zoomY).with(zoomX);
        }
        animatorSet.setDuration(500);
        animatorSet.start();
        // Message 14 fires 100 ms after this 500 ms set ends and leads to showFullscreenAd.
        uiHandler.sendEmptyMessageDelayed(14, 600);
    }

    /**
     * 播放结果页入场动画（500ms，同时执行）
     * 1. 顶部布局缩小到 RES_BASE_ICON 同等大小，并移动到其位置
     * 2. 中间卡片淡出，底部布局下移，广告卡片从上方移入
     */
    public final void playResultAnimation() {
        // Records the time of this finished test in SettingsStore before the result page appears.
        SettingsStore.getInstance().setLastWifiTestTime(System.currentTimeMillis());

        ImageView base = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_res_base);
        // setPivotX and setPivotY take pixels, so 0.5 puts the pivot near each view's top-left
        // corner. Scaling then keeps that corner in place, which is what lets the translation
        // below line the two corners up.
        base.setPivotX(0.5f);
        base.setPivotY(0.5f);
        int[] baseXY = new int[2];
        base.getLocationInWindow(baseXY);

        int[] bottomXY = new int[2];
        bottomLayout.getLocationInWindow(bottomXY);

        topLayout.setPivotX(0.5f);
        topLayout.setPivotY(0.5f);
        int[] topXY = new int[2];
        topLayout.getLocationInWindow(topXY);

        // Distance the bottom layout moves down and the ad card moves in from: the base icon's
        // offset below the bottom layout plus 1.2 times the icon height, in integer maths. For
        // example, base at y 1300, bottom at y 1000 and a 200 px icon give 300 + 240 = 540 px.
        int h = baseXY[1] - bottomXY[1] + base.getHeight() * 12 / 10;

        // 中间卡片隐藏
        ObjectAnimator anim0 = ObjectAnimator.ofFloat(middleLayout, "alpha", 1, 0);
        // 底部布局下移
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, h);

        // The translation moves the top layout's top-left corner onto the base icon's, and the
        // scale ratios shrink the layout to the icon's size; an 800 px wide top layout and a 200
        // px icon give ratio_x 0.25. A zero top layout width or height here gives Infinity or NaN
        // from the float division.
        float trans_y = baseXY[1] - topXY[1];
        float trans_x = baseXY[0] - topXY[0];
        float ratio_x = base.getWidth() * 1.0f / topLayout.getWidth();
        float ratio_y = base.getHeight() * 1.0f / topLayout.getHeight();

        // 顶部布局移动并缩放到结果图标的位置
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(topLayout, "translationY", 0, trans_y);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(topLayout, "translationX", 0, trans_x);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(topLayout, "scaleY", 1, ratio_y);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(topLayout, "scaleX", 1, ratio_x);
        TextView resultText = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_res_text);
        // resultType 2 also makes the text close the screen when tapped; 3 only changes the text.
        if (resultType == 2) {
            resultText.setText(com.data.stream.save.support.tool.R.string.no_network);
            resultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } else if (resultType == 3) {
            resultText.setText(com.data.stream.save.support.tool.R.string.invalid_network);
        } else {
            // On a Wi-Fi network, the active network's extra info is stored as a key set to true
            // in the private wifi_saved preferences; other network types store nothing.
            ConnectivityManager connectManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectManager.getActiveNetworkInfo() != null
                    && connectManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
                // connected
                String ssid = connectManager.getActiveNetworkInfo().getExtraInfo();
                SharedPreferences preferences = getSharedPreferences("wifi_saved", MODE_PRIVATE);
                preferences.edit().putBoolean(ssid, true).apply();
            }
            if (!allSafe) {
                resultText.setText(com.data.stream.save.support.tool.R.string.unsafe_network);
            } else {
                resultText.setText(com.data.stream.save.support.tool.R.string.network_check_finish);
            }
        }
        ObjectAnimator anim6 = ObjectAnimator.ofFloat(resultText, "alpha", 0, 1);
        // ResultCardManager is prepared and the ad card made visible before its slide-in animator
        // runs.
        ResultCardManager.getInstance().prepare();
        View adcard = findViewById(com.data.stream.save.support.tool.R.id.ad_cardview);
        adcard.setVisibility(View.VISIBLE);

        // The card starts h pixels above its place and ends at its layout position, mirroring the
        // bottom layout's move down by h.
        ObjectAnimator anim7 = ObjectAnimator.ofFloat(adcard, "translationY", -h, 0);
        // 同时执行动画
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim0).with(anim1).with(anim2).with(anim3).with(anim4).with(anim5).with(anim6).with(anim7);

        animatorSet.setDuration(500);
        animatorSet.start();

        // The native ad loads into ad_container after the animations start, using the big-card
        // layout built by AdLayoutFactory.
        RelativeLayout adc = findViewById(com.data.stream.save.support.tool.R.id.ad_container);
        // 加载广告
        String uuidNativeResultPage = Constants2.UuidConstants.getUuid28();
        NativeAdLoader.getInstance().loadAd(this, uuidNativeResultPage, adc, AdLayoutFactory.create(this, com.data.stream.save.support.tool.R.layout.ad_fl_layout_for_big_card_alert, uuidNativeResultPage));
    }

    /**
     * Stretches the left connector across the gap from the connected summary icon to the security
     * icon, and fades each child in after 100 ms. Positions come from getLocationInWindow:
     * connected at x 100, security at x 500 and icons 80 px wide give width 320 and x 180. Both
     * ends use the security icon's width, so the gap is exact when the two icons share that width.
     */
    public final void animateCircleLeft() {
        LinearLayout linearLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_circle_l);
        linearLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        int[] left = new int[2];
        bottomSecurityStatus.getLocationInWindow(left);
        int[] right = new int[2];
        bottomConnectedStatus.getLocationInWindow(right);
        params.width = left[0] - right[0] - bottomSecurityStatus.getWidth();
        linearLayout.setLayoutParams(params);
        linearLayout.setX(right[0] + bottomSecurityStatus.getWidth());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            fadeInViewDelayed(v, 100);
        }
    }

    /**
     * Same for the right connector, from the security icon to the speed icon: security at x 500,
     * speed at x 900 and an 80 px icon give width 320 and x 580.
     */
    public final void animateCircleRight() {
        LinearLayout linearLayout = findViewById(com.data.stream.save.support.tool.R.id.wfsdk_network_circle_r);
        linearLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        int[] left = new int[2];
        bottomSecurityStatus.getLocationInWindow(left);
        int[] right = new int[2];
        bottomSpeedStatus.getLocationInWindow(right);
        params.width = right[0] - left[0] - bottomSecurityStatus.getWidth();
        linearLayout.setLayoutParams(params);
        linearLayout.setX(left[0] + bottomSecurityStatus.getWidth());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View v = linearLayout.getChildAt(i);
            fadeInViewDelayed(v, 100);
        }
    }


    /**
     * 退出插屏广告
     */
    public final boolean tryShowInterstitial() {
        // 展示广告
        if (ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid30())) {
            // When the ad slot is ready, the ad is shown and the activity finishes in its close
            // callback. The method then returns false, so the caller does not finish as well.
            AdTrackerReporter.getInstance().reportEvent("wifi_interstitial_scene_show_in");
            ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid30(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // Set once the ad is shown, so a later back press or close tap finishes directly
            // instead of showing it again.
            interstitialShown = true;
        } else {
            AdTrackerReporter.getInstance().reportEvent("wifi_interstitial_scene_fail_show_security_in");
            // No ad ready: true tells the caller to finish right away.
            return true;
        }
        return false;
    }

    // 插屏广告是否已展示
    public boolean interstitialShown = false;

    /**
     * Starts loading the interstitial slot in onCreate; tryShowInterstitial and showFullscreenAd
     * both check and show this same slot later.
     */
    public final void loadInterstitialAd() {
        // 广告唯一标识
        String uuidInterstitial = Constants2.UuidConstants.getUuid30();
        ActivityLauncher.loadAd(this, uuidInterstitial, null);
    }


    /**
     * Called only after a download speed above zero. It marks the current access point checked and
     * saves it through AccessPointManager; when there is no current access point, an exception
     * event is reported instead.
     */
    public final void markAccessPointChecked() {
        SpeedWiFiAccessPointInfo wiFiAccessPointInfo =
                AccessPointManager.getInstance().getCurrentAccessPoint();
        if (wiFiAccessPointInfo != null) {
            wiFiAccessPointInfo.setChecked(true);
            AccessPointManager.getInstance().updateAccessPoint(this, wiFiAccessPointInfo);
        } else {
            AdTrackerReporter.getInstance().reportEventWithEntry("exception", "update null MapAPInfo");
        }
    }

    /**
     * This callback and the other empty ones below take no part in the flow; only the check result
     * callbacks post messages.
     */
    @Override
    public void onCheckCancelled() {
        // Nothing happen
    }

    @Override
    public void onWifiDisconnected() {
        // Nothing happen
    }

    @Override
    public void onNetworkStateChanged(NetworkInfo.DetailedState state) {
        // Nothing happen
    }

    @Override
    public void onWifiConnected() {
        // Nothing happen
    }

    // SSL安全
    @Override
    public void onSslChecked(boolean result) {
        // Each security result is delayed 800 ms before its row updates; the Boolean goes in
        // msg.obj and is unboxed by handleMessage.
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, 7, result), 800);
    }

    // DNS安全
    @Override
    public void onDnsChecked(boolean result) {
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, 5, result), 800);
    }

    // 劫持
    @Override
    public void onArpChecked(boolean result) {
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, 9, result), 800);
    }

    // 下载测速结果
    @Override
    public void onDownloadFinished(long speed) {
        // Download results are posted at once with no delay, as a boxed long that case 11 unboxes.
        uiHandler.sendMessage(uiHandler.obtainMessage(11, speed));
    }

    @Override
    public void onSpeedUpdated(long speed) {
        uiHandler.sendMessage(uiHandler.obtainMessage(15, speed));
    }

    // 联网结果
    @Override
    public void onInternetChecked(int progress, float speed) {
        // Only progress is forwarded and speed is ignored; progress becomes resultType after a
        // 1500 ms delay.
        uiHandler.sendMessageDelayed(Message.obtain(uiHandler, 1, progress), 1500);
    }

    @Override
    public void onWifiEnabled() {
        // Nothing happen

    }

    @Override
    public void onWifiDisabled() {
        // Nothing happen
    }

    @Override
    public void onCheckStarted() {
        // Nothing happen
    }

    @Override
    public void onScanFinished() {
        // Nothing happen
    }

    @Override
    public void onConnectFinished(boolean result) {
        // Nothing happen
    }

    @Override
    public void onScanStarted() {
        // Nothing happen
    }


    /**
     * Updates the speed view's needle and text and the summary cell, formatting the value with
     * Formatter.formatFileSize and appending /s. A zero speed turns the summary text to the
     * warning colour, and nothing here turns it back.
     */
    public final void showSpeedResult(long speed) {
        speedTestView.animateNeedle(speed);
        speedTestView.setSpeedText(speedTestView.formatSpeed(speed));
        bottomSpeedText.setText(Formatter.formatFileSize(getApplicationContext(), speed) + "/s");
        bottomSpeedText.setAlpha(1);
        if (speed == 0) {
            bottomSpeedText.setTextColor(0xffFFBD49);
        }
    }

    /**
     * 显示全屏广告，之后播放结果页动画
     */
    public final void showFullscreenAd() {
        // Uses the same interstitial slot as tryShowInterstitial. If the ad is ready, the result
        // animation waits until it closes; otherwise the animation plays at once.
        if (ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid30())) {
            ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid30(), new ActivityLauncher.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    playResultAnimation();
                    AdTrackerReporter.getInstance().reportEvent("wifi_security_fullscreen_scene_show");
                }
            });
        } else {
            playResultAnimation();
            AdTrackerReporter.getInstance().reportEvent("wifi_security_fullscreen_scene_fail_show");
        }
    }
}
