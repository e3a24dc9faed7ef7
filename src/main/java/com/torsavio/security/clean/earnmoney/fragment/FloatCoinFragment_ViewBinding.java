/*
 * Fills FloatCoinFragment's floatCoinImages with the three required ImageViews float_coin_1,
 * float_coin_2 and float_coin_3 in that order, and nulls the array in unbind.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class FloatCoinFragment_ViewBinding implements Unbinder {
  public FloatCoinFragment target;

  @UiThread
  public FloatCoinFragment_ViewBinding(FloatCoinFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or not an ImageView, so the array holds all three
    // views.
    target.floatCoinImages = Utils.arrayFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.float_coin_1, "field 'floatCoinImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.float_coin_2, "field 'floatCoinImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.float_coin_3, "field 'floatCoinImages'", ImageView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatCoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first unbind, so a second call throws.
    this.target = null;

    target.floatCoinImages = null;
  }
}
