/*
 * Connects the views in WithdrawActivity's layout to the activity's fields and click handler, and
 * disconnects them again. The constructor looks up each view by id, stores it in the matching
 * activity field, and sends clicks on the seven tappable views to onViewClicked through debounced
 * listeners. unbind reverses this by nulling the fields, clearing the listeners and dropping its
 * own view references. Unbinding a second time throws.
 */
package com.torsavio.security.clean.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value is what marks the bindings as already released.
   */
  public WithdrawActivity target;

  /**
   * This and the other View fields keep the clickable views so that unbind can remove their
   * listeners after the activity fields are nulled.
   */
  public View backView;

  public View readView;

  public View withDraw25View;

  public View withDraw30View;

  public View withDraw50View;

  public View withDraw03View;

  public View withDrawDrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the activity's whole window, so every id must appear somewhere in the content set
    // by setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view has a
    // different type. A layout change that drops or retypes one of these views fails here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawTotalMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_total_money, "field 'withdrawTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", ImageView.class);
    readView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDraw_25, "field 'withDraw25' and method 'onViewClicked'");
    target.withDraw25 = Utils.castView(view, R.id.withDraw_25, "field 'withDraw25'", LinearLayout.class);
    withDraw25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDraw_30, "field 'withDraw30' and method 'onViewClicked'");
    target.withDraw30 = Utils.castView(view, R.id.withDraw_30, "field 'withDraw30'", LinearLayout.class);
    withDraw30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDraw_50, "field 'withDraw50' and method 'onViewClicked'");
    target.withDraw50 = Utils.castView(view, R.id.withDraw_50, "field 'withDraw50'", LinearLayout.class);
    withDraw50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withDraw_0_3, "field 'withDraw03' and method 'onViewClicked'");
    target.withDraw03 = Utils.castView(view, R.id.withDraw_0_3, "field 'withDraw03'", RelativeLayout.class);
    withDraw03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.tvWithdrawPolicy = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_policy, "field 'tvWithdrawPolicy'", TextView.class);
    target.dailyWithdrawnMinCoinsView = Utils.findRequiredViewAsType(source, R.id.daily_withdrawn_min_coins, "field 'dailyWithdrawnMinCoinsView'", TextView.class);
    target.tv0_3View = Utils.findRequiredViewAsType(source, R.id.tv_0_3, "field 'tv0_3View'", TextView.class);
    target.adContainerTxt = Utils.findRequiredViewAsType(source, R.id.ad_container_txt, "field 'adContainerTxt'", FrameLayout.class);
    // The withdraw button has no field on the activity; only its click is bound, and it is kept
    // here just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.with_draw_draw, "method 'onViewClicked'");
    withDrawDrawView = view;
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
    WithdrawActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.withdrawTotalMoney = null;
    target.read = null;
    target.withDraw25 = null;
    target.withDraw30 = null;
    target.withDraw50 = null;
    target.withDraw03 = null;
    target.adContainer = null;
    target.tvWithdrawPolicy = null;
    target.dailyWithdrawnMinCoinsView = null;
    target.tv0_3View = null;
    target.adContainerTxt = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    readView.setOnClickListener(null);
    readView = null;
    withDraw25View.setOnClickListener(null);
    withDraw25View = null;
    withDraw30View.setOnClickListener(null);
    withDraw30View = null;
    withDraw50View.setOnClickListener(null);
    withDraw50View = null;
    withDraw03View.setOnClickListener(null);
    withDraw03View = null;
    withDrawDrawView.setOnClickListener(null);
    withDrawDrawView = null;
  }
}
