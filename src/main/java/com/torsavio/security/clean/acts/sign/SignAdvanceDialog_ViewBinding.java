/*
 * Binds the five TextView fields of SignAdvanceDialog by id from a source view. The lookup fails
 * if a view is missing or has another type. unbind sets those fields and the target back to null.
 */
package com.torsavio.security.clean.acts.sign;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class SignAdvanceDialog_ViewBinding implements Unbinder {
  public SignAdvanceDialog target;

  @UiThread
  public SignAdvanceDialog_ViewBinding(SignAdvanceDialog target) {
    // This constructor is used when no source view is given. SignAdvanceDialog itself binds
    // against its inflated layout through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAdvanceDialog_ViewBinding(SignAdvanceDialog target, View source) {
    this.target = target;

    target.tvCoinDelta = Utils.findRequiredViewAsType(source, R.id.tv_coin_delta, "field 'tvCoinDelta'", TextView.class);
    target.tvCashDelta = Utils.findRequiredViewAsType(source, R.id.tv_cash_delta, "field 'tvCashDelta'", TextView.class);
    target.tvCurCoin = Utils.findRequiredViewAsType(source, R.id.tv_cur_coin, "field 'tvCurCoin'", TextView.class);
    target.tvCurCash = Utils.findRequiredViewAsType(source, R.id.tv_cur_cash, "field 'tvCurCash'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdvanceDialog target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinDelta = null;
    target.tvCashDelta = null;
    target.tvCurCoin = null;
    target.tvCurCash = null;
    target.tvContinue = null;
  }
}
