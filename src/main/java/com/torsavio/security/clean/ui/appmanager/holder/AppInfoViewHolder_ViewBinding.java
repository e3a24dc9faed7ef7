/*
 * Fills AppInfoViewHolder's six view fields from a row view by id, and clears them in unbind.
 * Every lookup uses the required form. A row layout that lacks one of these ids, or has a view of
 * another type there, fails during construction with the field named in the message. Unlike the
 * activity binding, this class sets no click listeners, so unbind only nulls the fields.
 */
package com.torsavio.security.clean.ui.appmanager.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class AppInfoViewHolder_ViewBinding implements Unbinder {
    public AppInfoViewHolder target;

    @UiThread
    public AppInfoViewHolder_ViewBinding(AppInfoViewHolder target, View source) {
        this.target = target;

        // All views are searched under source, the row view passed in by the caller.
        target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mTitle'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.app_date, "field 'mDate'", TextView.class);
        target.mSize = Utils.findRequiredViewAsType(source, R.id.app_size, "field 'mSize'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.app_select, "field 'checkBox'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInfoViewHolder target = this.target;
        // A second unbind call throws because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppIcon = null;
        target.mTitle = null;
        target.mDate = null;
        target.mSize = null;
        target.mProgressBar = null;
        target.checkBox = null;
    }
}
