package unnamed;

import android.net.NetworkInfo;

/** What NetworkStateMonitor reports about Wi-Fi, on the main thread. */
public interface NetworkStateListener {
    void onWifiEnabled();

    void onWifiDisabled();

    void onWifiConnected();

    void onWifiDisconnected();

    /** Every change of the Wi-Fi connection's detailed state. */
    void onNetworkStateChanged(NetworkInfo.DetailedState state);

    /** The connection is scanning for networks. */
    void onScanStarted();

    /** New scan results are available. */
    void onScanFinished();

    /** A connection attempt ended: connected (true) or failed (false). */
    void onConnectFinished(boolean result);

    /** The network is being checked for a sign-in page. */
    void onCheckStarted();

    /** The network blocks access, so the check can't go on. */
    void onCheckCancelled();
}
