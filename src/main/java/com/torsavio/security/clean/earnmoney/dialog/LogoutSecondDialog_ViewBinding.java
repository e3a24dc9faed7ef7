/*
 * Routes clicks on the disagree and agree views of a LogoutSecondDialog's layout to its
 * onViewClicked method. unbind detaches both listeners and throws if called a second time.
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
public class LogoutSecondDialog_ViewBinding implements Unbinder {
  public LogoutSecondDialog target;

  public View disagreeTvView;

  public View agreeTvView;

  @UiThread
  public LogoutSecondDialog_ViewBinding(LogoutSecondDialog target) {
    // Looks views up from the window's decor view, which holds the dialog's content once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.disagree_tv, "method 'onViewClicked'");
    disagreeTvView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap on agree cannot fire the confirm listener twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    disagreeTvView.setOnClickListener(null);
    disagreeTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
