// Stand-in for the Pangle security SDK's (com.pgl) collected Wi-Fi and location data under its
// lost name.
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public class WifiSnapshot {
    public WifiInfo wifiInfo;
    public List<ScanResult> scanResults;
    public double latitude;
    public double longitude;

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
