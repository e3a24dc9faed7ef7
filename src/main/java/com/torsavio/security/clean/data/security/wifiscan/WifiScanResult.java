package com.torsavio.security.clean.data.security.wifiscan;

import java.io.Serializable;

/**
 * What the Wi-Fi scan found, handed to the result screen in the intent extra "wifi_scan_result".
 * A state of 0 is safe. A new result is all safe.
 */
public class WifiScanResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public int sslState = 0;
    public int arpState = 0;
    public boolean connectionSafe = true;

    public int getSslState() {
        return sslState;
    }

    public int getArpState() {
        return arpState;
    }

    public boolean isConnectionSafe() {
        return connectionSafe;
    }
}
