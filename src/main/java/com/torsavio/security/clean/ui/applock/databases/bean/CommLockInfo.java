package com.torsavio.security.clean.ui.applock.databases.bean;

import android.content.pm.ApplicationInfo;

/**
 * An app in the app-lock store: its package and whether it is locked. The ApplicationInfo is set
 * by the screen that shows it and is not stored.
 */
public class CommLockInfo {
    private final String packageName;
    private boolean locked;
    private ApplicationInfo appInfo;

    public CommLockInfo(String packageName, boolean locked) {
        this.packageName = packageName;
        this.locked = locked;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(ApplicationInfo appInfo) {
        this.appInfo = appInfo;
    }
}
