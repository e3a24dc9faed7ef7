package com.torsavio.security.clean.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WithdrawnTipDialog_ViewBinding implements Unbinder {
  public WithdrawnTipDialog target;

  public View iKnownView;

  @UiThread
  public WithdrawnTipDialog_ViewBinding(WithdrawnTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawnTipDialog_ViewBinding(final WithdrawnTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.i_known, "method 'onViewClicked'");
    iKnownView = view;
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
    WithdrawnTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    iKnownView.setOnClickListener(null);
    iKnownView = null;
  }
}
