/*
 * Wires JunkGuideActivity's views when ButterKnife.bind(this) runs. The one-argument constructor
 * uses the window's decor view as the root. It binds allowBtn and attaches a
 * DebouncingOnClickListener to close_btn that calls onCloseClick. That view is kept in
 * view2131362150 so unbind can remove the listener as well as clear the field.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class JunkGuideActivity_ViewBinding implements Unbinder {
  private JunkGuideActivity target;

  private View view2131362150;

  @UiThread
  public JunkGuideActivity_ViewBinding(JunkGuideActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JunkGuideActivity_ViewBinding(final JunkGuideActivity target, View source) {
    this.target = target;

    View view;
    target.allowBtn = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'allowBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkGuideActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allowBtn = null;

    // Removing the listener stops a late click from calling into an activity that was unbound.
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
