/*
 * Attaches the views of an inflated layout to the fields of a HomeCoinFragment and sends clicks on
 * ten of those views to its onViewClick method. The constructor looks up each id in the source
 * view, casts the view to the field's type and assigns it on the target. For each clickable view
 * it also keeps the view in one of this binding's own fields, so that unbind can remove the
 * listener later. unbind can succeed only once after construction, because a second call finds
 * target null and throws. The description strings passed to Utils name the field or method
 * involved, so a failed required lookup reports which binding is missing.
 */
package com.torsavio.security.clean.ui.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

/**
 * Implementing Unbinder lets the fragment release these bindings through that interface without
 * knowing this class.
 */
public class HomeCoinFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which treats a null value as "already unbound".
   */
  public HomeCoinFragment target;

  /**
   * Each of these fields keeps a view whose click listener this binding installed, so unbind can
   * detach that listener. The views are the same objects assigned to the fragment's fields.
   */
  public View mainAnimClick;

  public View cleanClick;

  public View linearPhoneCleanClick;

  public View linearPhoneCoolClick;

  public View linearPhoneSaveClick;

  public View actImageClick;

  public View playScratchClick;

  public View playSpinnerClick;

  /**
   * The last three kept views have no matching fragment field, so this binding holds the only
   * reference it makes to them.
   */
  public View siginInLayoutClick;

  public View lottieCleanClick;

  /**
   * Runs on the UI thread, as annotated. Any required id that is missing or has the wrong type
   * throws partway through, and the fields assigned before that point stay set on the target.
   */
  @UiThread
  public HomeCoinFragment_ViewBinding(final HomeCoinFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.earnmoney_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.earnmoney_list_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.advance_sign_tv, "field 'signTv'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // One local variable is reused for every clickable view, so it is copied into the matching
    // kept field before the next lookup overwrites it.
    View view;
    // Lookup and cast are done in separate steps here because the same untyped view also needs a
    // listener and has to be kept.
    view = Utils.findRequiredView(source, R.id.main_anim, "field 'mainAnim' and method 'onViewClick'");
    target.mainAnim = Utils.castView(view, R.id.main_anim, "field 'mainAnim'", ImageView.class);
    mainAnimClick = view;
    // DebouncingOnClickListener calls doClick. Every clickable view forwards to the same
    // target.onViewClick, which receives the clicked view and can tell the views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "field 'cleanButton' and method 'onViewClick'");
    target.cleanButton = Utils.castView(view, R.id.clean, "field 'cleanButton'", TextView.class);
    cleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.todayCoinProgressBar = Utils.findRequiredViewAsType(source, R.id.today_coin_progress_bar, "field 'todayCoinProgressBar'", ProgressBar.class);
    target.tvTodayCoin = Utils.findRequiredViewAsType(source, R.id.tv_today_coin, "field 'tvTodayCoin'", TextView.class);
    target.tvGoWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_go_with_draw, "field 'tvGoWithDraw'", TextView.class);
    target.withDraw3 = Utils.findRequiredViewAsType(source, R.id.with_draw_3, "field 'withDraw3'", ConstraintLayout.class);
    target.dailyWithdrawnDesc = Utils.findRequiredViewAsType(source, R.id.daily_withdrawn_desc, "field 'dailyWithdrawnDesc'", TextView.class);
    target.flOrChardRoot = Utils.findRequiredViewAsType(source, R.id.fl_or_chard_root, "field 'flOrChardRoot'", FrameLayout.class);
    target.linearWithDraw3 = Utils.findRequiredViewAsType(source, R.id.linear_with_draw_3, "field 'linearWithDraw3'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_phone_clean, "field 'linearPhoneClean' and method 'onViewClick'");
    target.linearPhoneClean = Utils.castView(view, R.id.linear_phone_clean, "field 'linearPhoneClean'", LinearLayout.class);
    linearPhoneCleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_phone_cool, "field 'linearPhoneCool' and method 'onViewClick'");
    target.linearPhoneCool = Utils.castView(view, R.id.linear_phone_cool, "field 'linearPhoneCool'", LinearLayout.class);
    linearPhoneCoolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_phone_save, "field 'linearPhoneSave' and method 'onViewClick'");
    target.linearPhoneSave = Utils.castView(view, R.id.linear_phone_save, "field 'linearPhoneSave'", LinearLayout.class);
    linearPhoneSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_image, "field 'actImage' and method 'onViewClick'");
    target.actImage = Utils.castView(view, R.id.act_image, "field 'actImage'", ImageView.class);
    actImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_scratch, "field 'playScratch' and method 'onViewClick'");
    target.playScratch = Utils.castView(view, R.id.play_scratch, "field 'playScratch'", ImageView.class);
    playScratchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.linearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
    target.imgXm = Utils.findRequiredViewAsType(source, R.id.img_xm, "field 'imgXm'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The three views from here on only get a click handler; the fragment receives no field for
    // them.
    view = Utils.findRequiredView(source, R.id.play_spinner, "method 'onViewClick'");
    playSpinnerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sigin_in_layout, "method 'onViewClick'");
    siginInLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottie_clean, "method 'onViewClick'");
    lottieCleanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Required lookups throw instead of returning null, so arrayFilteringNull returns both
    // containers, with bottom_container first and bottom_ad_container second.
    target.adGroups = Utils.arrayFilteringNull(new ViewGroup[]{Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'adGroups'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'adGroups'", ViewGroup.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCoinFragment target = this.target;
    // A repeat call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call sees the unbound state even if a step below throws.
    this.target = null;

    // After this the fragment's bound fields hold null, so any code path in the fragment that runs
    // after unbind must not use them.
    target.recyclerView = null;
    target.recyclerViewBottom = null;
    target.signTv = null;
    target.tv_tip = null;
    target.mainAnim = null;
    target.cleanButton = null;
    target.todayCoinProgressBar = null;
    target.tvTodayCoin = null;
    target.tvGoWithDraw = null;
    target.withDraw3 = null;
    target.dailyWithdrawnDesc = null;
    target.flOrChardRoot = null;
    target.linearWithDraw3 = null;
    target.adContainer = null;
    target.linearPhoneClean = null;
    target.linearPhoneCool = null;
    target.linearPhoneSave = null;
    target.actImage = null;
    target.playScratch = null;
    target.linearCard = null;
    target.imgXm = null;
    target.nestedScrollView = null;
    target.adGroups = null;

    // Each listener is removed so that a click can no longer call into the fragment. The kept
    // field is then nulled to drop the view.
    mainAnimClick.setOnClickListener(null);
    mainAnimClick = null;
    cleanClick.setOnClickListener(null);
    cleanClick = null;
    linearPhoneCleanClick.setOnClickListener(null);
    linearPhoneCleanClick = null;
    linearPhoneCoolClick.setOnClickListener(null);
    linearPhoneCoolClick = null;
    linearPhoneSaveClick.setOnClickListener(null);
    linearPhoneSaveClick = null;
    actImageClick.setOnClickListener(null);
    actImageClick = null;
    playScratchClick.setOnClickListener(null);
    playScratchClick = null;
    playSpinnerClick.setOnClickListener(null);
    playSpinnerClick = null;
    siginInLayoutClick.setOnClickListener(null);
    siginInLayoutClick = null;
    lottieCleanClick.setOnClickListener(null);
    lottieCleanClick = null;
  }
}
