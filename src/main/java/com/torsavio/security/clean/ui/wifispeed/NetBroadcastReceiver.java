/*
 * Listens for network-state broadcasts and, once WiFi reports connected with readable connection
 * info, asks for a WiFi check. The check stops unless both the local setting and the remote flag
 * allow it, and it also stops when isWifiCheckDue returns true. Otherwise an event is reported and
 * a feed ad is loaded 2.5 seconds later. The callback gets this receiver, the context and the time
 * the request began.
 */
package com.torsavio.security.clean.ui.wifispeed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Parcelable;

import unnamed.AdViewHelper;
import unnamed.AdTrackerReporter;
import unnamed.Constants2;
import unnamed.RemoteConfig;
import unnamed.SettingsStore;
import unnamed.WifiMonitorAdCallback;

/**
 * Requests a WiFi check with an ad when a network connection is established.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public final void requestWifiCheck(Context context) {
        // Taken before the 2.5 s delay, so the callback's start time includes that wait.
        long startTimeStamp = System.currentTimeMillis();

        if (!isWifiCheckEnabled() || isWifiCheckDue()) {
            return;
        }

        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_request");

        // The Handler binds to the looper of the thread running onReceive, so the delayed load
        // runs on that thread.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            AdViewHelper.loadFeedAdWithoutView(context, null, Constants2.UuidConstants.getUuid28(), 4, new WifiMonitorAdCallback(this, context, startTimeStamp));
        }, 2500);
    }

    public final boolean isWifiCheckEnabled() {
        boolean isEnabled = SettingsStore.getInstance().isWifiScanEnabled() && RemoteConfig.isWifiTestEnabled();
        return isEnabled;
    }

    public final boolean isWifiCheckDue() {
        long currentTime = System.currentTimeMillis();

        long lastWifiTestTime = SettingsStore.getInstance().getLastWifiTestTime();
        // True only when the last WiFi test was at most 10 seconds ago and the first launch was
        // more than 2 minutes ago. For example, a test 5 s ago with first launch 10 min ago gives
        // true and the request stops; a test 20 s ago gives false.
        if (currentTime - lastWifiTestTime <= 10 * 1000 && currentTime - SettingsStore.getInstance().getFirstLaunch() > 2 * 60 * 1000) {
            return true;
        }
        return false;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts without an action are ignored.
        if (intent.getAction() == null) {
            return;
        }

        // The extra is read as a NetworkInfo; intents without it fall through and nothing happens.
        Parcelable parcelableExtra = intent
                .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (null != parcelableExtra) {
            NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
            NetworkInfo.State state = networkInfo.getState();
            boolean isConnected = state == NetworkInfo.State.CONNECTED;

            if (isConnected) {
                WifiManager wifiManager = (WifiManager) context
                        .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Without a WifiManager or connection info no check is requested.
                if (null == wifiManager) {
                    return;
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (null == wifiInfo) {
                    return;
                }

                requestWifiCheck(context);
            }
        }
    }
}
