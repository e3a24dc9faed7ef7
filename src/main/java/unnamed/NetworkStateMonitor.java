/*
 * register and unregister change the static listener list and appContext only under the class
 * lock. dispatch copies the list under that same lock and then calls each listener outside it,
 * once per broadcast, with one or more callbacks chosen from the intent's action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the system's Wi-Fi broadcasts into NetworkStateListener calls. One receiver on the
 * application context serves every registered listener; it is registered with the first listener
 * and unregistered with the last.
 */
public class NetworkStateMonitor {

    /**
     * register keeps this free of duplicates; register, unregister and dispatch touch it only
     * while holding the class lock.
     */
    public static final List<NetworkStateListener> listeners = new ArrayList<>();
    /**
     * The context the receiver is registered on, or null while no listener is registered, which
     * tells unregister whether there is a receiver to remove.
     */
    public static Context appContext;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatch(intent);
        }
    };

    /**
     * The bound on T means each listener is also a Context, so the first one can supply the
     * application context that hosts the shared receiver; registering the same listener twice does
     * nothing.
     */
    public static synchronized <T extends Context & NetworkStateListener> void register(T listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            appContext = listener.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            appContext.registerReceiver(receiver, filter);
        }
    }

    public static synchronized <T extends Context & NetworkStateListener> void unregister(T listener) {
        // remove returns false for a listener that was never added, so a stray unregister never
        // takes the receiver off while other listeners remain.
        if (listeners.remove(listener) && listeners.isEmpty() && appContext != null) {
            appContext.unregisterReceiver(receiver);
            appContext = null;
        }
    }

    public static void dispatch(Intent intent) {
        List<NetworkStateListener> targets;
        // Copying under the lock lets a listener register or unregister from inside its callback
        // without disturbing the loop below.
        synchronized (NetworkStateMonitor.class) {
            targets = new ArrayList<>(listeners);
        }
        String action = intent.getAction();
        for (NetworkStateListener listener : targets) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // Only the settled enabled and disabled states are passed on; enabling, disabling
                // and unknown states produce no call.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    listener.onWifiEnabled();
                } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                    listener.onWifiDisabled();
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                listener.onScanFinished();
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null) {
                    // The extra is the same for every listener, so a broadcast without it reaches
                    // none of them.
                    continue;
                }
                NetworkInfo.DetailedState state = info.getDetailedState();
                // Every detailed state goes here first and some then get a specific call; for
                // example CONNECTED gives onNetworkStateChanged, onConnectFinished(true) and then
                // onWifiConnected, in that order.
                listener.onNetworkStateChanged(state);
                switch (state) {
                    case SCANNING:
                        listener.onScanStarted();
                        break;
                    case CAPTIVE_PORTAL_CHECK:
                        listener.onCheckStarted();
                        break;
                    case BLOCKED:
                        listener.onCheckCancelled();
                        break;
                    case CONNECTED:
                        listener.onConnectFinished(true);
                        listener.onWifiConnected();
                        break;
                    case FAILED:
                        listener.onConnectFinished(false);
                        break;
                    case DISCONNECTED:
                        listener.onWifiDisconnected();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
