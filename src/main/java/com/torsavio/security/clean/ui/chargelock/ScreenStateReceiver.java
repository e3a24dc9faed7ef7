package com.torsavio.security.clean.ui.chargelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BatteryInfoProvider;
import unnamed.Logger2;
import unnamed.RemoteConfig;
import unnamed.SettingsStore;

/**
 * Screen on/off receiver that StayService registers at runtime (the system delivers these actions
 * to registered receivers only). When the screen goes off while a charger is plugged in and the
 * lock screen is on in the settings, it opens the charge lock screen after the configured delay.
 */
public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || !Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            return;
        }
        boolean enabled = SettingsStore.getInstance().isScreenLockEnabled();
        boolean charging = BatteryInfoProvider.getInstance().isCharging();
        Logger2.debug("ScreenStateReceiver", "screen off, lock screen enabled:" + enabled + " charging:" + charging);
        if (enabled && charging) {
            ChargeLockActivity.launchLockScreenDelayed(context, (int) RemoteConfig.getScreenLockDelayTime());
        }
    }
}
