package com.torsavio.security.clean.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class CleanTipDialog_ViewBinding implements Unbinder {
  public CleanTipDialog target;

  public View btnCancelView;

  public View btnCleanView;

  @UiThread
  public CleanTipDialog_ViewBinding(CleanTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanTipDialog_ViewBinding(final CleanTipDialog target, View source) {
    this.target = target;

    View view;
    target.cleanTipDesc = Utils.findRequiredViewAsType(source, R.id.tv_clean_tip, "field 'cleanTipDesc'", TextView.class);
    target.cleanBtnText = Utils.findRequiredViewAsType(source, R.id.btn_clean_text, "field 'cleanBtnText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cleanBtnCancel' and method 'onClick'");
    target.cleanBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'cleanBtnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percent_text, "field 'percentTextView'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onClick'");
    btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cleanTipDesc = null;
    target.cleanBtnText = null;
    target.cleanBtnCancel = null;
    target.percentTextView = null;
    target.adContainer = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
  }
}
