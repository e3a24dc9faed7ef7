/*
 * Wires KillDialog's agree and cancel views to its onViewClicked through debouncing listeners and
 * removes them again in unbind. The one-argument constructor searches the dialog window's decor
 * view. ButterKnife.bind(this, view) in KillDialog uses the two-argument constructor with the
 * inflated layout instead. unbind may run only once.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class KillDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeat call detects this and throws.
   */
  public KillDialog target;

  public View agreeView;

  public View cancelView;

  @UiThread
  public KillDialog_ViewBinding(KillDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KillDialog_ViewBinding(final KillDialog target, View source) {
    this.target = target;

    View view;
    // Only a listener is needed, so no typed field is set on the dialog. A missing id throws here
    // and leaves the binding incomplete.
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
    KillDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the views' references to the captured dialog.
    agreeView.setOnClickListener(null);
    agreeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
