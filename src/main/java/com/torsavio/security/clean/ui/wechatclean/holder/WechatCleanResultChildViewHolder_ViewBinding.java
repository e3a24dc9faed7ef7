/*
 * Finds a child row's icon, name and size labels, checkbox and wrapper frame inside an inflated
 * view and stores them on the holder's fields. The constructor fills all five fields in one pass,
 * and unbind releases them again, so the holder's views can be read only between those two calls.
 */
package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WechatCleanResultChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings were already
   * released.
   */
  public WechatCleanResultChildViewHolder target;

  @UiThread
  public WechatCleanResultChildViewHolder_ViewBinding(WechatCleanResultChildViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy by id and casts the result to the given
    // class. The quoted text names the field in the error reported when the view cannot be found.
    target.mJunkIcon = Utils.findRequiredViewAsType(source, R.id.junk_icon, "field 'mJunkIcon'", ImageView.class);
    target.mJunkName = Utils.findRequiredViewAsType(source, R.id.junk_name, "field 'mJunkName'", TextView.class);
    target.mJunkSize = Utils.findRequiredViewAsType(source, R.id.junk_size, "field 'mJunkSize'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", AppCompatCheckBox.class);
    target.flWrapper = Utils.findRequiredViewAsType(source, R.id.flWrapper, "field 'flWrapper'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before this.target is cleared, so its fields can still be
    // nulled afterwards. A second call finds null and throws.
    WechatCleanResultChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJunkIcon = null;
    target.mJunkName = null;
    target.mJunkSize = null;
    target.mCheckBox = null;
    target.flWrapper = null;
  }
}
