/*
 * Connects a FlowMeFragment to the views of its inflated layout, and later disconnects them. The
 * constructor finds each required view by id in the source view and stores it in a field of the
 * fragment. For nine clickable views it also installs a debouncing click listener: five forward to
 * the fragment's onViewClicked and four to onClickWithDrawn. unbind must come after the
 * constructor and may run only once. It nulls every fragment view field and removes the nine
 * listeners, so the views no longer reach the fragment through them.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class FlowMeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public FlowMeFragment target;

  /**
   * Each View field below keeps one view that received a click listener, so unbind can remove that
   * listener later. The fragment's own typed fields for the same views are cleared separately.
   */
  public View linearYinsiView;

  public View linearYonghuView;

  public View linearZhuxiaoView;

  public View linearVersionView;

  public View mineBindWechatView;

  public View withdraw03View;

  public View withdraw25View;

  public View withdraw30View;

  public View withdraw50View;

  /**
   * The lookups run in sequence. A missing id or a wrong view type throws and stops the
   * constructor, leaving the fragment partly bound. So source must be an inflated layout that
   * holds every id used here.
   */
  @UiThread
  public FlowMeFragment_ViewBinding(final FlowMeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped, cast for the
    // fragment field, and the same untyped reference is stored here and given the listener.
    View view;
    // The quoted text is only used in the exception message when the id is missing or the view has
    // another type.
    target.tvSaveBytes = Utils.findRequiredViewAsType(source, R.id.tv_save_bytes, "field 'tvSaveBytes'", TextView.class);
    target.tvSaveDay = Utils.findRequiredViewAsType(source, R.id.tv_save_day, "field 'tvSaveDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_yinsi, "field 'linearYinsi' and method 'onViewClicked'");
    target.linearYinsi = Utils.castView(view, R.id.linear_yinsi, "field 'linearYinsi'", LinearLayout.class);
    linearYinsiView = view;
    // The anonymous listener captures target, so while it stays installed the view keeps the
    // fragment reachable; unbind removes it for that reason. DebouncingOnClickListener ignores
    // clicks that arrive before its posted re-enable has run, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five views from linearYinsi through mineBindWechatTv all share onViewClicked. The passed
    // view v is the only thing telling the handler which one was clicked.
    view = Utils.findRequiredView(source, R.id.linear_yonghu, "field 'linearYonghu' and method 'onViewClicked'");
    target.linearYonghu = Utils.castView(view, R.id.linear_yonghu, "field 'linearYonghu'", LinearLayout.class);
    linearYonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zhuxiao, "field 'linearZhuxiao' and method 'onViewClicked'");
    target.linearZhuxiao = Utils.castView(view, R.id.linear_zhuxiao, "field 'linearZhuxiao'", LinearLayout.class);
    linearZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_version, "field 'linearVersion' and method 'onViewClicked'");
    target.linearVersion = Utils.castView(view, R.id.linear_version, "field 'linearVersion'", LinearLayout.class);
    linearVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // aSwitch and the other plain lookups get no listener, so unbind only nulls their fragment
    // fields.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'aSwitch'", Switch.class);
    // rootView is typed as ViewGroup, so any layout class found at flowme_rootview passes the
    // cast.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.flowme_rootview, "field 'rootView'", ViewGroup.class);
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'tvMineId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv' and method 'onViewClicked'");
    target.mineBindWechatTv = Utils.castView(view, R.id.mine_bind_wechat_tv, "field 'mineBindWechatTv'", TextView.class);
    mineBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearNotification = Utils.findRequiredViewAsType(source, R.id.linear_notification, "field 'linearNotification'", LinearLayout.class);
    // The four withdraw views route to onClickWithDrawn instead of onViewClicked, again passing
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.withdraw_0_3_ll, "field 'withdraw03Ll' and method 'onClickWithDrawn'");
    // Unlike the other three withdraw views, this one must be a RelativeLayout in the layout. A
    // LinearLayout at this id would make castView throw.
    target.withdraw03Ll = Utils.castView(view, R.id.withdraw_0_3_ll, "field 'withdraw03Ll'", RelativeLayout.class);
    withdraw03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithDrawn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_25_ll, "field 'withdraw25Ll' and method 'onClickWithDrawn'");
    target.withdraw25Ll = Utils.castView(view, R.id.withdraw_25_ll, "field 'withdraw25Ll'", LinearLayout.class);
    withdraw25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithDrawn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_30_ll, "field 'withdraw30Ll' and method 'onClickWithDrawn'");
    target.withdraw30Ll = Utils.castView(view, R.id.withdraw_30_ll, "field 'withdraw30Ll'", LinearLayout.class);
    withdraw30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithDrawn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_50_ll, "field 'withdraw50Ll' and method 'onClickWithDrawn'");
    target.withdraw50Ll = Utils.castView(view, R.id.withdraw_50_ll, "field 'withdraw50Ll'", LinearLayout.class);
    withdraw50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWithDrawn(v);
      }
    });
    target.tv0_3View = Utils.findRequiredViewAsType(source, R.id.tv_0_3, "field 'tv0_3View'", TextView.class);
    target.linearSaveBytes = Utils.findRequiredViewAsType(source, R.id.linear_save_bytes, "field 'linearSaveBytes'", LinearLayout.class);
    target.tvGoWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_go_withdraw, "field 'tvGoWithdraw'", TextView.class);
    target.clCashRoot = Utils.findRequiredViewAsType(source, R.id.cl_cash_root, "field 'clCashRoot'", ConstraintLayout.class);
    target.imgFlowHead = Utils.findRequiredViewAsType(source, R.id.img_flow_head, "field 'imgFlowHead'", ImageView.class);
    target.mineCurrentCoinTv = Utils.findRequiredViewAsType(source, R.id.mine_current_coin_tv, "field 'mineCurrentCoinTv'", TextView.class);
    target.mineCurrentCashTv = Utils.findRequiredViewAsType(source, R.id.mine_current_cash_tv, "field 'mineCurrentCashTv'", TextView.class);
    target.clCoinRoot = Utils.findRequiredViewAsType(source, R.id.cl_coin_root, "field 'clCoinRoot'", ConstraintLayout.class);
    target.adContainerTxt = Utils.findRequiredViewAsType(source, R.id.ad_container_txt, "field 'adContainerTxt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowMeFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, the binding counts as used.
    this.target = null;

    // Nulls each fragment view field so the fragment no longer holds views from the old layout.
    target.tvSaveBytes = null;
    target.tvSaveDay = null;
    target.linearYinsi = null;
    target.linearYonghu = null;
    target.linearZhuxiao = null;
    target.tvVersion = null;
    target.linearVersion = null;
    target.aSwitch = null;
    target.rootView = null;
    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvMineId = null;
    target.mineBindWechatTv = null;
    target.linearNotification = null;
    target.withdraw03Ll = null;
    target.withdraw25Ll = null;
    target.withdraw30Ll = null;
    target.withdraw50Ll = null;
    target.tv0_3View = null;
    target.linearSaveBytes = null;
    target.tvGoWithdraw = null;
    target.clCashRoot = null;
    target.imgFlowHead = null;
    target.mineCurrentCoinTv = null;
    target.mineCurrentCashTv = null;
    target.clCoinRoot = null;
    target.adContainerTxt = null;

    // Listeners are removed through the stored untyped references, since the matching fragment
    // fields were nulled just above.
    linearYinsiView.setOnClickListener(null);
    linearYinsiView = null;
    linearYonghuView.setOnClickListener(null);
    linearYonghuView = null;
    linearZhuxiaoView.setOnClickListener(null);
    linearZhuxiaoView = null;
    linearVersionView.setOnClickListener(null);
    linearVersionView = null;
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
  }
}
