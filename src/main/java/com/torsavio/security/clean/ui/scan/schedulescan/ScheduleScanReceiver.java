/*
 * Handles a broadcast by opening ScheduleScanActivity in a new task. It does so only when the
 * stored schedule interval is not -1 and AppBootstrap and AppUtils report the app ready with its
 * channel enabled; otherwise it only logs.
 */
package com.torsavio.security.clean.ui.scan.schedulescan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.AppBootstrap;
import unnamed.AppUtils;
import unnamed.SettingsStore;

public final class ScheduleScanReceiver extends BroadcastReceiver {
    public static final String TAG = ScheduleScanReceiver.class.getSimpleName();

    public final void startScheduleScanActivity(Context context) {
        Intent intent = new Intent(context, ScheduleScanActivity.class);
        // A receiver's context is not an activity, and Android requires the new-task flag to start
        // an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");

        // -1 means schedule scan is turned off
        String zone = SettingsStore.getInstance().getString("schedule_scan_interval_day", String.valueOf(1));
        // With no stored value the default "1" applies, so the scan goes ahead; a stored value
        // that is not an integer makes parseInt throw here.
        if (Integer.parseInt(zone) != -1) {
            if (AppBootstrap.shared.isReady() && AppUtils.isChannelEnabled(context)) {
                Log.d(TAG, "need to start schedule scan.");
                startScheduleScanActivity(context);
            }
        }

    }
}
