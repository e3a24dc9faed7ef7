/*
 * Connects PermissionDialog's tv_agree and tv_cancel views to its onViewClicked through debouncing
 * listeners, and unbind takes those listeners off again. The single-argument constructor looks in
 * the window decor view. PermissionDialog itself binds with its inflated layout, which reaches the
 * two-argument constructor. unbind works once and throws if repeated.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second call is caught.
   */
  public PermissionDialog target;

  public View agreeView;

  public View cancelView;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    // No typed field is assigned on the dialog, only the listener. If the id is absent, this call
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners ends the views' hold on the dialog captured by the anonymous classes.
    agreeView.setOnClickListener(null);
    agreeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
