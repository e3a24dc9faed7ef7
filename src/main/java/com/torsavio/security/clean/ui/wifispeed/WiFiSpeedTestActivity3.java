/*
 * Shows Wi-Fi details, a speed test result and a signal verdict, with the test run through
 * SpeedTestManager and reported back through its Listener interface. onCreate binds the views and
 * starts the animation, then posts initAndStartTest, which loads the ad, fills the name and
 * security labels and sends a start message. All three listener callbacks become messages on
 * messageHandler, so starting the test, progress, the final speed and error handling all run on
 * the main thread, where the views are set directly. Both the final speed and an error end in
 * updateWifiStatus, which replaces the animation with the signal icon.
 */
package com.torsavio.security.clean.ui.wifispeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.AdViewHelper;
import unnamed.AdTrackerReporter;
import com.airbnb.lottie.LottieComposition;
import unnamed.Constants2;
import unnamed.StatusBarTint;
import unnamed.SpeedTestManager;

/**
 * Implements SpeedTestManager.Listener so that SpeedTestManager.start(this) can report back to
 * this activity.
 */
public class WiFiSpeedTestActivity3 extends BaseActivity implements SpeedTestManager.Listener {

    @BindView(R.id.ivWifiStatus)
    public ImageView ivWifiStatus;
    @BindView(R.id.laWifiStatus)
    public LottieAnimationView laWifiStatus;
    @BindView(R.id.tvNetName)
    public TextView tvNetName;
    @BindView(R.id.tvNetType)
    public TextView tvNetType;
    @BindView(R.id.tvWifiStatus)
    public TextView tvWifiStatus;
    @BindView(R.id.tvNetSpeed)
    public TextView tvNetSpeed;

    /**
     * Reassigned by each refreshWifiInfo call, which has to run before getWifiSecurityText or
     * getWifiSignalLevel reads it.
     */
    public WifiManager wifiManager;
    @BindView(R.id.adContainer)
    public LinearLayout adContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_test_layout);
        new StatusBarTint(this, new StatusBarTint.Builder().color(getResources().getColor(R.color.colorPrimary))).applyTranslucent(false);
        ButterKnife.bind(this);
        startTestAnimation();
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_show");
        // A zero delay still defers initAndStartTest to a later pass of the main message loop, so
        // the ad load, the Wi-Fi reads and the test start all happen after onCreate returns.
        tvWifiStatus.postDelayed(() -> initAndStartTest(), 0);
    }

    public final void initAndStartTest() {
        showAd();
        refreshWifiInfo();
        startTest();
    }

    // 1: start test, 2: error, 3: progress speed, 4: final speed
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() are dropped, so late test callbacks do not
            // update a closing screen.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    SpeedTestManager.start(WiFiSpeedTestActivity3.this);
                    break;
                case 2:
                    showSpeedResource(WiFiSpeedTestActivity3.this, R.string.str_server_error);
                    // runOnUiThread runs this immediately, because handleMessage is already on the
                    // UI thread.
                    runOnUiThread(() -> refreshWifiStatusBridge(WiFiSpeedTestActivity3.this));
                    break;
                case 3:
                    // msg.obj holds the speed that obtainMessage received as a boxed Long; it is
                    // cast back and unboxed to long for the call.
                    forwardProgressSpeed(WiFiSpeedTestActivity3.this, (Long) msg.obj);
                    break;
                case 4:
                    forwardFinalSpeed(WiFiSpeedTestActivity3.this, (Long) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public static void forwardProgressSpeed(WiFiSpeedTestActivity3 activity, long speed) {
        activity.displayProgressSpeed(speed);
    }

    public static void forwardFinalSpeed(WiFiSpeedTestActivity3 activity, long speed) {
        activity.displayFinalSpeed(speed);
    }

    public static void showSpeedResource(WiFiSpeedTestActivity3 activity, int resId) {
        activity.setSpeedText(resId);
    }

    public final void startTest() {
        setSpeedText(R.string.str_wifi_0);
        // Starting the test goes through message 1 rather than being called inline, so
        // SpeedTestManager.start runs on a later loop pass, after the speed view has been reset.
        messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onProgress(long speed) {
        // Wrapping the speed in a message lets this be called from any thread; the long is boxed
        // into a Long for msg.obj.
        messageHandler.sendMessage(messageHandler.obtainMessage(3, speed));
    }

    @Override
    public void onFinalSpeed(long speed) {
        messageHandler.sendMessage(messageHandler.obtainMessage(4, speed));
    }

    @Override
    public void onError() {
        messageHandler.sendEmptyMessage(2);
    }

    /**
     * Matches the connection to a saved configuration by both quote-stripped SSID and network id,
     * and maps its security level to the safe (2 or 3), normal (1) or danger (0) text. The unknown
     * text is returned for an empty list, missing connection info or no match.
     */
    public final String getWifiSecurityText() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null || configuredNetworks.size() <= 0) {
            return getString(R.string.str_unknown);
        }
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            String ssid = wifiConfiguration.SSID.replace("\"", "");
            // Checked inside the loop, so it is reached only when the list is non-empty.
            if (wifiInfo == null) {
                return getString(R.string.str_unknown);
            }
            if (wifiInfo.getSSID().replace("\"", "").equals(ssid)
                    && wifiInfo.getNetworkId() == wifiConfiguration.networkId) {
                int level = getSecurityLevel(wifiConfiguration);
                if (level >= 2) {
                    return getString(R.string.str_wifi_safe);
                } else if (level >= 1) {
                    return getString(R.string.str_wifi_normal);
                } else {
                    return getString(R.string.str_wifi_danger);
                }
            }
        }
        return getString(R.string.str_unknown);
    }

    // 2: WPA-PSK, 3: WPA-EAP or 802.1X, 1: WEP key set, 0: open network
    public final int getSecurityLevel(WifiConfiguration wifiConfiguration) {
        // PSK is tested first, so a configuration that allows both PSK and EAP rates 2, not 3;
        // getWifiSecurityText shows the safe text for either.
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        // Without WPA key management, a non-null first WEP key separates 1 from 0.
        return wifiConfiguration.wepKeys[0] != null ? 1 : 0;
    }

    public static void refreshWifiStatusBridge(WiFiSpeedTestActivity3 activity) {
        activity.updateWifiStatus();
    }

    // 2: excellent, 1: good, 0: poor, -1: no signal or not on Wi-Fi
    public int getWifiSignalLevel() {
        if (isWifiConnected()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return -1;
            }
            // For the getRssi() value, -65 gives 2, -66 through -80 give 1, and -81 through -99
            // give 0. A value of -100 or lower, or 0 or higher, returns -1.
            int linkSpeed = wifiInfo.getRssi();
            if (linkSpeed >= -65 && linkSpeed < 0) {
                return 2;
            }
            if (linkSpeed >= -80 && linkSpeed < -65) {
                return 1;
            }
            if (linkSpeed > -100 && linkSpeed < -80) {
                return 0;
            }
        }
        return -1;
    }

    public final void refreshWifiInfo() {
        // If the service is missing, the activity finishes and the labels keep their earlier text.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            finish();
            return;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo != null ? wifiInfo.getSSID().replace("\"", "") : getString(R.string.str_unknown);
        tvNetName.setText(ssid);
        tvNetType.setText(getWifiSecurityText());
    }

    public final void updateWifiStatus() {
        // Refreshes the labels, replaces the looping animation with a static icon chosen by signal
        // level, with -1 or any unexpected value shown as no signal, and reports a finish event on
        // every call.
        refreshWifiInfo();
        ivWifiStatus.setVisibility(View.VISIBLE);
        laWifiStatus.setVisibility(View.GONE);
        int signalLevel = getWifiSignalLevel();
        switch (signalLevel) {
            case 0:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_poor));
                tvWifiStatus.setText(R.string.str_wifi_bad);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_bad));
                break;
            case 1:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_better));
                tvWifiStatus.setText(R.string.str_wifi_good);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_good));
                break;
            case 2:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi_excellent));
                tvWifiStatus.setText(R.string.str_wifi_excellent);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_excellent));
                break;
            default:
                ivWifiStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_no_signal));
                tvWifiStatus.setText(R.string.str_wifi_no_signal);
                tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_no));
                break;
        }
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_finish");
    }

    public boolean isWifiConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // A missing manager or missing Wi-Fi NetworkInfo counts as not connected, which makes
        // getWifiSignalLevel return -1.
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Called from messageHandler on the UI thread, so runOnUiThread runs updateWifiStatus right
     * away, after the last speed has been written.
     */
    public final void displayFinalSpeed(long speed) {
        showSpeedMbps(speed);
        runOnUiThread(this::updateWifiStatus);
    }

    public final void displayProgressSpeed(long speed) {
        showSpeedMbps(speed);
    }

    public final void setSpeedText(int textRes) {
        // Sets the text directly, so this must be called on the UI thread. Here the callers run
        // either in messageHandler or in startTest, which is reached through the posted
        // initAndStartTest.
        tvNetSpeed.setText(textRes);
    }

    public final void setSpeedLabel(String speedLabel) {
        tvNetSpeed.setText(speedLabel);
    }

    public final void showSpeedMbps(long speed) {
        BigDecimal oneMb = new BigDecimal("1048576");
        // The long is turned into a BigDecimal through its decimal string, then divided by 1048576
        // to two places, rounding half up. For example, 3145728 gives 3.0Mb/s and 524288 gives
        // 0.5Mb/s.
        BigDecimal speedBd = new BigDecimal("" + speed);
        double speedDb = speedBd.divide(oneMb, 2, RoundingMode.HALF_UP).doubleValue();
        setSpeedLabel(speedDb + "Mb/s");
    }

    public final void showAd() {
        // Loads a feed ad into adContainer and reports the ad-show event only when the callback
        // says the ad was shown.
        AdViewHelper.loadFeedAdWithoutView(this, adContainer, Constants2.UuidConstants.getUuid28(), 4,
                new AdViewHelper.AdCallback() {
                    @Override
                    public void onShown() {
                        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_adshow");
                    }
                });
    }

    public final void startTestAnimation() {
        ivWifiStatus.setVisibility(View.GONE);
        laWifiStatus.setVisibility(View.VISIBLE);
        // The animation is read synchronously from assets. It loops without end until
        // updateWifiStatus hides laWifiStatus, and its images come from the folder set next.
        LottieComposition composition = LottieComposition.Factory
                .fromFileSync(this, "lottie/wifi_test.json");
        laWifiStatus.setComposition(composition);
        laWifiStatus.setImageAssetsFolder("lottie/images_wifi");
        laWifiStatus.setRepeatCount(LottieDrawable.INFINITE);
        laWifiStatus.playAnimation();
        tvWifiStatus.setText(R.string.str_wifi_testing);
        tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_excellent));
    }

    @OnClick({R.id.iv_wifi_close, R.id.ivWifiSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wifi_close:
                // Returns early if the activity is already finishing, so a repeated tap does not
                // report the close event twice.
                if (isFinishing()) {
                    return;
                }
                AdTrackerReporter.getInstance().reportEvent("wifi_monitor_close");
                finish();
                break;
            case R.id.ivWifiSetting:
                Intent intent = new Intent();
                // Opens WifiSettingsActivity, with this screen fading out while the new one slides
                // in from the right.
                intent.setClass(this, WifiSettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the latest intent for getIntent and reloads the ad for the instance brought back
        // to the front.
        setIntent(intent);
        showAd();
    }
}
