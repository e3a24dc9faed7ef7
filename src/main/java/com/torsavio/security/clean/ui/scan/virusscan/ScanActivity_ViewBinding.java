/*
 * Assigns ScanActivity's view fields by looking up each view id under a root view, and sets the
 * same fields back to null in unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.torsavio.security.clean.ui.scan.virusscan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The decor view is the root of the whole window, so every id from the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the message names the
    // field from the given description text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scanAnim = Utils.findRequiredViewAsType(source, R.id.scan_animation, "field 'scanAnim'", LottieAnimationView.class);
    target.scanIconAnim = Utils.findRequiredViewAsType(source, R.id.scan_icon_anim, "field 'scanIconAnim'", LottieAnimationView.class);
    target.tv_scan_issues = Utils.findRequiredViewAsType(source, R.id.tv_scan_issues, "field 'tv_scan_issues'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.av_scan = Utils.findRequiredViewAsType(source, R.id.av_scan, "field 'av_scan'", LinearLayout.class);
    target.tvScanAppInfo = Utils.findRequiredViewAsType(source, R.id.scan_app_info, "field 'tvScanAppInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // Unbinding a second time throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.scanAnim = null;
    target.scanIconAnim = null;
    target.tv_scan_issues = null;
    target.tv_progress = null;
    target.tv_percent = null;
    target.av_scan = null;
    target.tvScanAppInfo = null;
  }
}
