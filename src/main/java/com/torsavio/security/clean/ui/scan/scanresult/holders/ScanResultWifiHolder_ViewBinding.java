/*
 * Binds the Wi-Fi result row's icon, threat and tip views by id into the holder's fields, and
 * nulls them again on unbind. A missing id or a wrong view class throws during construction, and a
 * second unbind throws IllegalStateException.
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

public class ScanResultWifiHolder_ViewBinding implements Unbinder {
  public ScanResultWifiHolder target;

  @UiThread
  public ScanResultWifiHolder_ViewBinding(ScanResultWifiHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_WifiThreat = Utils.findRequiredViewAsType(source, R.id.tv_wifi_threat, "field 'tv_WifiThreat'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultWifiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a later unbind call fails fast on the null check.
    this.target = null;

    target.iv_icon = null;
    target.tv_WifiThreat = null;
    target.tv_tip = null;
  }
}
