/*
 * Binds the whitelist screen's toolbar, list and empty-message view into the activity by id, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view, so it only
 * works after the content view is set. Each lookup throws with the field's name if the id is
 * missing or the view's class differs.
 */
package com.torsavio.security.clean.ui.scan.scanwhitelist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class ScanWhiteListActivity_ViewBinding implements Unbinder {
  public ScanWhiteListActivity target;

  @UiThread
  public ScanWhiteListActivity_ViewBinding(ScanWhiteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanWhiteListActivity_ViewBinding(ScanWhiteListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list's id comes from the androidx.legacy.preference R class, matching the annotation on
    // the activity's recyclerView field.
    target.recyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_scanWhiteListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_scan_white_list_empty, "field 'tv_scanWhiteListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanWhiteListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tv_scanWhiteListEmpty = null;
  }
}
