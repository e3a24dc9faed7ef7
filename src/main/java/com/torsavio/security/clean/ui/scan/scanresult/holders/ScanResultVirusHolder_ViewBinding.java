/*
 * Fills a virus result row holder's view fields by id from the row view and nulls them on unbind.
 * Each lookup throws if the id is missing from the row layout or the view is not the expected
 * class, so all six fields are non-null once construction succeeds.
 */
package com.torsavio.security.clean.ui.scan.scanresult.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class ScanResultVirusHolder_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind, so a second unbind finds null and throws IllegalStateException
   * instead of doing nothing.
   */
  public ScanResultVirusHolder target;

  @UiThread
  public ScanResultVirusHolder_ViewBinding(ScanResultVirusHolder target, View source) {
    this.target = target;

    // The quoted text is only used to name the field in the error raised when the lookup fails.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVirusDes = Utils.findRequiredViewAsType(source, R.id.tv_virus_des, "field 'tvVirusDes'", TextView.class);
    target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    target.tvUninstall = Utils.findRequiredViewAsType(source, R.id.tv_uninstall, "field 'tvUninstall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultVirusHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvPackageName = null;
    target.tvAppName = null;
    target.tvVirusDes = null;
    target.tvIgnore = null;
    target.tvUninstall = null;
  }
}
