package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.torsavio.security.clean.earnmoney.wifi.NetWorkCheckSceneActivity;

/**
 * Ends a Wi-Fi check request: once its ad has loaded, the check time is recorded and the network
 * check screen opens (it shows the loaded ad); a failed load only reports.
 */
public class WifiMonitorAdCallback extends AdViewHelper.AdCallback {
    private final BroadcastReceiver receiver;
    private final Context context;
    private final long startTimeStamp;

    public WifiMonitorAdCallback(BroadcastReceiver receiver, Context context, long startTimeStamp) {
        this.receiver = receiver;
        this.context = context;
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public void onLoaded() {
        SettingsStore.getInstance().setLastWifiTestTime(System.currentTimeMillis());
        // Whole seconds from the request to the load.
        long seconds = (System.currentTimeMillis() - startTimeStamp) / 1000;
        AdTrackerReporter.getInstance().reportEventWithEntry("wifi_monitor_ad_loaded", String.valueOf(seconds));
        Intent intent = new Intent();
        intent.setClass(context, NetWorkCheckSceneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFailed() {
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_ad_failed");
    }
}
