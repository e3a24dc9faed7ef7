/*
 * Runs the Wi‑Fi scan screen: after the views are bound and the Lottie animations are loaded, it
 * checks that Wi‑Fi is both enabled and connected. If so, it shows the network name and starts the
 * looping scan animation; if not, it swaps in the error layout. Six info animations then play one
 * after another through an RxJava concat chain. Each step plays its view, waits, polls a finished
 * flag, and then sets a closing frame range chosen by a check on the shared WifiScanResult. After
 * the last step, a short delay opens ScanResultActivity with that result and closes this screen.
 */
package com.torsavio.security.clean.ui.scan.wifiscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.security.wifiscan.WifiScanResult;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.scan.scanresult.ScanResultActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Constants2;
import unnamed.AdViewHelper;
import unnamed.ActivityLauncher;
import unnamed.AdTrackerReporter;
import com.airbnb.lottie.LottieComposition;
import io.reactivex.disposables.Disposable;
import unnamed.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;
import unnamed.WifiUtils;
import unnamed.AnimCompleteListener;
import io.reactivex.functions.Predicate;

public class WifiScanActivity extends ToolBarActivity {

    public static final String TAG = WifiScanActivity.class.getSimpleName();

    /**
     * Pass check for one animation step. It is a lambda, so the result fields are read when the
     * step reaches its closing phase, not when the chain is built.
     */
    public interface AnimCondition {
        boolean check();
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    // scan
    @BindView(R.id.scan_animation)
    public LottieAnimationView scanAnim;

    @BindView(R.id.tv_ssid)
    public TextView tv_ssid;

    @BindView(R.id.scan_container)
    public RelativeLayout scanContainer;
    @BindView(R.id.scan_error_container)
    public RelativeLayout scanErrorContainer;
    @BindView(R.id.tv_wifi_issue)
    public TextView tv_wifiIssue;

    // animations
    @BindView(R.id.wifi_scan_info_anim_is_connected)
    public LottieAnimationView anim_is_connected;
    @BindView(R.id.wifi_scan_info_anim_ssl)
    public LottieAnimationView anim_ssl;
    @BindView(R.id.wifi_scan_anim_dns)
    public LottieAnimationView anim_dns;
    @BindView(R.id.wifi_scan_info_anim_arp)
    public LottieAnimationView anim_arp;
    @BindView(R.id.wifi_scan_anim_no_cap)
    public LottieAnimationView anim_noCap;
    @BindView(R.id.wifi_scan_anim_connection)
    public LottieAnimationView anim_connection;

    /**
     * Subscription to the animation chain, set in onSubscribe and disposed in onDestroy.
     */
    public Disposable disposable;
    /**
     * These three flags end the polling phase of the SSL, ARP and connection steps; every 500 ms
     * tick reads them through the takeUntil predicates.
     */
    public boolean sslFinished;
    public boolean arpFinished;
    public boolean connectionFinished;

    /**
     * Shared result whose SSL, ARP and connection states pick each step's closing frame range; the
     * same object is handed to ScanResultActivity.
     */
    public WifiScanResult scanResult;

    public final void initData() {
        sslFinished = arpFinished = connectionFinished = false;
        // Runs first in onCreate, so the chain's condition lambdas always find a result to read.
        scanResult = new WifiScanResult();
    }

    public final void initView() {
        setContentView(R.layout.act_wifi_scan);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout, and startAnimations below uses them.
        ButterKnife.bind(this);

        String title = getString(R.string.av_wifi_scan_title);
        setupToolbar(toolbar, title);

        startAnimations();
    }

    /**
     * Called just before runAnimationChain, so every takeUntil predicate is already true at its
     * first tick and each polled step lasts one 500 ms interval.
     */
    public final void setAllAnimFinished() {
        connectionFinished = true;
        sslFinished = true;
        arpFinished = true;
    }

    public final Observable<Object> getDelayObservable() {
        // The 0L emitted by the timer only reaches onNext. After 500 ms the second source posts
        // onScanFinish to the UI thread, because timer delivers on RxJava's computation scheduler.
        return Observable.concat(
                Observable.timer(500L, TimeUnit.MILLISECONDS),
                Observable.create((emitter) -> runOnUiThread(this::onScanFinish)));
    }

    /**
     * Builds one step from four parts run in order: play the target and complete at once, wait 1
     * s, poll every 500 ms until next is true for a tick, then set the closing frame range on the
     * UI thread. With next already true the poll stops at its first tick, so the closing range
     * starts about 1.5 s after playback begins.
     */
    public final Observable<Object> getAnimationObservable(LottieAnimationView target, @NonNull Predicate<Long> next, @NonNull AnimCondition condition) {
        return Observable.concatArray(
                Observable.create((emitter) -> {
                    Logger2.log(TAG, "playAnimation");
                    target.playAnimation();
                    emitter.onComplete();
                }),
                Observable.timer(1L, TimeUnit.SECONDS),
                Observable.interval(500L, TimeUnit.MILLISECONDS).takeUntil(next),
                Observable.create((emitter) -> runOnUiThread(() -> {
                    Logger2.log(TAG, "setMinAndMaxFrame");
                    // Frames 40–59 play when condition holds, and frames 60–109 otherwise; either
                    // range replaces the 0–30 loop set in loadInfoAnimation.
                    if (condition.check()) {
                        target.setMinAndMaxFrame(40, 59);
                    } else {
                        target.setMinAndMaxFrame(60, 109);
                    }
                    // A repeat count of 0 lets the closing range play once, so the animator can
                    // end.
                    target.setRepeatCount(0);
                    // concat moves to the next step only when this emitter completes, which is
                    // left to the listener that receives it.
                    target.addAnimatorListener(new AnimCompleteListener(this, emitter));
                })));
    }

    /**
     * Loads compositions only; nothing plays until startScanIfWifiReady.
     */
    public final void startAnimations() {
        loadScanAnimation();
        loadInfoAnimation(anim_connection);
        loadInfoAnimation(anim_arp);
        loadInfoAnimation(anim_dns);
        loadInfoAnimation(anim_is_connected);
        loadInfoAnimation(anim_noCap);
        loadInfoAnimation(anim_ssl);
    }

    public final void loadScanAnimation() {
        // fromFileSync parses the asset on the calling thread, which here is the main thread
        // during onCreate.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/wifi_scan.json");
        scanAnim.setComposition(composition);
        scanAnim.setImageAssetsFolder("lottie/images_wifi_scan/");
        // Playback starts only in startScanIfWifiReady.
        scanAnim.setRepeatCount(LottieDrawable.INFINITE);
    }

    public final void loadInfoAnimation(LottieAnimationView target) {
        // All six info views share this asset. Frames 0 to 30 loop without end until the chain
        // sets a closing range.
        target.setComposition(LottieComposition.Factory.fromFileSync(this, "lottie/wifi_scan_info_anim.json"));
        target.setRepeatCount(LottieDrawable.INFINITE);
        target.setMaxFrame(30);
    }

    @MainThread
    public final void onScanFinish() {
        Logger2.log(TAG, "onScanFinish");
        scanAnim.cancelAnimation();

        Intent intent = new Intent(this, ScanResultActivity.class);
        intent.putExtra("security_scan_mode", 2);
        intent.putExtra("wifi_scan_result", scanResult);
        startActivity(intent);

        AdTrackerReporter.getInstance().reportEvent("wifi_scan_finish");

        // Applied after startActivity, so the result screen slides in from the right while this
        // one fades out; the overridden finish below applies its own transition as well.
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);

        finish();
    }

    public final void startScanIfWifiReady() {

        // Both checks must pass; a network that is enabled but not connected also ends in the
        // error layout.
        if (WifiUtils.isWifiEnabled(getBaseContext()) && WifiUtils.isWifiConnected(getBaseContext())) {

            String ssidName = WifiUtils.getSsid(getBaseContext());
            tv_ssid.setText(ssidName);

            scanAnim.playAnimation();
            setAllAnimFinished();
            runAnimationChain();

            AdTrackerReporter.getInstance().reportEvent("wifi_scan_start");
        } else {
            Logger2.log(TAG, "no available wifi for scan.");
            showScanError(2);
        }
    }

    public final void showScanError(int error) {
        scanContainer.setVisibility(View.GONE);
        scanErrorContainer.setVisibility(View.VISIBLE);
        // Only error 3 replaces the issue text. Other codes, such as the 2 passed from
        // startScanIfWifiReady, leave the layout's own text.
        if (error == 3) {
            tv_wifiIssue.setText(R.string.wifi_scan_fail);
        }
    }

    public final void runAnimationChain() {
        // Steps whose predicate and condition are both always true end on frames 40–59. Only the
        // SSL, ARP and connection steps depend on the flags and on scanResult, where a state of 0
        // or a safe connection picks 40–59.
        Observable<Object> is_connected = getAnimationObservable(anim_is_connected, (Object) -> true, () -> true);
        Observable<Object> ssl = getAnimationObservable(anim_ssl, (Object) -> sslFinished, () -> scanResult.getSslState() == 0);
        Observable<Object> dns = getAnimationObservable(anim_dns, (Object) -> true, () -> true);
        Observable<Object> arp = getAnimationObservable(anim_arp, (Object) -> arpFinished, () -> scanResult.getArpState() == 0);
        Observable<Object> noCap = getAnimationObservable(anim_noCap, (Object) -> true, () -> true);
        Observable<Object> connection = getAnimationObservable(anim_connection, (Object) -> connectionFinished, () -> scanResult.isConnectionSafe());

        List<Observable<Object>> observables = new LinkedList<>();
        observables.add(is_connected);
        observables.add(ssl);
        observables.add(dns);
        observables.add(arp);
        observables.add(noCap);
        observables.add(connection);
        // The delay step goes last, so the result screen opens only after the connection step's
        // emitter completes.
        observables.add(getDelayObservable());

        // subscribeOn the main thread makes the first playAnimation run on the UI thread; each
        // later step is subscribed on whatever thread the previous one completed on.
        Observable.concat(observables)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger2.log(TAG, "onSubscribe");
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger2.log(TAG, "onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; concat stops at the first error, so onScanFinish
                        // is then not reached.
                        Logger2.log(TAG, "onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger2.log(TAG, "onComplete");
                    }
                });
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one in onScanFinish, applies this fade after the superclass
        // closes the activity.
        overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdTrackerReporter.getInstance().reportEvent("wifi_scan_back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: data first, then the views and animation loading, then the Wi‑Fi check,
        // which plays animations and reads scanResult.
        initData();
        initView();
        startScanIfWifiReady();

        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid12(), null);
        AdViewHelper.loadFeedAdWithoutView(this, null, Constants2.UuidConstants.getUuid19(), 5, null);
        loadSplashAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer or poll, so the chain starts no further steps after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
