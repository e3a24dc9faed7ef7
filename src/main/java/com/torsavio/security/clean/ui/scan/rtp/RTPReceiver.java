/*
 * Receives package broadcasts and, when real-time protection is on in the settings, hands each
 * newly installed package's name to StayService. It does this by starting the service in the
 * foreground with the action "action_real_time_protection". Any other broadcast action is only
 * logged.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.torsavio.security.clean.service.StayService;

import unnamed.Logger2;
import unnamed.SettingsStore;

public class RTPReceiver extends BroadcastReceiver {

    public final static String TAG = RTPReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The setting is checked before the action is read, so while protection is off nothing
        // else is logged or started.
        if (!SettingsStore.getInstance().isRealTimeProtectionEnabled()) {
            Logger2.debug(TAG, "rtp not enabled.");
            return;
        }

        String action = intent.getAction();
        Logger2.debug(TAG, "action : " + action);
        if (action != null && action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            Intent service = new Intent(context, StayService.class);
            // For a package broadcast the data string has the form "package:com.example.app",
            // which becomes "com.example.app" here.
            service.putExtra("rtp_package_name", removePackagePrefix(intent.getDataString()));
            service.setAction("action_real_time_protection");
            // Any exception from starting the service is logged and not rethrown. That install is
            // then never passed to the service.
            try {
                ContextCompat.startForegroundService(context, service);
            } catch (Exception e) {
                Logger2.debug(TAG, "start service failed : " + e);
            }
        }
    }

    /**
     * Every occurrence of "package:" is removed, not just a leading one.
     */
    public final String removePackagePrefix(String data) {
        return data.replace("package:", "");
    }
}
