/*
 * Binds DailyTurntableFragment's views for ButterKnife and routes clicks on go_iv and spinner_rule
 * to its viewClick through DebouncingOnClickListener, which ignores clicks that arrive too close
 * together. It keeps both clicked views so unbind can detach their listeners after nulling every
 * bound field.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.dailyturntable.DailyTurntableWheelSurfView;

public class DailyTurntableFragment_ViewBinding implements Unbinder {
  public DailyTurntableFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View goIvClickView;

  public View spinnerRuleClickView;

  @UiThread
  public DailyTurntableFragment_ViewBinding(final DailyTurntableFragment fragment, View source) {
    target = fragment;

    fragment.dailyTurntableWheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'dailyTurntableWheelSurfView'", DailyTurntableWheelSurfView.class);
    View view;
    // The same view serves as the goIv field and as a click source, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.go_iv, "field 'goIv' and method 'viewClick'");
    fragment.goIv = Utils.castView(view, R.id.go_iv, "field 'goIv'", ImageView.class);
    goIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.viewClick(v);
      }
    });
    fragment.leftTimesTv = Utils.findRequiredViewAsType(source, R.id.left_times_tv, "field 'leftTimesTv'", TextView.class);
    fragment.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    fragment.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", FrameLayout.class);
    // spinner_rule has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.spinner_rule, "method 'viewClick'");
    spinnerRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.viewClick(v);
      }
    });
    // arrayFilteringNull drops null entries; here the one required view gives a one-element array.
    fragment.adGroups = Utils.arrayFilteringNull(new ViewGroup[]{Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adGroups'", ViewGroup.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTurntableFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTurntableWheelSurfView = null;
    target.goIv = null;
    target.leftTimesTv = null;
    target.tvRefreshTime = null;
    target.bottomAdContainer = null;
    target.adGroups = null;

    // Listeners are removed so the views no longer call into the fragment.
    goIvClickView.setOnClickListener(null);
    goIvClickView = null;
    spinnerRuleClickView.setOnClickListener(null);
    spinnerRuleClickView = null;
  }
}
