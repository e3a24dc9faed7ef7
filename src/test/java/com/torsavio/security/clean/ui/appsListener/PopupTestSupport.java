package com.torsavio.security.clean.ui.appsListener;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.torsavio.security.clean.receiver.PackageReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ConfigManager2;

/** What the popup tests share: the system's package and Wi-Fi broadcasts, and the remote switches. */
public final class PopupTestSupport {

    private PopupTestSupport() {
    }

    /**
     * Registers the package receiver as the keep-alive service does (StayService.registerReceivers):
     * Robolectric registers the manifest's receivers without their data scheme, so the manifest
     * entry never matches a package: broadcast.
     */
    public static void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        RuntimeEnvironment.getApplication().registerReceiver(new PackageReceiver(), filter);
    }

    public static void installApp(String packageName, String label) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = appInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    /** What the system sends after an install (ACTION_PACKAGE_ADDED) or a removal (ACTION_PACKAGE_REMOVED). */
    public static void sendPackageBroadcast(String action, String packageName, boolean replacing) {
        Intent intent = new Intent(action, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        send(intent);
    }

    public static void sendWifiState(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intent.putExtra(WifiManager.EXTRA_NETWORK_INFO, info);
        send(intent);
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The uninstall popup's remote switch. */
    public static void openUninstallPopup(int times) {
        ConfigManager2.getInstance().putString("open_uninstall_config", "{\"is_open\":1,\"times\":" + times + "}");
    }

    /** The Wi-Fi popup's remote policy, on, with no gaps. */
    public static void enableWifiPopup(int maxPop) {
        ConfigManager2.getInstance().putString("wifi_connect_scene_config",
                "{\"enable\":true,\"max_pop\":" + maxPop + ",\"interval\":0,\"active_interval\":0}");
    }

    /** The next screen the app started, if it is the popup screen; else null. */
    public static Intent nextPopup() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith(".CommonDialogActivity")) {
                return next;
            }
        }
        return null;
    }
}
