/*
 * Binds a group row's expand arrow, type name, item count, total size and checkbox from an
 * inflated view onto the holder, and unbind later drops them. The holder's view fields are
 * non-null only from construction until unbind, and unbind succeeds only once.
 */
package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WechatCleanResultGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. That null is what makes a repeated unbind
   * fail.
   */
  public WechatCleanResultGroupViewHolder target;

  @UiThread
  public WechatCleanResultGroupViewHolder_ViewBinding(WechatCleanResultGroupViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated group layout and match the stated class, or the lookup
    // fails while the holder is being built.
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
    target.mJunkTypeName = Utils.findRequiredViewAsType(source, R.id.junk_type_name, "field 'mJunkTypeName'", TextView.class);
    target.mJunkItemCount = Utils.findRequiredViewAsType(source, R.id.junk_count, "field 'mJunkItemCount'", TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the reference first marks the binding as released. @CallSuper requires an
    // overriding unbind to call this method.
    WechatCleanResultGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrow = null;
    target.mJunkTypeName = null;
    target.mJunkItemCount = null;
    target.mTotalSize = null;
    target.mCheckBox = null;
  }
}
