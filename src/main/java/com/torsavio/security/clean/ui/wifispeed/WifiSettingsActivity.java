/*
 * A settings screen with one switch: it shows the stored Wi-Fi scan flag and writes the switch's
 * state to SettingsStore on every toggle. A back tap only finishes the screen, so there is no
 * separate save step.
 */
package com.torsavio.security.clean.ui.wifispeed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.SettingsStore;

/**
 * Settings of the Wi-Fi monitor: whether a check (NetBroadcastReceiver) may run when Wi-Fi
 * connects. Kept as SettingsStore's "enable_wifi_scan".
 */
public class WifiSettingsActivity extends BaseActivity {

    public static final String KEY_WIFI_SCAN = "enable_wifi_scan";

    public SwitchCompat monitorSwitch;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_settings);
        findViewById(R.id.wifi_settings_back).setOnClickListener(view -> finish());
        monitorSwitch = findViewById(R.id.wifi_monitor_switch);
        // The state is set before the listener is attached, so filling in the stored value does
        // not write it back again.
        monitorSwitch.setChecked(SettingsStore.getInstance().isWifiScanEnabled());
        monitorSwitch.setOnCheckedChangeListener((button, checked) ->
                SettingsStore.getInstance().saveBoolean(KEY_WIFI_SCAN, checked));
    }
}
