/*
 * Routes taps on the dialog's disagree and agree views to its onViewClicked, which tells them
 * apart by id; unbind removes both listeners. It fills no fields, since the dialog looks its views
 * up itself.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class PermissionRequestHintDialog_ViewBinding implements Unbinder {
  public PermissionRequestHintDialog target;

  public View viewDisagreeTv;

  public View viewAgreeTv;

  @UiThread
  public PermissionRequestHintDialog_ViewBinding(PermissionRequestHintDialog target) {
    // Without a root, views come from the dialog window's decor view, which needs the content view
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionRequestHintDialog_ViewBinding(final PermissionRequestHintDialog target,
      View source) {
    this.target = target;

    View view;
    // Fails if the view is missing; the string names the target method in that error.
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    viewDisagreeTv = view;
    // Debounced, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    viewAgreeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRequestHintDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDisagreeTv.setOnClickListener(null);
    viewDisagreeTv = null;
    viewAgreeTv.setOnClickListener(null);
    viewAgreeTv = null;
  }
}
