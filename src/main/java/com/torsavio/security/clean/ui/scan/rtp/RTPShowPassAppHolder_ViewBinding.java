/*
 * Binds a list row's icon, app name and app size views into an RTPShowPassAppHolder, and clears
 * those fields on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType
 * fail at bind time.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class RTPShowPassAppHolder_ViewBinding implements Unbinder {
  public RTPShowPassAppHolder target;

  @UiThread
  public RTPShowPassAppHolder_ViewBinding(RTPShowPassAppHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_appSize = Utils.findRequiredViewAsType(source, R.id.tv_app_size, "field 'tv_appSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTPShowPassAppHolder target = this.target;
    // Clearing target first makes any later unbind call throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_appName = null;
    target.tv_appSize = null;
  }
}
