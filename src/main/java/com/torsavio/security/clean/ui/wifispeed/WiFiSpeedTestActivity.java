/*
 * Screen that reports on the current WiFi connection: its name, a security label, a signal rating
 * and a measured download speed. onCreate shows a looping animation and then, once it has
 * returned, loads an ad, fills the name and security fields and starts the speed test. A
 * background task waits for the server list, picks the server nearest the device, samples the
 * download speed every 100 ms into tvNetSpeed, and finally swaps the animation for a signal icon.
 * Background code reaches views only through runOnUiThread, directly or through setSpeedText.
 */
package com.torsavio.security.clean.ui.wifispeed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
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
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import unnamed.AdViewHelper;
import unnamed.AdTrackerReporter;
import com.airbnb.lottie.LottieComposition;
import unnamed.Constants2;
import unnamed.DownloadSpeedTester;
import unnamed.SpeedTestServerFetcher;
import unnamed.StatusBarTint;

public class WiFiSpeedTestActivity extends BaseActivity {

    @BindView(R.id.adContainer)
    public LinearLayout adContainer;

    @BindView(R.id.ivWifiStatus)
    public ImageView ivWifiStatus;
    @BindView(R.id.laWifiStatus)
    public LottieAnimationView laWifiStatus;
    @BindView(R.id.tvWifiStatus)
    public TextView tvWifiStatus;
    @BindView(R.id.tvNetName)
    public TextView tvNetName;
    @BindView(R.id.tvNetType)
    public TextView tvNetType;
    @BindView(R.id.tvNetSpeed)
    public TextView tvNetSpeed;

    /**
     * Fetched again on each refreshWifiInfo; the security and signal helpers read it, so that call
     * must come first.
     */
    public WifiManager wifiManager;
    /**
     * Kept between calls so a server-list fetch already started is reused; the timeout path clears
     * it, so the next test starts a new fetch.
     */
    public SpeedTestServerFetcher speedTestTask = null;
    /**
     * Formats Mb/s with at most two decimals; for example 12.3456 shows as 12.35.
     */
    public final DecimalFormat speedFormat = new DecimalFormat("#.##");


    /**
     * Turns the network's allowed key management into a rank: PSK 2, EAP or 802.1X 3, otherwise
     * WEP 1 when the first WEP key is set, else 0. PSK is checked first, so a config that allows
     * both PSK and EAP ranks 2.
     */
    public final int getSecurityType(WifiConfiguration config) {
        int SECURITY_NONE = 0;
        int SECURITY_WEP = 1;
        int SECURITY_PSK = 2;
        int SECURITY_EAP = 3;

        int authType = SECURITY_NONE;
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            authType = SECURITY_PSK;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            authType = SECURITY_EAP;
        } else {
            authType = (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
        }
        return authType;
    }

    /**
     * Finds the saved configuration whose unquoted SSID and network id both match the live
     * connection and turns its rank into a label: 2 or 3 safe, 1 normal, 0 danger. With no saved
     * networks or no match the label is unknown, and a null connection info gives unknown as soon
     * as one config exists.
     */
    public final String getNetworkSecurityLabel() {

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (null != configs && configs.size() > 0) {
            for (WifiConfiguration wifiConfig : configs) {

                // Quotes are stripped on both sides because the platform wraps UTF-8 SSIDs in
                // double quotes.
                String configSsid = wifiConfig.SSID.replace("\"", "");
                if (null == wifiInfo) {
                    return getString(R.string.str_unknown);
                }
                if (wifiInfo.getSSID().replace("\"", "").equals(configSsid) && wifiInfo.getNetworkId() == wifiConfig.networkId) {
                    int type = getSecurityType(wifiConfig);
                    if (type >= 2) {
                        return getString(R.string.str_wifi_safe);
                    } else if (type >= 1) {
                        return getString(R.string.str_wifi_normal);
                    } else {
                        return getString(R.string.str_wifi_danger);
                    }
                }
            }
        }
        return getString(R.string.str_unknown);
    }

    /**
     * Rates the signal from RSSI in dBm. Values from just below 0 down to -65 give 2, below -65 to
     * -80 give 1, and below -80 but above -100 give 0. Anything else, including 0, -100 or no WiFi
     * connection, gives -1. For example -70 dBm gives 1.
     */
    public int getSignalLevel() {
        if (!isWifiConnected()) {
            return -1;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (null == info) {
            return -1;
        }
        int signalDbm = info.getRssi();
        if (signalDbm < 0 && signalDbm >= -65) {
            return 2;
        } else if (signalDbm < -65 && signalDbm >= -80) {
            return 1;
        } else if (signalDbm < -80 && signalDbm > -100) {
            return 0;
        }
        return -1;
    }

    public final void initAndStart() {
        loadAd();
        refreshWifiInfo();
        startSpeedTest();
    }

    public final void refreshWifiInfo() {
        // Without a WifiManager the screen closes, but finish only marks the activity as
        // finishing: the caller goes on, and the background loops later stop on isFinishing.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null == wifiManager) {
            finish();
            return;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid;
        if (null == wifiInfo) {
            ssid = getString(R.string.str_unknown);
        } else {
            ssid = wifiInfo.getSSID().replace("\"", "");
        }

        tvNetName.setText(ssid);
        tvNetType.setText(getNetworkSecurityLabel());
    }

    /**
     * Runs on the UI thread when the speed test ends or fails. It reads the name and security
     * again and replaces the animation with a fixed icon. It then picks the icon, text and color
     * from the signal rating, where -1 means no signal.
     */
    public final void updateWifiStatus() {
        refreshWifiInfo();

        ivWifiStatus.setVisibility(View.VISIBLE);
        laWifiStatus.setVisibility(View.GONE);

        int level = getSignalLevel();
        switch (level) {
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
        // The finish event is reported on every status refresh, including the server-error paths.
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_finish");
    }

    /**
     * Uses the older per-type network query; it returns false when the service or the WiFi network
     * info is missing.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return false;
        }
        NetworkInfo mWiFiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWiFiNetworkInfo != null) {
            return mWiFiNetworkInfo.isConnected();
        }

        return false;
    }

    @SuppressLint("StaticFieldLeak")
    public final void startSpeedTest() {

        // The fetcher is created and started only when none is held, so a repeated call reuses the
        // fetch already running.
        if (speedTestTask == null) {
            speedTestTask = new SpeedTestServerFetcher();
            speedTestTask.start();
        }

        // The task holds an implicit reference to the activity, hence the lint suppression; both
        // loops check isFinishing so they stop once the screen is closing.
        new AsyncTask<Object, Object, Object>() {
            @Override
            public Object doInBackground(Object[] objects) {
                showSpeedMessage(WiFiSpeedTestActivity.this, R.string.str_search_server);

                // Wait up to 30 seconds for the server list
                int waitTime = 30000;
                // Polls once a second and waitTime drops by 1000 on each pass. On the 30th pass
                // without a ready list it shows the server error, refreshes the status and drops
                // the fetcher.
                while (!speedTestTask.isReady()) {
                    if (isFinishing()) {
                        return null;
                    }
                    waitTime -= 1000;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                    if (waitTime <= 0) {
                        showSpeedMessage(WiFiSpeedTestActivity.this, R.string.str_server_error);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                refreshWifiStatus(WiFiSpeedTestActivity.this);
                            }
                        });

                        speedTestTask = null;
                        return null;
                    }
                }

                HashMap<Integer, String> dlURLList = speedTestTask.getServerUrls();
                HashMap<Integer, List<String>> dlIPList = speedTestTask.getServerCoordinates();

                double latitude = speedTestTask.getSelfLatitude();
                double longitude = speedTestTask.getSelfLongitude();

                // Starting bound for the nearest-server search; a server is chosen only if it is
                // strictly closer.
                double shortestDistance = 19349458;

                // If no server is closer than the bound, key 0 is used; when the lists have no key
                // 0, the null check below takes the error path.
                int best = 0;

                // Pick the server closest to the current location
                for (int i : dlURLList.keySet()) {
                    Location crd = new Location("Source");
                    crd.setLatitude(latitude);
                    crd.setLongitude(longitude);

                    // Each entry holds latitude and then longitude as strings at positions 0 and
                    // 1; distanceTo gives the distance in meters.
                    List<String> IPList = dlIPList.get(i);
                    Location dest = new Location("Dest");
                    dest.setLatitude(Double.parseDouble(IPList.get(0)));
                    dest.setLongitude(Double.parseDouble(IPList.get(1)));

                    double distance = crd.distanceTo(dest);
                    if (shortestDistance > distance) {
                        shortestDistance = distance;
                        best = i;
                    }
                }
                String dlURL = dlURLList.get(best);

                List<String> IPList = dlIPList.get(best);
                if (IPList == null) {
                    showSpeedMessage(WiFiSpeedTestActivity.this, R.string.str_server_error);

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            refreshWifiStatus(WiFiSpeedTestActivity.this);
                        }
                    });

                    return null;
                }

                showSpeedMessage(WiFiSpeedTestActivity.this, R.string.str_wifi_0);

                List<Double> speedList = new ArrayList<>();
                String host = dlURL.split("/")[dlURL.split("/").length - 1];
                host = dlURL.replace(host, "");
                final DownloadSpeedTester finalTask = new DownloadSpeedTester(host);
                // Makes sure the tester is started once, on the first pass.
                boolean bIsYield = false;
                boolean finished = false;

                // Every 100 ms the loop records and shows the instant speed. Once the tester
                // reports finished, the flag is set but the loop runs one more pass. That pass
                // shows the final speed and refreshes the status, then breaks.
                while (true) {
                    if (isFinishing()) {
                        return null;
                    }
                    if (!bIsYield) {
                        finalTask.start();
                        bIsYield = true;
                    }

                    if (finished) {
                        // A final speed of 0 leaves the last instant reading on screen and skips
                        // the status refresh, so the animation keeps playing.
                        if (finalTask.getFinalSpeed() != 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String speed = speedFormat.format(finalTask.getFinalSpeed()) + " Mb/s";
                                    tvNetSpeed.setText(speed);
                                    refreshWifiStatus(WiFiSpeedTestActivity.this);
                                }
                            });
                        }
                    } else {
                        speedList.add(finalTask.getInstantSpeed());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The speed is read again on the UI thread, so it can differ from
                                // the value just added to the list.
                                String speed = speedFormat.format(finalTask.getInstantSpeed()) + " Mb/s";
                                tvNetSpeed.setText(speed);
                            }
                        });
                    }
                    if (finished) {
                        break;
                    }
                    if (finalTask.isFinished()) {
                        finished = true;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            }
        }.execute();

    }

    /**
     * Static bridges called from the background task; refreshWifiStatus touches views, so it must
     * run on the UI thread, while showSpeedMessage posts its own change.
     */
    public static void refreshWifiStatus(WiFiSpeedTestActivity activity) {
        activity.updateWifiStatus();
    }


    public static void showSpeedMessage(WiFiSpeedTestActivity activity, int msg) {
        activity.setSpeedText(msg);
    }

    /**
     * Posts the text change to the UI thread, so background code can call it directly.
     */
    public final void setSpeedText(final int msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvNetSpeed.setText(msg);
            }
        });

    }

    /**
     * The close button reports an event and finishes unless the screen is already finishing; the
     * settings button opens WifiSettingsActivity sliding in from the right.
     */
    @OnClick({R.id.iv_wifi_close, R.id.ivWifiSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wifi_close:
                if (!isFinishing()) {
                    AdTrackerReporter.getInstance().reportEvent("wifi_monitor_close");
                    finish();
                }
                break;
            case R.id.ivWifiSetting:
                Intent intent = new Intent();
                intent.setClass(WiFiSpeedTestActivity.this, WifiSettingsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_test_layout);
        new StatusBarTint(WiFiSpeedTestActivity.this, new StatusBarTint.Builder().color(getResources().getColor(R.color.colorPrimary))).applyTranslucent(false);
        // Views are bound before showTestingAnimation, which uses them.
        ButterKnife.bind(this);
        showTestingAnimation();
        // A zero delay still defers initAndStart to a later message, so it runs after onCreate
        // returns and the layout is in place.
        tvWifiStatus.postDelayed(this::initAndStart, 0);
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_show");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keeps the newest intent for getIntent and loads a new ad when an intent reaches the
        // running screen.
        setIntent(intent);
        loadAd();
    }

    /**
     * Loads a feed ad into adContainer and reports an event when it is shown.
     */
    public final void loadAd() {
        AdViewHelper.loadFeedAdWithoutView(this, adContainer, Constants2.UuidConstants.getUuid28(), 4, new AdViewHelper.AdCallback() {
            @Override
            public void onShown() {
                AdTrackerReporter.getInstance().reportEvent("wifi_monitor_adshow");
            }
        });
    }

    public final void showTestingAnimation() {
        ivWifiStatus.setVisibility(View.GONE);
        laWifiStatus.setVisibility(View.VISIBLE);
        // Loads the animation from assets synchronously on the UI thread, with its images in
        // lottie/images_wifi, and loops it until updateWifiStatus hides it.
        LottieComposition builder1 = LottieComposition.Factory.fromFileSync(this, "lottie/wifi_test.json");
        laWifiStatus.setComposition(builder1);
        laWifiStatus.setImageAssetsFolder("lottie/images_wifi");
        laWifiStatus.setRepeatCount(ValueAnimator.INFINITE);
        laWifiStatus.playAnimation();
        tvWifiStatus.setText(R.string.str_wifi_testing);
        tvWifiStatus.setTextColor(getResources().getColor(R.color.color_wifi_excellent));
    }

}
