/*
 * Fills ApplockGuideViewHolder's icon and wrapper fields from the item view and clears them on
 * unbind.
 */
package com.torsavio.security.clean.ui.featureguide.feature.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.udesk.R;

public class ApplockGuideViewHolder_ViewBinding implements Unbinder {
  public ApplockGuideViewHolder target;

  @UiThread
  public ApplockGuideViewHolder_ViewBinding(ApplockGuideViewHolder target, View source) {
    this.target = target;

    // R here is the imported cn.udesk.R, so the icon id comes from that class, while the wrapper
    // id below is qualified with the app's own R.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mAppIcon'", ImageView.class);
    target.flWrapper = Utils.findRequiredViewAsType(source, com.data.stream.save.support.tool.R.id.flWrapper, "field 'flWrapper'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplockGuideViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppIcon = null;
    target.flWrapper = null;
  }
}
