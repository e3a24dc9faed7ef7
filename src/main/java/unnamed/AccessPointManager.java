package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.speed.speedwifilibrary.api.SpeedWiFiAccessPointInfo;
import com.torsavio.security.clean.SecurityApp;

/**
 * The Wi-Fi access points this device has been on, by BSSID, and whether the network check has
 * passed on each (kept in the preferences "access_points").
 */
public class AccessPointManager {

    public static final String PREFS = "access_points";
    /** What an unknown BSSID reads as; such a connection has no record. */
    public static final String NO_BSSID = "02:00:00:00:00:00";

    public static class SingletonHolder {
        public static final AccessPointManager instance = new AccessPointManager();
    }

    public static AccessPointManager getInstance() {
        return SingletonHolder.instance;
    }

    /** The connected access point with what is kept about it, or null when not on Wi-Fi. */
    public SpeedWiFiAccessPointInfo getCurrentAccessPoint() {
        Context context = SecurityApp.getContext();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || TextUtils.isEmpty(info.getBSSID()) || NO_BSSID.equals(info.getBSSID())) {
            return null;
        }
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        SpeedWiFiAccessPointInfo accessPoint = new SpeedWiFiAccessPointInfo(ssid, info.getBSSID());
        accessPoint.setChecked(prefs(context).getBoolean(info.getBSSID(), false));
        return accessPoint;
    }

    public void updateAccessPoint(Context context, SpeedWiFiAccessPointInfo accessPoint) {
        prefs(context).edit().putBoolean(accessPoint.getBssid(), accessPoint.isChecked()).apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
