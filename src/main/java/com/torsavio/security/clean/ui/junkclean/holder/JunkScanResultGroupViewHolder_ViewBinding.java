/*
 * Fills a result-list group row holder with its arrow, type name, item count, total size and
 * checkbox views, and clears them on unbind. Each lookup is a required one and fails during
 * construction if the row view lacks the id or holds another view type. After unbind the holder's
 * fields are null, and a second unbind throws.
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

public class JunkScanResultGroupViewHolder_ViewBinding implements Unbinder {
  public JunkScanResultGroupViewHolder target;

  @UiThread
  public JunkScanResultGroupViewHolder_ViewBinding(JunkScanResultGroupViewHolder target, View source) {
    this.target = target;

    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    target.mJunkTypeName = Utils.findRequiredViewAsType(source, R.id.junk_type_name, "field 'mJunkTypeName'", TextView.class);
    // The count view's id is junk_count, not a name that matches the field.
    target.mJunkItemCount = Utils.findRequiredViewAsType(source, R.id.junk_count, "field 'mJunkItemCount'", TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanResultGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrow = null;
    target.mJunkTypeName = null;
    target.mJunkItemCount = null;
    target.mTotalSize = null;
    target.mCheckBox = null;
  }
}
