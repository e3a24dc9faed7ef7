package com.torsavio.security.clean.ui.appsListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import unnamed.RemoteConfig;
import unnamed.SettingsStore;

/**
 * Opens the Wi-Fi popup when Wi-Fi connects or disconnects (the Wi-Fi network state broadcast).
 * Only a change counts: the last state is kept in the settings, so repeated broadcasts of the same
 * state, and a disconnect never preceded by a connect, open nothing. The remote popup policy
 * "wifi_connect_scene_config" (RemoteConfig.canShowWifiConnectPopup) decides; each popup shown
 * counts towards its most shows and starts its interval.
 */
public class WifiStateReceiver extends BroadcastReceiver {

    public static final String KEY_WIFI_CONNECTED = "wifi_popup_last_connected";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info == null) {
            return;
        }
        boolean connected = info.getState() == NetworkInfo.State.CONNECTED;
        if (!connected && info.getState() != NetworkInfo.State.DISCONNECTED) {
            return;
        }
        SettingsStore settings = SettingsStore.getInstance();
        boolean wasConnected = settings.getBoolean(KEY_WIFI_CONNECTED, false);
        settings.saveBoolean(KEY_WIFI_CONNECTED, connected);
        if (connected == wasConnected || !RemoteConfig.canShowWifiConnectPopup()) {
            return;
        }
        settings.saveInt("wifi_connect_times_scene", settings.getInt("wifi_connect_times_scene", 0) + 1);
        settings.saveLong("wifi_connect_span_time", System.currentTimeMillis());
        AppsListener.showDialog(context, connected ? AppsListener.DIALOG_TYPE_WIFI_CONNECT
                : AppsListener.DIALOG_TYPE_WIFI_DISCONNECT, null);
    }
}
