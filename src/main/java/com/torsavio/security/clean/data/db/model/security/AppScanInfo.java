package com.torsavio.security.clean.data.db.model.security;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app as the security scan saw it: its package and label, and for a flagged app the name of
 * the risk found (a key of AppScanner's rules) and what that risk lets the app do. virusName is
 * null for an app with nothing found.
 */
public class AppScanInfo implements Parcelable {

    private final String packageName;
    private final String appName;
    private String virusName;
    private String virusDescBehavior;

    public AppScanInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getVirusName() {
        return virusName;
    }

    public String getVirusDescBehavior() {
        return virusDescBehavior;
    }

    public void setVirus(String virusName, String virusDescBehavior) {
        this.virusName = virusName;
        this.virusDescBehavior = virusDescBehavior;
    }

    protected AppScanInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        virusName = in.readString();
        virusDescBehavior = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeString(virusName);
        dest.writeString(virusDescBehavior);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppScanInfo> CREATOR = new Creator<AppScanInfo>() {
        @Override
        public AppScanInfo createFromParcel(Parcel in) {
            return new AppScanInfo(in);
        }

        @Override
        public AppScanInfo[] newArray(int size) {
            return new AppScanInfo[size];
        }
    };
}
