/*
 * Fills a scan-list row holder's icon, title, check image and progress bar from the row view, and
 * nulls them on unbind. The ids come from two R classes: icon and title from the imported one, yes
 * and progress from the app's own. The layout must define all four, because every lookup is a
 * required one that fails at construction.
 */
package com.torsavio.security.clean.ui.junkclean.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.udesk.R;

public class JunkScanViewHolder_ViewBinding implements Unbinder {
  public JunkScanViewHolder target;

  @UiThread
  public JunkScanViewHolder_ViewBinding(JunkScanViewHolder target, View source) {
    this.target = target;

    // Only these fields get set here, so any other holder field stays unset.
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mAppIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mYesImage = Utils.findRequiredViewAsType(source, com.data.stream.save.support.tool.R.id.yes, "field 'mYesImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.data.stream.save.support.tool.R.id.progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppIcon = null;
    target.mTitle = null;
    target.mYesImage = null;
    target.mProgressBar = null;
  }
}
