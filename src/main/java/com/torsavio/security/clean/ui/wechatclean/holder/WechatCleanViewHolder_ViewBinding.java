/*
 * Attaches an app icon, title, size label, progress bar and wrapper layout from a row view to the
 * holder, and unbind detaches them. The ids come from two different R classes, and each id must
 * exist in the class it is read from for its lookup to succeed.
 */
package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.udesk.R;

public class WechatCleanViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to reject a second call.
   */
  public WechatCleanViewHolder target;

  @UiThread
  public WechatCleanViewHolder_ViewBinding(WechatCleanViewHolder target, View view) {
    this.target = target;

    // The icon and title ids are read from the imported cn.udesk.R. The other three lookups name
    // com.data.stream.save.support.tool.R in full.
    target.mAppIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'mAppIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    target.tvItemSize = Utils.findRequiredViewAsType(view, com.data.stream.save.support.tool.R.id.tvItemSize, "field 'tvItemSize'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, com.data.stream.save.support.tool.R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.linWrapper = Utils.findRequiredViewAsType(view, com.data.stream.save.support.tool.R.id.linWrapper, "field 'linWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Working through a local copy lets this.target be cleared before the fields are nulled. A
    // repeated call finds null and throws IllegalStateException.
    WechatCleanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppIcon = null;
    target.mTitle = null;
    target.tvItemSize = null;
    target.mProgressBar = null;
    target.linWrapper = null;
  }
}
