/*
 * Receives screen, unlock, home or recents, power and battery broadcasts, forwards each to every
 * registered ScreenStateListener, and starts StayService on boot. Before dispatching any other
 * action it checks whether 24 hours have passed since the stored day mark; if so it calls
 * markLastDaySpot and resets the auto-boost and GT show counters to zero. Listeners live in a
 * static list filled through addListener.
 */
package com.torsavio.security.clean.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torsavio.security.clean.service.StayService;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScreenStateListener;
import unnamed.SettingsStore;

public class TriggerReceiver extends BroadcastReceiver {
    public static List<ScreenStateListener> listeners = new ArrayList<>();

    public static void addListener(ScreenStateListener listener) {
        try {
            // Exceptions from add are swallowed, and duplicates are not checked, so a listener
            // added twice receives each event twice.
            listeners.add(listener);
        } catch (Exception e) {
        }
    }

    public void dispatchAction(String action, Context context, Intent intent) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        for (ScreenStateListener listener : listeners) {
            switch (action) {
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    String reason = intent.getStringExtra("reason");
                    // Only the reasons homekey and recentapps trigger the callback; the first is
                    // compared case-sensitively and the second ignoring case.
                    if (reason != null && (reason.equals("homekey") || reason.equalsIgnoreCase("recentapps"))) {
                        listener.onHomeOrRecentsPressed(context);
                    }
                    break;
                // Screen on and off are matched by their literal action strings.
                case "android.intent.action.SCREEN_OFF":
                    listener.onScreenOff(context);
                    break;
                case "android.intent.action.SCREEN_ON":
                    listener.onScreenOn(context);
                    break;
                case Intent.ACTION_USER_PRESENT:
                    listener.onUserPresent(context);
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    listener.onPowerConnected(context, intent);
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    listener.onPowerDisconnected(context, intent);
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    listener.onBatteryChanged(context, intent);
                    break;
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Boot is handled on its own: it is not passed to listeners and does not touch the day
        // counters.
        if (action.equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
            StayService.startStayService(context);
        } else {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, so a mark 25 hours old gives true and one 23
            // hours old gives false; the check runs only when a non-boot broadcast arrives, so the
            // reset happens on the first such broadcast after the 24 hours pass.
            boolean newDay = (System.currentTimeMillis() - SettingsStore.getInstance().getLastDaySpot()) >= 24 * 60 * 60 * 1000;
            if (newDay) {
                SettingsStore.getInstance().markLastDaySpot();
            }
            if (newDay) {
                SettingsStore.getInstance().setCurrentAutoBoostCount(0);
                SettingsStore.getInstance().setCurrentGtShowCount(0);
            }
            // Dispatch comes after the reset, so on the first event of a new day listeners see
            // counters already set to zero.
            dispatchAction(action, context, intent);
        }
    }
}
