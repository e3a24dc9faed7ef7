/*
 * Connects HomeMeFragment's view fields and click handlers to its inflated layout. The constructor
 * looks up each view under source and casts it onto the fragment. For clickable views, it also
 * keeps the raw view in a field of its own and attaches a listener that calls the matching
 * fragment method. unbind nulls the fragment's fields and detaches those listeners, so it must
 * follow a successful construction and can run only once.
 */
package com.torsavio.security.clean.ui.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class HomeMeFragment_ViewBinding implements Unbinder {
  public HomeMeFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
   * their listeners after clearing the fragment side; settings has only this reference and no
   * fragment field.
   */
  public View mineBindWechatView;

  public View withdraw03View;

  public View withdraw25View;

  public View withdraw30View;

  public View withdraw50View;

  public View tvMineIdView;

  public View settingsView;

  @UiThread
  public HomeMeFragment_ViewBinding(final HomeMeFragment target, View source) {
    this.target = target;

    View view;
    // For views with both a field and a handler, the view is found once and then cast, and the
    // description names both, so a missing id or wrong class reports everything that depended on
    // it.
    view = Utils.findRequiredView(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv' and method 'onBindWeChatViewClicked'");
    target.mineBindWechatTv = Utils.castView(view, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv'", TextView.class);
    mineBindWechatView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has handled its posted re-enable, so a fast double tap on the bind button starts one
    // authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindWeChatViewClicked();
      }
    });
    target.mineCurrentCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_current_coin_tv, "field 'mineCurrentCoinTv'", TextView.class);
    target.mineCurrentCashTv = Utils.findRequiredViewAsType(source, R.id.mine_current_cash_tv, "field 'mineCurrentCashTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_0_3_ll, "field 'withdraw03Ll' and method 'onClickWithDrawn'");
    target.withdraw03Ll = Utils.castView(view, R.id.withdraw_0_3_ll, "field 'withdraw03Ll'", RelativeLayout.class);
    withdraw03View = view;
    // All four withdrawal rows share onClickWithDrawn and pass the clicked view, whose id decides
    // which row gets selected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_25_ll, "field 'withdraw25Ll' and method 'onClickWithDrawn'");
    target.withdraw25Ll = Utils.castView(view, R.id.withdraw_25_ll, "field 'withdraw25Ll'", LinearLayout.class);
    withdraw25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_30_ll, "field 'withdraw30Ll' and method 'onClickWithDrawn'");
    target.withdraw30Ll = Utils.castView(view, R.id.withdraw_30_ll, "field 'withdraw30Ll'", LinearLayout.class);
    withdraw30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_50_ll, "field 'withdraw50Ll' and method 'onClickWithDrawn'");
    target.withdraw50Ll = Utils.castView(view, R.id.withdraw_50_ll, "field 'withdraw50Ll'", LinearLayout.class);
    withdraw50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithDrawn(p0);
      }
    });
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_id, "field 'tvMineId' and method 'onClickMineId'");
    target.tvMineId = Utils.castView(view, R.id.tv_mine_id, "field 'tvMineId'", TextView.class);
    tvMineIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMineId();
      }
    });
    target.tv0_3View = Utils.findRequiredViewAsType(source, R.id.tv_0_3, "field 'tv0_3View'", TextView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'bottomAdContainer'", RelativeLayout.class);
    // Settings needs only the listener, so the lookup uses the method description and nothing is
    // cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClickSettings'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings(p0);
      }
    });
    // The single required group is wrapped in an array with nulls filtered out; since the lookup
    // throws when the view is missing, adGroups holds exactly one element.
    target.adGroups = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.ad_text_chain, "field 'adGroups'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMeFragment target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineBindWechatTv = null;
    target.mineCurrentCoinTv = null;
    target.mineCurrentCashTv = null;
    target.withdraw03Ll = null;
    target.withdraw25Ll = null;
    target.withdraw30Ll = null;
    target.withdraw50Ll = null;
    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvMineId = null;
    target.tv0_3View = null;
    target.bottomAdContainer = null;
    target.adGroups = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the fragment.
    mineBindWechatView.setOnClickListener(null);
    mineBindWechatView = null;
    withdraw03View.setOnClickListener(null);
    withdraw03View = null;
    withdraw25View.setOnClickListener(null);
    withdraw25View = null;
    withdraw30View.setOnClickListener(null);
    withdraw30View = null;
    withdraw50View.setOnClickListener(null);
    withdraw50View = null;
    tvMineIdView.setOnClickListener(null);
    tvMineIdView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
