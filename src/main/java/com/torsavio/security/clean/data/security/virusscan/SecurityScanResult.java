package com.torsavio.security.clean.data.security.virusscan;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsavio.security.clean.data.db.model.security.AppScanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a security scan found: the flagged apps the result screen lists. It travels to that screen
 * as the "security_scan_result" extra and is kept by ScanCache.
 */
public class SecurityScanResult implements Parcelable {

    public List<AppScanInfo> virusApps = new ArrayList<>();

    public SecurityScanResult() {
    }

    protected SecurityScanResult(Parcel in) {
        in.readTypedList(virusApps, AppScanInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(virusApps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SecurityScanResult> CREATOR = new Creator<SecurityScanResult>() {
        @Override
        public SecurityScanResult createFromParcel(Parcel in) {
            return new SecurityScanResult(in);
        }

        @Override
        public SecurityScanResult[] newArray(int size) {
            return new SecurityScanResult[size];
        }
    };
}
