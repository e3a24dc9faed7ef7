/*
 * Fills a result-list child row holder with its icon, name, size and checkbox views from the row
 * view, and clears them on unbind. Each lookup is a required one and fails at construction if the
 * id is missing or the view has another type. The holder's fields are usable only between
 * construction and unbind.
 */
package com.torsavio.security.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class JunkScanResultChildViewHolder_ViewBinding implements Unbinder {
  public JunkScanResultChildViewHolder target;

  @UiThread
  public JunkScanResultChildViewHolder_ViewBinding(JunkScanResultChildViewHolder target, View source) {
    this.target = target;

    target.mJunkIcon = Utils.findRequiredViewAsType(source, R.id.junk_icon, "field 'mJunkIcon'", ImageView.class);
    target.mJunkName = Utils.findRequiredViewAsType(source, R.id.junk_name, "field 'mJunkName'", TextView.class);
    target.mJunkSize = Utils.findRequiredViewAsType(source, R.id.junk_size, "field 'mJunkSize'", TextView.class);
    // The group binder uses the same checkBox id, so both row layouts must define it.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanResultChildViewHolder target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJunkIcon = null;
    target.mJunkName = null;
    target.mJunkSize = null;
    target.mCheckBox = null;
  }
}
