/*
 * Wires the dialog's views by id into its public fields and routes both clickable views to
 * onViewClicked; ButterKnife uses this class when bind is called with the dialog and its root
 * view. Each lookup is required, so a layout missing any of these ids fails at binding time. The
 * two clickable views are kept so that unbind can detach their listeners after nulling the
 * target's fields.
 */
package com.torsavio.security.clean.earnmoney.idiom.award;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class IdiomAwardDialog_ViewBinding implements Unbinder {
  public IdiomAwardDialog target;

  public View viewBtnContinueGame;

  public View viewIcCloseBtn;

  @UiThread
  public IdiomAwardDialog_ViewBinding(IdiomAwardDialog target) {
    // Without an explicit root view, the dialog window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdiomAwardDialog_ViewBinding(final IdiomAwardDialog target, View source) {
    this.target = target;

    View view;
    target.dailyGetNote = Utils.findRequiredViewAsType(source, R.id.daily_get_note, "field 'dailyGetNote'", TextView.class);
    target.prDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.pr_day_day_withdraw, "field 'prDayDayWithdraw'", ProgressBar.class);
    target.tvDayDayWithdrawProgress = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw_progress, "field 'tvDayDayWithdrawProgress'", TextView.class);
    target.tvDayDayWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_day_day_withdraw, "field 'tvDayDayWithdraw'", TextView.class);
    target.ivDayDayWithdrawRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_day_day_withdraw_red_packet, "field 'ivDayDayWithdrawRedPacket'", ImageView.class);
    // The view is looked up once and then cast, because it serves both as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_continue_game, "field 'btnContinueGame' and method 'onViewClicked'");
    target.btnContinueGame = Utils.castView(view, R.id.btn_continue_game, "field 'btnContinueGame'", TextView.class);
    viewBtnContinueGame = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContainer = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'ivContainer'", ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.ic_close_btn, "field 'closeBtn'", ImageView.class);
    viewIcCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomAwardDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyGetNote = null;
    target.prDayDayWithdraw = null;
    target.tvDayDayWithdrawProgress = null;
    target.tvDayDayWithdraw = null;
    target.ivDayDayWithdrawRedPacket = null;
    target.btnContinueGame = null;
    target.ivContainer = null;
    target.adContainer = null;
    target.closeBtn = null;

    // Listeners are detached so the views no longer hold a reference back to the dialog.
    viewBtnContinueGame.setOnClickListener(null);
    viewBtnContinueGame = null;
    viewIcCloseBtn.setOnClickListener(null);
    viewIcCloseBtn = null;
  }
}
