/*
 * Binds the WifiScanActivity views into its public fields by resource id and clears them again on
 * unbind, following the ButterKnife pattern. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when the view is
 * absent or has another type.
 */
package com.torsavio.security.clean.ui.scan.wifiscan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class WifiScanActivity_ViewBinding implements Unbinder {
  public WifiScanActivity target;

  @UiThread
  public WifiScanActivity_ViewBinding(WifiScanActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiScanActivity_ViewBinding(WifiScanActivity target, View source) {
    // The target is stored first so that unbind can later find and clear it.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scanAnim = Utils.findRequiredViewAsType(source, R.id.scan_animation, "field 'scanAnim'", LottieAnimationView.class);
    target.tv_ssid = Utils.findRequiredViewAsType(source, R.id.tv_ssid, "field 'tv_ssid'", TextView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.scan_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanErrorContainer = Utils.findRequiredViewAsType(source, R.id.scan_error_container, "field 'scanErrorContainer'", RelativeLayout.class);
    target.tv_wifiIssue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_issue, "field 'tv_wifiIssue'", TextView.class);
    target.anim_is_connected = Utils.findRequiredViewAsType(source, R.id.wifi_scan_info_anim_is_connected, "field 'anim_is_connected'", LottieAnimationView.class);
    target.anim_ssl = Utils.findRequiredViewAsType(source, R.id.wifi_scan_info_anim_ssl, "field 'anim_ssl'", LottieAnimationView.class);
    target.anim_dns = Utils.findRequiredViewAsType(source, R.id.wifi_scan_anim_dns, "field 'anim_dns'", LottieAnimationView.class);
    target.anim_arp = Utils.findRequiredViewAsType(source, R.id.wifi_scan_info_anim_arp, "field 'anim_arp'", LottieAnimationView.class);
    target.anim_noCap = Utils.findRequiredViewAsType(source, R.id.wifi_scan_anim_no_cap, "field 'anim_noCap'", LottieAnimationView.class);
    target.anim_connection = Utils.findRequiredViewAsType(source, R.id.wifi_scan_anim_connection, "field 'anim_connection'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiScanActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding keeps no reference to the activity afterwards.
    this.target = null;

    // Each view field set in the constructor is nulled here, so the activity no longer holds the
    // views once unbound.
    target.toolbar = null;
    target.scanAnim = null;
    target.tv_ssid = null;
    target.scanContainer = null;
    target.scanErrorContainer = null;
    target.tv_wifiIssue = null;
    target.anim_is_connected = null;
    target.anim_ssl = null;
    target.anim_dns = null;
    target.anim_arp = null;
    target.anim_noCap = null;
    target.anim_connection = null;
  }
}
