package com.torsavio.security.clean.data.db.model.notificationcleaner;

import android.content.pm.ApplicationInfo;

/**
 * An app in the notification cleaner's settings list: its package and whether it is switched on
 * ("white": the cleaner takes in its notifications). The ApplicationInfo and the system-app mark
 * are set by the settings screen and are not stored.
 */
public class NotificationAppInfo {
    private final String packageName;
    private boolean white;
    private ApplicationInfo appInfo;
    private boolean sysApp;

    public NotificationAppInfo(String packageName, boolean white) {
        this.packageName = packageName;
        this.white = white;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isWhite() {
        return white;
    }

    public void setWhite(boolean white) {
        this.white = white;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setSysApp(boolean sysApp) {
        this.sysApp = sysApp;
    }
}
