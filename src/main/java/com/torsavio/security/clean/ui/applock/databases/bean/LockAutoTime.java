package com.torsavio.security.clean.ui.applock.databases.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of the auto re-lock delay: its label and how long, in milliseconds, an unlocked app
 * stays unlocked after the user leaves it.
 */
public class LockAutoTime implements Parcelable {
    private final String title;
    private final long time;

    public LockAutoTime(String title, long time) {
        this.title = title;
        this.time = time;
    }

    protected LockAutoTime(Parcel in) {
        title = in.readString();
        time = in.readLong();
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LockAutoTime> CREATOR = new Creator<LockAutoTime>() {
        @Override
        public LockAutoTime createFromParcel(Parcel in) {
            return new LockAutoTime(in);
        }

        @Override
        public LockAutoTime[] newArray(int size) {
            return new LockAutoTime[size];
        }
    };
}
