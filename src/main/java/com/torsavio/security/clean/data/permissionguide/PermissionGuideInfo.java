package com.torsavio.security.clean.data.permissionguide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What PermissionGuideActivity asks for, passed as its "permission_guide_info" extra. type is the
 * access (0 notification access, 1 usage access), layoutType the form (1 the full page, anything
 * else the dialog alone) and contentType the feature the texts and images speak of (0 notification
 * clean, 1 app lock, 2 junk clean, 3 boost, 4 cooler).
 */
public class PermissionGuideInfo implements Parcelable {

    public int type;
    public int layoutType;
    public int contentType;

    public PermissionGuideInfo(int type, int layoutType, int contentType) {
        this.type = type;
        this.layoutType = layoutType;
        this.contentType = contentType;
    }

    protected PermissionGuideInfo(Parcel in) {
        type = in.readInt();
        layoutType = in.readInt();
        contentType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(layoutType);
        dest.writeInt(contentType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionGuideInfo> CREATOR = new Creator<PermissionGuideInfo>() {
        @Override
        public PermissionGuideInfo createFromParcel(Parcel in) {
            return new PermissionGuideInfo(in);
        }

        @Override
        public PermissionGuideInfo[] newArray(int size) {
            return new PermissionGuideInfo[size];
        }
    };
}
