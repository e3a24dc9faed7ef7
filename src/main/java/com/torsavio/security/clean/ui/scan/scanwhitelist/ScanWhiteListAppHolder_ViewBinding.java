/*
 * Binds a whitelist row holder's icon and app name views by id from the row view, and clears them
 * on unbind. The lookups throw if either id is absent or the view has another class. Because
 * target is cleared first, a second unbind throws IllegalStateException.
 */
package com.torsavio.security.clean.ui.scan.scanwhitelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class ScanWhiteListAppHolder_ViewBinding implements Unbinder {
  public ScanWhiteListAppHolder target;

  @UiThread
  public ScanWhiteListAppHolder_ViewBinding(ScanWhiteListAppHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanWhiteListAppHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_appName = null;
  }
}
