package com.torsavio.security.clean;

import android.Manifest;
import android.app.AppOpsManager;
import android.os.Process;
import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * The application Robolectric runs in every test (it takes "Test" + the manifest's application
 * class when one exists): the stand-in servers start before the app does, so what the app asks
 * at start (the attribution) reaches them and never the addresses named in the resources.
 */
public class TestSecurityApp extends SecurityApp {
    @Override
    public void onCreate() {
        StandIns.start();
        // As on a phone: no usage access until the user turns it on in the system settings (tests
        // do it with the app-op). The app-op is at its default, which follows the permission, and
        // the manifest does not give an app that permission.
        AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
        Shadows.shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        Shadows.shadowOf(this).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        // Nor notification access: the setting that lists the listeners is empty. (Set, not left
        // unset: androidx keeps the last list it read while the setting is unset, and Robolectric
        // unsets it after each test.)
        Settings.Secure.putString(getContentResolver(), "enabled_notification_listeners", "");
        // Each test is a new start of the app, as a new process would be: ButterKnife's click guard
        // (a static flag that a main-looper post releases, and Robolectric drops what a test left
        // queued) starts released.
        try {
            Field clickGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clickGuard.setAccessible(true);
            clickGuard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
