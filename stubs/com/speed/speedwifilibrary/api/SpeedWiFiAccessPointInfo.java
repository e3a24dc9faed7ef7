// Stand-in for the access-point record of the Wi-Fi SDK com.speed.speedwifilibrary (no artifact
// served): one Wi-Fi network by name and BSSID, and whether the network check has passed on it.
package com.speed.speedwifilibrary.api;

public class SpeedWiFiAccessPointInfo {

    private final String ssid;
    private final String bssid;
    private boolean checked;

    public SpeedWiFiAccessPointInfo(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
