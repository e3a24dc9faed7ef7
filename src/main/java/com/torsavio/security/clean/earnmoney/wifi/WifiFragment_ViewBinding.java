/*
 * Binds WifiFragment's views from its inflated layout and wires its click handlers, and later
 * undoes both. The constructor looks up each view by id, casts it into the target's field, and
 * attaches a debouncing listener to each clickable view that forwards to onViewClicked. It keeps
 * those clickable views so that unbind can detach their listeners. unbind nulls the target's
 * fields, and a second call throws.
 */
package com.torsavio.security.clean.earnmoney.wifi;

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

public class WifiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which lets it detect a repeated call.
   */
  public WifiFragment target;

  /**
   * Kept only so unbind can remove the click listeners it set; views that have no handler are not
   * kept.
   */
  public View safeIvView;
  public View speedIvView;
  public View addSpeedIvView;
  public View tvEarnCoinWifiView;

  @UiThread
  public WifiFragment_ViewBinding(final WifiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.safe_iv, "field 'safeIv' and method 'onViewClicked'");
    target.safeIv = Utils.castView(view, R.id.safe_iv, "field 'safeIv'", ImageView.class);
    safeIvView = view;
    // ButterKnife's debouncing listener disables all such listeners after one click until the main
    // thread re-enables them, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_iv, "field 'speedIv' and method 'onViewClicked'");
    target.speedIv = Utils.castView(view, R.id.speed_iv, "field 'speedIv'", ImageView.class);
    speedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_speed_iv, "field 'addSpeedIv' and method 'onViewClicked'");
    target.addSpeedIv = Utils.castView(view, R.id.add_speed_iv, "field 'addSpeedIv'", ImageView.class);
    addSpeedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one call with no
    // reference kept.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.delayNumTv = Utils.findRequiredViewAsType(source, R.id.delay_num_tv, "field 'delayNumTv'", TextView.class);
    target.optimizeNumTv = Utils.findRequiredViewAsType(source, R.id.optimize_num_tv, "field 'optimizeNumTv'", TextView.class);
    target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.wifi_name_tv, "field 'wifiNameTv'", TextView.class);
    target.wifiStatusIv = Utils.findRequiredViewAsType(source, R.id.wifi_status_iv, "field 'wifiStatusIv'", ImageView.class);
    target.defaultCircleIv = Utils.findRequiredViewAsType(source, R.id.default_circle_iv, "field 'defaultCircleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_earn_coin_wifi, "field 'tvEarnCoinWifi' and method 'onViewClicked'");
    target.tvEarnCoinWifi = Utils.castView(view, R.id.tv_earn_coin_wifi, "field 'tvEarnCoinWifi'", TextView.class);
    tvEarnCoinWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order matches the @BindViews declaration. Each lookup is required and throws if missing,
    // so the null filter removes nothing here.
    target.adGroups = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ad_container_txt, "field 'adGroups'", ViewGroup.class),Utils.findRequiredViewAsType(source, R.id.right_slide_ad_container, "field 'adGroups'", ViewGroup.class),Utils.findRequiredViewAsType(source, R.id.left_slide_ad_container, "field 'adGroups'", ViewGroup.class));
  }

  /**
   * Clears the fragment fields before the listeners, and always in the same fixed order.
   */
  @Override
  @CallSuper
  public void unbind() {
    WifiFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeIv = null;
    target.speedIv = null;
    target.addSpeedIv = null;
    target.adContainer = null;
    target.delayNumTv = null;
    target.optimizeNumTv = null;
    target.wifiNameTv = null;
    target.wifiStatusIv = null;
    target.defaultCircleIv = null;
    target.tvEarnCoinWifi = null;
    target.adGroups =null;

    // Detaching the listeners stops a click on a view that is still alive from calling into a
    // fragment whose fields are now null.
    safeIvView.setOnClickListener(null);
    safeIvView = null;
    speedIvView.setOnClickListener(null);
    speedIvView = null;
    addSpeedIvView.setOnClickListener(null);
    addSpeedIvView = null;
    tvEarnCoinWifiView.setOnClickListener(null);
    tvEarnCoinWifiView = null;
  }
}
