/*
 * Runs a download speed test on the current Wi-Fi connection and shows the network name, a
 * security rating, the measured speed and a signal-quality verdict. onCreate binds the views,
 * loads a feed ad and starts a looping animation, then posts initAndStartTest, which fills the
 * Wi-Fi labels and launches SpeedTestTask off the main thread. The tester's progress and
 * completion callbacks feed displaySpeedResult, which formats the speed and posts it to the UI
 * thread. On completion or error, updateWifiStatus then runs on the UI thread and swaps the
 * animation for a static signal icon. The test URL is a static field that a remote config value
 * can replace before each run.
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
import android.os.AsyncTask;
import android.os.Bundle;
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

import fr.bmartel.speedtest.model.SpeedTestError;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.AdViewHelper;
import unnamed.ApiUrls;
import unnamed.AdTrackerReporter;
import com.airbnb.lottie.LottieComposition;
import unnamed.Constants2;
import unnamed.StatusBarTint;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.SpeedTestListener;
import unnamed.SpeedTestResult;
import unnamed.SpeedTester;

/**
 * The view fields are filled by ButterKnife through WiFiSpeedTestActivity2_ViewBinding when
 * onCreate calls ButterKnife.bind, and they stay null until then.
 */
public class WiFiSpeedTestActivity2 extends BaseActivity {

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
     * Reassigned on each refreshWifiInfo call. getWifiSecurityText and getWifiSignalLevel read it,
     * so refreshWifiInfo has to run before them, which initAndStartTest and updateWifiStatus both
     * arrange.
     */
    public WifiManager wifiManager;

    @BindView(R.id.adContainer)
    public LinearLayout adContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the ids can be found, and showAd and
        // startTestAnimation use the bound views, so they come after the bind.
        setContentView(R.layout.wifi_test_layout);
        new StatusBarTint(this, new StatusBarTint.Builder().color(getResources().getColor(R.color.colorPrimary))).applyTranslucent(false);
        ButterKnife.bind(this);
        showAd();
        startTestAnimation();
        // A zero delay still defers the call to a later pass of the main message loop, so onCreate
        // returns before the Wi-Fi details are read and the test starts.
        tvWifiStatus.postDelayed(() -> initAndStartTest(), 0);
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_show");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls see it, then loads the ad again for the
        // instance brought back to the front.
        setIntent(intent);
        showAd();
    }

    /**
     * Reads the connection details first, so the name and security rating are shown while the
     * speed is still being measured.
     */
    public final void initAndStartTest() {
        refreshWifiInfo();
        startSpeedTest();
    }

    public final void startSpeedTest() {
        // Resets the speed view to its starting string before the background task begins, so a
        // figure from an earlier run is not left showing.
        setSpeedText(R.string.str_wifi_0);
        (new SpeedTestTask()).execute();
    }

    /**
     * An inner class, so the listener can call the enclosing activity's methods. execute() runs
     * doInBackground off the main thread, and the String result is never used because it is always
     * null.
     */
    @SuppressLint("StaticFieldLeak")
    public class SpeedTestTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... params) {
            SpeedTester speedTester = new SpeedTester();
            speedTester.setTimeout(30000);
            // Nothing here assumes which thread calls the listener. Every UI change goes through
            // runOnUiThread, either directly or via setSpeedText and setSpeedLabel.
            speedTester.setListener(new SpeedTestListener() {

                @Override
                public void onError(SpeedTestError speedTestError, String errorMessage) {
                    Logger2.log("Test", "onError: " + errorMessage);
                    // On failure, the speed view shows the server-error string and the status area
                    // still switches from the animation to the current signal level.
                    showSpeedResource(WiFiSpeedTestActivity2.this, R.string.str_server_error);
                    runOnUiThread(() -> refreshWifiStatusBridge(WiFiSpeedTestActivity2.this));
                }

                @Override
                public void onProgress(float percent, SpeedTestResult speedResult) {
                    Logger2.log("Test", "onProgress: " + speedResult.getSpeed().doubleValue());
                    // Each progress update overwrites the speed label, so the view shows the
                    // latest sample rather than an aggregate.
                    displaySpeedResult(speedResult);

                }

                @Override
                public void onCompletion(SpeedTestResult speedResult) {
                    Logger2.log("Test", "onCompletion: " + speedResult.getSpeed().doubleValue());
                    displaySpeedResult(speedResult);
                    runOnUiThread(() -> refreshWifiStatusBridge(WiFiSpeedTestActivity2.this));
                }
            });
            // A non-empty remote value replaces the static testUrl. Because the field is static,
            // the value also applies to later runs and later instances. A null or empty value
            // leaves whatever URL was there before, either from ApiUrls or from an earlier run.
            String url = RemoteConfig.getWifiSpeedUrl();
            if (url != null && !"".equals(url)) {
                setTestUrl(url);
            }
            // Results reach the activity only through the listener above; doInBackground returns
            // null right after starting the download.
            speedTester.startDownload(getTestUrl(), 1000);
            return null;
        }
    }

    /**
     * Finds the saved configuration that matches the connection by both quote-stripped SSID and
     * network id, then maps its security level to text: 2 or 3 gives the safe text, 1 the normal
     * text and 0 the danger text. Returns the unknown text when there are no saved configurations,
     * no connection info or no match.
     */
    public final String getWifiSecurityText() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null || configuredNetworks.size() <= 0) {
            return getString(R.string.str_unknown);
        }
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            // Quotes are removed from both sides, so a quoted name such as "Home" compares equal
            // to Home.
            String ssid = wifiConfiguration.SSID.replace("\"", "");
            // This null check sits inside the loop, so it is reached only when at least one
            // configuration exists; an empty list has already returned the unknown text.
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
        // PSK is tested first, so a configuration that allows both PSK and EAP rates 2, not 3.
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        // When no WPA key management is set, a non-null first WEP key is what separates 1 from 0.
        return wifiConfiguration.wepKeys[0] != null ? 1 : 0;
    }

    public static void refreshWifiStatusBridge(WiFiSpeedTestActivity2 activity) {
        activity.updateWifiStatus();
    }

    // 2: excellent, 1: good, 0: poor, -1: no signal or not on Wi-Fi
    public int getWifiSignalLevel() {
        if (isWifiConnected()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return -1;
            }
            // Boundaries for the getRssi() value: -65 gives 2, -66 through -80 give 1, and -81
            // through -99 give 0. A value of -100 or lower, or 0 or higher, falls through to -1.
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
        // If the service is missing, the activity finishes and the labels are left as they were.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            finish();
            return;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // When there is no connection info, the unknown string is shown as the name; otherwise the
        // quote-stripped SSID is shown.
        String ssid = wifiInfo != null ? wifiInfo.getSSID().replace("\"", "") : getString(R.string.str_unknown);
        tvNetName.setText(ssid);
        tvNetType.setText(getWifiSecurityText());
    }

    public final void updateWifiStatus() {
        // Ends the testing state: refreshes the name and security labels, hides the looping
        // animation, and shows an icon, text and colour chosen by the signal level. A level of -1,
        // or any unexpected value, takes the no-signal branch.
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
        // Reported on every call, which here means once for each onCompletion or onError callback.
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_finish");
    }

    public boolean isWifiConnected() {
        // A missing manager or missing Wi-Fi NetworkInfo counts as not connected, which makes
        // getWifiSignalLevel return -1.
        ConnectivityManager manager =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void setSpeedText(int textRes) {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(() -> tvNetSpeed.setText(textRes));
    }

    public final void setSpeedLabel(String speedLabel) {
        runOnUiThread(() -> tvNetSpeed.setText(speedLabel));
    }

    public final void displaySpeedResult(final SpeedTestResult speedResult) {
        BigDecimal oneMb = new BigDecimal("1048576");
        // Divides by 1048576 to two decimal places, rounding half up. For example, 5242880 gives
        // 5.0 and the label reads 5.0Mb/s, while 1000000 gives 0.95.
        double speedDb = speedResult.getSpeed().divide(oneMb, 2, RoundingMode.HALF_UP).doubleValue();
        setSpeedLabel(speedDb + "Mb/s");
    }

    public final void showAd() {
        // Loads a feed ad into adContainer; the ad-show event is reported only when the callback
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
        // The animation is read synchronously from assets on the calling thread. It loops without
        // end until updateWifiStatus hides laWifiStatus.
        LottieComposition composition = LottieComposition.Factory
                .fromFileSync(this, "lottie/wifi_test.json");
        laWifiStatus.setComposition(composition);
        // Images that the animation references are resolved from this assets folder.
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
                // Returns early if the activity is already finishing, so a second tap does not
                // report the close event again.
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

    /**
     * Static, so one value is shared by all instances and kept between runs in the same process.
     * It is initialised from ApiUrls when the class is initialised.
     */
    public static String testUrl = ApiUrls.speedTestFileUrl();

    public static String getTestUrl() {
        return testUrl;
    }

    /**
     * Returns the stored value; doInBackground ignores it.
     */
    public static String setTestUrl(String url) {
        testUrl = url;
        return testUrl;
    }

    public static void showSpeedResource(WiFiSpeedTestActivity2 activity, int resId) {
        activity.setSpeedText(resId);
    }
    public static void forwardSpeedResult(WiFiSpeedTestActivity2 activity, SpeedTestResult speedResult) {
        activity.displaySpeedResult(speedResult);
    }
}
