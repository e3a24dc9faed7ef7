package com.torsavio.security.clean.ui.appsListener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.receiver.PackageReceiver;

import unnamed.MoveBackHelper;
import unnamed.RemoteConfig;
import unnamed.ScreenStateListener;
import unnamed.SettingsStore;
import unnamed.UninstallConfig;
import com.torsavio.security.clean.ui.appsListener.ui.CommonDialogActivity;

/**
 * Opens the popups outside the app on the package events PackageReceiver passes on: after an app
 * is installed the install popup (lock the new app), after one is removed the uninstall popup
 * (clean its leftovers). Nothing opens for an update of an app, for this app itself, or while one
 * of the app's screens is in front. The install popup follows the setting "install_applock_enable";
 * the uninstall popup the setting "uninstall_clean_enable" and the remote "open_uninstall_config"
 * (on when is_open is 1, at most times shows). The popup screen gets the app's package name as
 * "extra_app_name".
 */
public class AppsListener implements ScreenStateListener {

    public static final String EXTRA_DIALOG_TYPE = "extra_dialog_type";
    public static final String EXTRA_APP_NAME = "extra_app_name";
    public static final String DIALOG_TYPE_UNINSTALL = "dialog_type_uninstall";
    public static final String DIALOG_TYPE_INSTALL = "dialog_type_install";
    public static final String DIALOG_TYPE_WIFI_CONNECT = "dialog_type_wifi_connect";
    public static final String DIALOG_TYPE_WIFI_DISCONNECT = "dialog_type_wifi_disconnect";
    public static final String KEY_UNINSTALL_POPUP_TIMES = "uninstall_popup_times";

    /** Adds the listener to PackageReceiver once per process. */
    public static void register() {
        for (ScreenStateListener listener : PackageReceiver.listeners) {
            if (listener instanceof AppsListener) {
                return;
            }
        }
        PackageReceiver.listeners.add(new AppsListener());
    }

    @Override
    public void onPackageAdded(Context context, Intent intent) {
        String packageName = packageOf(context, intent);
        if (packageName == null || !SettingsStore.getInstance().isApplockInstallEnabled()) {
            return;
        }
        showDialog(context, DIALOG_TYPE_INSTALL, packageName);
    }

    @Override
    public void onPackageRemoved(Context context, Intent intent) {
        String packageName = packageOf(context, intent);
        if (packageName == null || !SettingsStore.getInstance().isUninstallCleanEnabled()) {
            return;
        }
        UninstallConfig config = RemoteConfig.getUninstallConfig();
        int shown = SettingsStore.getInstance().getInt(KEY_UNINSTALL_POPUP_TIMES, 0);
        if (config == null || config.isOpen != 1 || shown >= config.times) {
            return;
        }
        SettingsStore.getInstance().saveInt(KEY_UNINSTALL_POPUP_TIMES, shown + 1);
        showDialog(context, DIALOG_TYPE_UNINSTALL, packageName);
    }

    /** The package of an install or removal the popups are for, else null. */
    public static String packageOf(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return null;
        }
        String packageName = data.getSchemeSpecificPart();
        if (packageName == null || packageName.equals(context.getPackageName()) || SecurityApp.isForeground()) {
            return null;
        }
        return packageName;
    }

    /** Starts the popup screen with the dialog of this type; from Android 10 on through a pending intent. */
    public static void showDialog(Context context, String dialogType, String appName) {
        Intent intent = new Intent();
        intent.setClass(context, CommonDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DIALOG_TYPE, dialogType);
        if (appName != null) {
            intent.putExtra(EXTRA_APP_NAME, appName);
        }
        if (MoveBackHelper.isBackgroundStartRestricted(context)) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, dialogType.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            MoveBackHelper.startWithPendingIntent(context, pendingIntent, intent);
        } else {
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
