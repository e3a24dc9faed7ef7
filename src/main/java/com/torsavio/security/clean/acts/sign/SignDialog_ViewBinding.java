/*
 * Connects SignDialog's fields and its viewClick handler to views in the dialog_sign_layout
 * hierarchy, and undoes that link. The constructor looks up each required view by id and casts it
 * into the matching field. Both sign-in buttons get a debouncing listener that forwards to
 * viewClick and is kept so it can be detached. The seven-view arrays are built in day order from
 * the ids for days 1 to 7. unbind nulls every field and listener and can run only once.
 */
package com.torsavio.security.clean.acts.sign;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class SignDialog_ViewBinding implements Unbinder {
  public SignDialog target;

  public View advanceSignView;

  public View generalSignView;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target) {
    // Without an explicit root, views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.advance_sign_tv, "field 'advanceSignTv' and method 'viewClick'");
    target.advanceSignTv = Utils.castView(view, R.id.advance_sign_tv, "field 'advanceSignTv'", TextView.class);
    advanceSignView = view;
    // The debouncing listener forwards a tap to viewClick, with the tapped view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.advanceSignTipTv = Utils.findRequiredViewAsType(source, R.id.advance_sign_tip_tv, "field 'advanceSignTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.general_sign_tv, "field 'generalSignTv' and method 'viewClick'");
    target.generalSignTv = Utils.castView(view, R.id.general_sign_tv, "field 'generalSignTv'", TextView.class);
    generalSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.handIv = Utils.findRequiredViewAsType(source, R.id.hand_iv, "field 'handIv'", ImageView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    target.signCountTv = Utils.findRequiredViewAsType(source, R.id.sign_count_tv, "field 'signCountTv'", TextView.class);
    // The ids are passed in day order, so array index 0 is day 1 and index 6 is day 7.
    target.hasSignArray = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id._1_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._2_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._3_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._4_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._5_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._6_has_sign_iv, "field 'hasSignArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._7_has_sign_iv, "field 'hasSignArray'", ImageView.class));
    target.dayTvArray = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id._1_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._2_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._3_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._4_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._5_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._6_day_tv, "field 'dayTvArray'", TextView.class), Utils.findRequiredViewAsType(source, R.id._7_day_tv, "field 'dayTvArray'", TextView.class));
    target.coinArray = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id._1_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._2_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._3_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._4_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._5_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._6_coin_iv, "field 'coinArray'", ImageView.class), Utils.findRequiredViewAsType(source, R.id._7_coin_iv, "field 'coinArray'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceSignTv = null;
    target.advanceSignTipTv = null;
    target.generalSignTv = null;
    target.titleTv = null;
    target.handIv = null;
    target.bottomAdContainer = null;
    target.signCountTv = null;
    target.hasSignArray = null;
    target.dayTvArray = null;
    target.coinArray = null;

    // Detaching the listeners stops the button views from holding references back into the dialog.
    advanceSignView.setOnClickListener(null);
    advanceSignView = null;
    generalSignView.setOnClickListener(null);
    generalSignView = null;
  }
}
