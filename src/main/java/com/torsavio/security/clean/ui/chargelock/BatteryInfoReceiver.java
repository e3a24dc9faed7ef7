package com.torsavio.security.clean.ui.chargelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import unnamed.BatteryLowEvent;
import unnamed.BatteryOkayEvent;
import unnamed.BatteryStatus;
import unnamed.SettingsStore;
import org.greenrobot.eventbus.EventBus;

/**
 * BroadcastReceiver listening to battery status changes
 */

public class BatteryInfoReceiver extends BroadcastReceiver {

    /** The level of the last battery change seen, -1 before the first. */
    public static int lastLevel = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        final String action = intent.getAction();

        if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
            BatteryStatus status = new BatteryStatus();
            status.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
            status.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            status.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);
            intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
            status.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

            long currentTime = System.currentTimeMillis();
            EventBus.getDefault().post(status);
            // A charger the power-connected broadcast did not report (e.g. plugged in before the
            // app started) starts a charge here; the first report of a full battery during a charge
            // marks the time it became full.
            if (status.plugged != 0) {
                if (!SettingsStore.getInstance().isCharging()) {
                    Log.d("BatteryInfoReceiver", "set charging start");
                    SettingsStore.getInstance().setCharging(true);
                    SettingsStore.getInstance().markChargingStartTime();
                    SettingsStore.getInstance().setBatteryStartPercent(status.level);
                }
                if (status.level == 100 && lastLevel != 100) {
                    Log.d("BatteryInfoReceiver", "set charging ok");
                    SettingsStore.getInstance().markChargingOkTime();
                }
            }
            lastLevel = status.level;

        } else if (action.equals(Intent.ACTION_BATTERY_LOW)) {
            EventBus.getDefault().post(new BatteryLowEvent());

        } else if (action.equals(Intent.ACTION_BATTERY_OKAY)) {
            EventBus.getDefault().post(new BatteryOkayEvent());
        }
    }

}
