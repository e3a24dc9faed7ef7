package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Listener of the screen, power, battery, home-key and package events that TriggerReceiver and
 * PackageReceiver pass on. Each method does nothing unless a listener overrides it.
 */
public interface ScreenStateListener {

    default void onScreenOn(Context context) {
    }

    default void onScreenOff(Context context) {
    }

    default void onUserPresent(Context context) {
    }

    default void onPowerConnected(Context context, Intent intent) {
    }

    default void onPowerDisconnected(Context context, Intent intent) {
    }

    default void onBatteryChanged(Context context, Intent intent) {
    }

    default void onHomeOrRecentsPressed(Context context) {
    }

    default void onPackageAdded(Context context, Intent intent) {
    }

    default void onPackageRemoved(Context context, Intent intent) {
    }
}
