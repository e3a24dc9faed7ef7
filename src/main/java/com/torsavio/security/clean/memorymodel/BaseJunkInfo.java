/*
 * Base for parcelable junk items: a new instance starts with type APP_CACHE, and setSelected and
 * writeToParcel are empty, so nothing is stored or written unless a subclass overrides them.
 */
package com.torsavio.security.clean.memorymodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.torsavio.security.clean.data.junk.base.JunkType;

public abstract class BaseJunkInfo implements Parcelable {

    public JunkType type;

    public BaseJunkInfo() {
        this.type = JunkType.APP_CACHE;
    }

    public void setSelected(boolean selected) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
