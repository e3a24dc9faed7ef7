package com.torsavio.security.clean.ui.chargelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BatteryInfoProvider;
import unnamed.HideSmartLockEvent;
import unnamed.Logger2;
import unnamed.SettingsStore;
import org.greenrobot.eventbus.EventBus;

/**
 * BroadcastReceiver listening to charging actions
 */

public class UsbConnectionReceiver extends BroadcastReceiver {

    public static boolean connected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        Logger2.debug("UsbConnectionReceiver", "onReceiver:" + intent.getAction());
        final String chargeAction = intent.getAction();
        final SettingsStore settingsStore = SettingsStore.getInstance();
        final BatteryInfoProvider batteryInfoProvider = BatteryInfoProvider.getInstance();
        if (chargeAction.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            if (connected) {
                Logger2.debug("UsbConnectionReceiver", "already connected");
                return;
            } else {
                connected = true;
                Logger2.debug("UsbConnectionReceiver", "connected");
            }
            Logger2.debug(
                    "UsbConnectionReceiver",
                    "onReceive is screen Lock enabled:"
                            + settingsStore.isScreenLockEnabled()
                            + "  charging:"
                            + BatteryInfoProvider.getInstance().isCharging());


            if (batteryInfoProvider != null && !settingsStore.isCharging()) {
                Logger2.debug("UsbConnectionReceiver", "set charging start");
                settingsStore.setCharging(true);
                settingsStore.markChargingStartTime();
                settingsStore.setBatteryStartPercent(batteryInfoProvider.getBatteryLevel());
                if (batteryInfoProvider.getBatteryLevel() == 100) {
                    Logger2.debug("UsbConnectionReceiver", "set charging ok");
                    settingsStore.markChargingOkTime();
                }

            }
        } else if (chargeAction.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            if (settingsStore.isCharging()) {
                Logger2.debug("UsbConnectionReceiver", "set charging start");
                settingsStore.setCharging(false);
            }
            settingsStore.markChargingEndTime();
            if (batteryInfoProvider != null) {
                settingsStore.setBatteryEndPercent(batteryInfoProvider.getBatteryLevel());
            }
            EventBus.getDefault().post(new HideSmartLockEvent());

            connected = false;
            Logger2.debug("UsbConnectionReceiver", "disconnected");
        }
    }
}
