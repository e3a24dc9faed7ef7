/*
 * ButterKnife-style binder for ScratchCardFragment. The constructor looks up each required view by
 * id, assigns it to the fragment's field, and connects a debounced click on the rule view to
 * onClick. It fills adGroups from the two ad containers, dropping any nulls. unbind clears those
 * fields, removes the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.view.ScratchView;

public class ScratchCardFragment_ViewBinding implements Unbinder {
  public ScratchCardFragment target;

  /**
   * Keeps the rule view so unbind can remove its click listener.
   */
  public View view2131363743;

  @UiThread
  public ScratchCardFragment_ViewBinding(final ScratchCardFragment target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.lightGridView = Utils.findRequiredViewAsType(source, R.id.light_gridView, "field 'lightGridView'", GridView.class);
    target.mScratchTopView = Utils.findRequiredViewAsType(source, R.id.top_scratch_view, "field 'mScratchTopView'", ScratchView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.currCoinTv = Utils.findRequiredViewAsType(source, R.id.total_gold_icon_tv, "field 'currCoinTv'", TextView.class);
    target.awardInfoTv = Utils.findRequiredViewAsType(source, R.id.scratch_card_award_tv, "field 'awardInfoTv'", TextView.class);
    target.winSignIv = Utils.findRequiredViewAsType(source, R.id.win_sign_iv, "field 'winSignIv'", ImageView.class);
    target.lessCardTv = Utils.findRequiredViewAsType(source, R.id.less_card, "field 'lessCardTv'", TextView.class);
    target.winDescRecycleView = Utils.findRequiredViewAsType(source, R.id.win_desc_recycleview, "field 'winDescRecycleView'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", FrameLayout.class);
    // The rule view is only looked up and given a listener; it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.scratch_rule, "method 'onClick'");
    view2131363743 = view;
    // The debouncing listener ignores rapid repeat taps before it passes the click on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adGroups = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adGroups'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.center_ad_container, "field 'adGroups'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchCardFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.lightGridView = null;
    target.mScratchTopView = null;
    target.scrollView = null;
    target.currCoinTv = null;
    target.awardInfoTv = null;
    target.winSignIv = null;
    target.lessCardTv = null;
    target.winDescRecycleView = null;
    target.imgBack = null;
    target.bottomAdContainer = null;
    target.adGroups = null;

    view2131363743.setOnClickListener(null);
    view2131363743 = null;
  }
}
