/*
 * Asks ConnectivityManager for the active network and maps it to one small integer: Wi-Fi is
 * checked first, then a mobile network's subtype is grouped by generation.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of the active connection: 0 none, 1 Wi-Fi, 2 to 5 a mobile network of that generation
 * (2G ... 5G), -1 a connection of another or unknown kind.
 */
public class NetworkTypeUtil {

    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int UNKNOWN = -1;

    /**
     * A null context, no active network or a network not yet connected all give NONE; a connected
     * type other than Wi-Fi or mobile, such as Ethernet, gives UNKNOWN.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return UNKNOWN;
        }
        // Each TelephonyManager subtype falls into a generation, so NETWORK_TYPE_HSPAP returns 3
        // and NETWORK_TYPE_LTE returns 4; IWLAN is counted with LTE as 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            // Any subtype not listed above, NETWORK_TYPE_UNKNOWN among them, returns UNKNOWN
            // rather than a generation.
            default:
                return UNKNOWN;
        }
    }
}
