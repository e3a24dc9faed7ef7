package com.torsavio.security.clean.ui.wifispeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

/**
 * Binds the views and click handlers declared on WiFiSpeedTestActivity3 (the class ButterKnife
 * generates for it). The ids and field names here must match that class's annotations.
 */
public class WiFiSpeedTestActivity3_ViewBinding implements Unbinder {
  public WiFiSpeedTestActivity3 target;

  public View viewWifiClose;

  public View viewWifiSetting;

  @UiThread
  public WiFiSpeedTestActivity3_ViewBinding(WiFiSpeedTestActivity3 target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiFiSpeedTestActivity3_ViewBinding(final WiFiSpeedTestActivity3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", LinearLayout.class);
    target.ivWifiStatus = Utils.findRequiredViewAsType(source, R.id.ivWifiStatus, "field 'ivWifiStatus'", ImageView.class);
    target.laWifiStatus = Utils.findRequiredViewAsType(source, R.id.laWifiStatus, "field 'laWifiStatus'", LottieAnimationView.class);
    target.tvWifiStatus = Utils.findRequiredViewAsType(source, R.id.tvWifiStatus, "field 'tvWifiStatus'", TextView.class);
    target.tvNetName = Utils.findRequiredViewAsType(source, R.id.tvNetName, "field 'tvNetName'", TextView.class);
    target.tvNetType = Utils.findRequiredViewAsType(source, R.id.tvNetType, "field 'tvNetType'", TextView.class);
    target.tvNetSpeed = Utils.findRequiredViewAsType(source, R.id.tvNetSpeed, "field 'tvNetSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wifi_close, "method 'onClick'");
    viewWifiClose = view;
    // The debouncing listener ignores clicks that come too close together, so one double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWifiSetting, "method 'onClick'");
    viewWifiSetting = view;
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
    WiFiSpeedTestActivity3 target = this.target;
    if (target == null) {
      // A second unbind call fails here because the first call cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.adContainer = null;
    target.ivWifiStatus = null;
    target.laWifiStatus = null;
    target.tvWifiStatus = null;
    target.tvNetName = null;
    target.tvNetType = null;
    target.tvNetSpeed = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    viewWifiClose.setOnClickListener(null);
    viewWifiClose = null;
    viewWifiSetting.setOnClickListener(null);
    viewWifiSetting = null;
  }
}
