package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.torsavio.security.clean.ui.wifispeed.WiFiSpeedTestActivity;
import com.torsavio.security.clean.ui.wifispeed.WiFiSpeedTestActivity2;
import com.torsavio.security.clean.ui.wifispeed.WiFiSpeedTestActivity3;

/**
 * Ends a Wi-Fi check request: once its ad has loaded, the check time is recorded and the Wi-Fi test
 * screen of the remote plan opens (plan C the third, plan B the second, else the first); a failed
 * load only reports.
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
        intent.setClass(context, RemoteConfig.isWifiTestPlanC() ? WiFiSpeedTestActivity3.class
                : RemoteConfig.isWifiTestPlanB() ? WiFiSpeedTestActivity2.class : WiFiSpeedTestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onFailed() {
        AdTrackerReporter.getInstance().reportEvent("wifi_monitor_ad_failed");
    }
}
