/*
 * Attaches the views of a HomeFragment layout to the fragment's fields, and later detaches them.
 * The constructor looks up each view by id under the given root and stores it on the target.
 * unbind clears those same fields and the stored target, so it can run only once after a
 * successful construction.
 */
package com.torsavio.security.clean.ui.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

/**
 * Holds the fragment that was filled in, so unbind reaches the same instance; a null value marks
 * the binding as already released.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, and the quoted text names the field in that error, so a layout mismatch shows up here
    // rather than as a later null reference.
    target.advanceSignTv = Utils.findRequiredViewAsType(source, R.id.advance_sign_tv, "field 'advanceSignTv'", TextView.class);
    target.siginInLayout = Utils.findRequiredViewAsType(source, R.id.sigin_in_layout, "field 'siginInLayout'", LinearLayout.class);
    target.mainAnim = Utils.findRequiredViewAsType(source, R.id.main_anim, "field 'mainAnim'", LottieAnimationView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.mainAnimContainer = Utils.findRequiredViewAsType(source, R.id.main_anim_container, "field 'mainAnimContainer'", RelativeLayout.class);
    target.mainAdsContainer = Utils.findRequiredViewAsType(source, R.id.main_ads_container, "field 'mainAdsContainer'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ads, "field 'mAdContainer'", LinearLayout.class);
    target.mHomeAdsClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mHomeAdsClose'", ImageView.class);
    target.dashContainer = Utils.findRequiredViewAsType(source, R.id.dash_container, "field 'dashContainer'", RelativeLayout.class);
    target.anim_drawerGuide = Utils.findRequiredViewAsType(source, R.id.anim_drawer_guide, "field 'anim_drawerGuide'", LottieAnimationView.class);
    target.guideContainer = Utils.findRequiredViewAsType(source, R.id.guide_container, "field 'guideContainer'", RelativeLayout.class);
    target.cardCenter = Utils.findRequiredViewAsType(source, R.id.cardCenter, "field 'cardCenter'", CardView.class);
    target.tvCurrentCoin = Utils.findRequiredViewAsType(source, R.id.tvCurrentCoin, "field 'tvCurrentCoin'", TextView.class);
    target.tvTodayCoin = Utils.findRequiredViewAsType(source, R.id.tvTodayCoin, "field 'tvTodayCoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.linEarn = Utils.findRequiredViewAsType(source, R.id.linEarn, "field 'linEarn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before clearing, so a second unbind
    // fails fast with the exception below instead of quietly doing nothing.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected even while the fragment
    // object itself lives on.
    target.advanceSignTv = null;
    target.siginInLayout = null;
    target.mainAnim = null;
    target.tv_status = null;
    target.tv_tip = null;
    target.mainAnimContainer = null;
    target.mainAdsContainer = null;
    target.mAdContainer = null;
    target.mHomeAdsClose = null;
    target.dashContainer = null;
    target.anim_drawerGuide = null;
    target.guideContainer = null;
    target.cardCenter = null;
    target.tvCurrentCoin = null;
    target.tvTodayCoin = null;
    target.tvMoney = null;
    target.linEarn = null;
  }
}
