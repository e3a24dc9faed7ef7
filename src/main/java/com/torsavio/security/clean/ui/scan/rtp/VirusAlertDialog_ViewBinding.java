/*
 * Binds the virus dialog's five views into its fields, and wires the uninstall and cancel buttons
 * to startUninstall and onCancelClick. The two button views are kept in fields so unbind can
 * detach their listeners and drop every reference to the dialog.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class VirusAlertDialog_ViewBinding implements Unbinder {
  public VirusAlertDialog target;

  /**
   * Holds the uninstall button, whose listener is detached on unbind.
   */
  public View view7f0a012a;

  /**
   * Holds the cancel button, whose listener is detached on unbind.
   */
  public View view7f0a0113;

  @UiThread
  public VirusAlertDialog_ViewBinding(final VirusAlertDialog target, View source) {
    this.target = target;

    View view;
    target.iv_appIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'iv_appIcon'", ImageView.class);
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_appName'", TextView.class);
    target.tv_virusCategory = Utils.findRequiredViewAsType(source, R.id.tv_virus_category, "field 'tv_virusCategory'", TextView.class);
    target.tv_virusBehaviorDesc = Utils.findRequiredViewAsType(source, R.id.tv_virus_behavior_desc, "field 'tv_virusBehaviorDesc'", TextView.class);
    target.tv_virusName = Utils.findRequiredViewAsType(source, R.id.tv_virus_name, "field 'tv_virusName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_uninstall, "method 'startUninstall'");
    view7f0a012a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the uninstaller
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUninstall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirusAlertDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_appIcon = null;
    target.tv_appName = null;
    target.tv_virusCategory = null;
    target.tv_virusBehaviorDesc = null;
    target.tv_virusName = null;

    // Detaching the listeners removes the views' last reference to the dialog through the click
    // callbacks.
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
  }
}
