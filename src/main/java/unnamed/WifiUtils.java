/*
 * Static helpers that query the system Wi-Fi and connectivity services through the given context,
 * giving false or an empty string when a service or its info is missing. getSsid reads the current
 * connection; isEncrypted looks only at a scan result's capability string.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

/** The Wi-Fi radio and the Wi-Fi connection. */
public class WifiUtils {

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no Wi-Fi network info both read as not connected.
        NetworkInfo info = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** The connected network's name without the quotes Android puts around it; "" when none. */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        // For example a stored "\"Home\"" becomes Home; any quote inside the name is removed too.
        return info.getSSID().replace("\"", "");
    }

    /** Whether the scanned network asks for a key (WEP, WPA, WPA2, WPA3/SAE, EAP). */
    public static boolean isEncrypted(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities.toUpperCase(Locale.US);
        // Matching is on substrings of the upper-cased flags, so [WPA2-PSK-CCMP][ESS] counts as
        // encrypted while [ESS] alone does not.
        return caps.contains("WEP") || caps.contains("WPA") || caps.contains("SAE") || caps.contains("EAP")
                || caps.contains("PSK");
    }
}
