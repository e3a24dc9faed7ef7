/*
 * Routes clicks on the disagree and agree views of a LogoutDialog's layout to its onViewClicked
 * method, which tells the two apart by view id. unbind removes both listeners and may be called
 * only once.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

/** @noinspection ALL */
public class LogoutDialog_ViewBinding implements Unbinder {
  public LogoutDialog target;

  /**
   * Both views are kept so unbind can clear their listeners. LogoutDialog has no bound view fields
   * to reset.
   */
  public View disagreeTvView;

  public View agreeTvView;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "method 'onViewClicked'");
    agreeTvView = view;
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
    // target is nulled first, so a repeated call throws here instead of touching view references
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    disagreeTvView.setOnClickListener(null);
    disagreeTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
