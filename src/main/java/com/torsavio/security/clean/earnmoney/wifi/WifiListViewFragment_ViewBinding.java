/*
 * Binds the fragment's list, title, refresh icon, hint views and Lottie animation to its fields
 * from an inflated view, and clears them again on unbind. The constructor looks each view up by id
 * inside the given source view and casts it to the field's type. unbind nulls the same nine fields
 * and works once only, because a second call finds the target already cleared and throws.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class WifiListViewFragment_ViewBinding implements Unbinder {
  public WifiListViewFragment target;

  @UiThread
  public WifiListViewFragment_ViewBinding(WifiListViewFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent from source or the
    // view has another type, so the layout must contain all nine ids.
    target.wifiList = Utils.findRequiredViewAsType(source, R.id.wifi_list, "field 'wifiList'", RecyclerView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.rlWifiList = Utils.findRequiredViewAsType(source, R.id.rl_wifi_list, "field 'rlWifiList'", RelativeLayout.class);
    target.ivStaticHint = Utils.findRequiredViewAsType(source, R.id.iv_static_hint, "field 'ivStaticHint'", ImageView.class);
    target.tvStaticHint = Utils.findRequiredViewAsType(source, R.id.tv_static_hint, "field 'tvStaticHint'", TextView.class);
    target.tvStaticBt = Utils.findRequiredViewAsType(source, R.id.tv_static_bt, "field 'tvStaticBt'", TextView.class);
    target.llStaticStaste = Utils.findRequiredViewAsType(source, R.id.ll_static_staste, "field 'llStaticStaste'", LinearLayout.class);
    target.ivStaticHintLottile = Utils.findRequiredViewAsType(source, R.id.iv_static_hint_Lottile, "field 'ivStaticHintLottile'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the check above instead of
    // nulling fields again.
    this.target = null;

    target.wifiList = null;
    target.tvListTitle = null;
    target.ivRefresh = null;
    target.rlWifiList = null;
    target.ivStaticHint = null;
    target.tvStaticHint = null;
    target.tvStaticBt = null;
    target.llStaticStaste = null;
    target.ivStaticHintLottile = null;
  }
}
