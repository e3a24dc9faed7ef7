/*
 * Connects the views of a FlowFragment's inflated layout to the fragment's fields, and sends
 * clicks on five of those views to the fragment's onViewClicked. The constructor looks up each
 * view by id in source and casts it to the declared type. It also keeps its own reference to each
 * clickable view so that unbind can remove that view's listener later. unbind may be called only
 * once: it nulls every fragment field the constructor set and removes the click listeners, so the
 * fragment stops holding the views and the views stop holding the fragment.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.view.CustomCircleProgress;

public class FlowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call detects that to
   * know the bindings are already cleared.
   */
  public FlowFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the same holds for the other four
   * View fields below.
   */
  public View viewTvPhoneClick;

  public View viewTvWifiClick;

  public View viewTvTodayTips;

  public View viewImgDate;

  public View viewTvChangeDate;

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type.
   * A layout change that drops or retypes one of these views therefore fails here, not later as a
   * null field in the fragment.
   */
  @UiThread
  public FlowFragment_ViewBinding(final FlowFragment target, View source) {
    this.target = target;

    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.net_speed, "field 'netSpeed'", TextView.class);
    target.tvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    target.tvPhoneBytes = Utils.findRequiredViewAsType(source, R.id.tv_phone_bytes, "field 'tvPhoneBytes'", TextView.class);
    target.tvWifiBytes = Utils.findRequiredViewAsType(source, R.id.tv_wifi_bytes, "field 'tvWifiBytes'", TextView.class);
    target.tvTodayBytes = Utils.findRequiredViewAsType(source, R.id.tv_today_bytes, "field 'tvTodayBytes'", TextView.class);
    View view;
    // Clickable views are first found untyped and stored, then cast. Both the typed field on the
    // fragment and the raw View used to remove the listener are needed.
    view = Utils.findRequiredView(source, R.id.tv_phone_click, "field 'tvPhoneClick' and method 'onViewClicked'");
    target.tvPhoneClick = Utils.castView(view, R.id.tv_phone_click, "field 'tvPhoneClick'", TextView.class);
    viewTvPhoneClick = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once. All five clickable views share
    // that handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_click, "field 'tvWifiClick' and method 'onViewClicked'");
    target.tvWifiClick = Utils.castView(view, R.id.tv_wifi_click, "field 'tvWifiClick'", TextView.class);
    viewTvWifiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_tips, "field 'tvTodayTips' and method 'onViewClicked'");
    target.tvTodayTips = Utils.castView(view, R.id.tv_today_tips, "field 'tvTodayTips'", TextView.class);
    viewTvTodayTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date, "field 'imgDate' and method 'onViewClicked'");
    target.imgDate = Utils.castView(view, R.id.img_date, "field 'imgDate'", ImageView.class);
    viewImgDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_date, "field 'tvChangeDate' and method 'onViewClicked'");
    target.tvChangeDate = Utils.castView(view, R.id.tv_change_date, "field 'tvChangeDate'", TextView.class);
    viewTvChangeDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFlowType = Utils.findRequiredViewAsType(source, R.id.tv_flow_type, "field 'tvFlowType'", TextView.class);
    target.customProgressPhone = Utils.findRequiredViewAsType(source, R.id.custom_progress_phone, "field 'customProgressPhone'", CustomCircleProgress.class);
    target.tvPhoneProgress = Utils.findRequiredViewAsType(source, R.id.tv_phone_progress, "field 'tvPhoneProgress'", TextView.class);
    target.customProgressWifi = Utils.findRequiredViewAsType(source, R.id.custom_progress_wifi, "field 'customProgressWifi'", CustomCircleProgress.class);
    target.tvWifiProgress = Utils.findRequiredViewAsType(source, R.id.tv_wifi_progress, "field 'tvWifiProgress'", TextView.class);
    target.flowRefresh = Utils.findRequiredViewAsType(source, R.id.flow_refresh, "field 'flowRefresh'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.flow_rootview, "field 'rootView'", ViewGroup.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field. The binding then already reads as
    // cleared, while the nulling below can still reach the fragment.
    FlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.netSpeed = null;
    target.tvTodayTime = null;
    target.tvPhoneBytes = null;
    target.tvWifiBytes = null;
    target.tvTodayBytes = null;
    target.tvPhoneClick = null;
    target.tvWifiClick = null;
    target.recycleView = null;
    target.tvTodayTips = null;
    target.imgDate = null;
    target.tvChangeDate = null;
    target.tvFlowType = null;
    target.customProgressPhone = null;
    target.tvPhoneProgress = null;
    target.customProgressWifi = null;
    target.tvWifiProgress = null;
    target.flowRefresh = null;
    target.rootView = null;
    target.tvPermission = null;

    // Each anonymous listener captures target, so the listeners must be removed; otherwise the
    // fragment would stay reachable through its views.
    viewTvPhoneClick.setOnClickListener(null);
    viewTvPhoneClick = null;
    viewTvWifiClick.setOnClickListener(null);
    viewTvWifiClick = null;
    viewTvTodayTips.setOnClickListener(null);
    viewTvTodayTips = null;
    viewImgDate.setOnClickListener(null);
    viewImgDate = null;
    viewTvChangeDate.setOnClickListener(null);
    viewTvChangeDate = null;
  }
}
