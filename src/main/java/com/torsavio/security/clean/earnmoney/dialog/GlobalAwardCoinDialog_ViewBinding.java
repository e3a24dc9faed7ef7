/*
 * Connects a GlobalAwardCoinDialog to its layout. The constructor looks up twelve views by
 * resource id and stores each one in a field of the dialog. It also routes clicks on the bottom
 * close button to the dialog's ViewClick method. unbind reverses all of this, clearing those
 * fields and the close button's listener, and may be called only once per binding.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

/** @noinspection ALL */
public class GlobalAwardCoinDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public GlobalAwardCoinDialog target;

  /**
   * Kept apart from the dialog's bottomCloseBtn field because unbind clears that field before it
   * removes the click listener through this reference.
   */
  public View bottomCloseBtnView;

  @UiThread
  public GlobalAwardCoinDialog_ViewBinding(GlobalAwardCoinDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlobalAwardCoinDialog_ViewBinding(final GlobalAwardCoinDialog target, View source) {
    this.target = target;

    View view;
    target.headerCoinBg = Utils.findRequiredViewAsType(source, R.id.header_coin_bg, "field 'headerCoinBg'", ImageView.class);
    target.bottomCloseTimeTv = Utils.findRequiredViewAsType(source, R.id.bottom_count_down_time_tv, "field 'bottomCloseTimeTv'", TextView.class);
    // One lookup serves both the field and the click listener. findRequiredView throws
    // IllegalStateException with this description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.bottom_count_down_btn, "field 'bottomCloseBtn' and method 'ViewClick'");
    target.bottomCloseBtn = Utils.castView(view, R.id.bottom_count_down_btn, "field 'bottomCloseBtn'", ImageView.class);
    bottomCloseBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has run on the main thread, so a double tap does not run ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.bottomFlLayout = Utils.findRequiredViewAsType(source, R.id.bottom_fl_layout, "field 'bottomFlLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.award_coin_title_tv, "field 'titleTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.award_coin_content_tv, "field 'contentTextView'", TextView.class);
    target.watchAwardTv = Utils.findRequiredViewAsType(source, R.id.watch_award_video_tv, "field 'watchAwardTv'", TextView.class);
    target.watchAwardBadgeTv = Utils.findRequiredViewAsType(source, R.id.watch_award_video_tv_badge_text, "field 'watchAwardBadgeTv'", TextView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    target.coinNumberTv = Utils.findRequiredViewAsType(source, R.id.coin_number_tv, "field 'coinNumberTv'", TextView.class);
    target.cashNumberTv = Utils.findRequiredViewAsType(source, R.id.cash_number_tv, "field 'cashNumberTv'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalAwardCoinDialog target = this.target;
    // Fails fast on a second call instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCoinBg = null;
    target.bottomCloseTimeTv = null;
    target.bottomCloseBtn = null;
    target.bottomFlLayout = null;
    target.titleTextView = null;
    target.contentTextView = null;
    target.watchAwardTv = null;
    target.watchAwardBadgeTv = null;
    target.bottomAdContainer = null;
    target.coinNumberTv = null;
    target.cashNumberTv = null;
    target.headerIv = null;

    bottomCloseBtnView.setOnClickListener(null);
    bottomCloseBtnView = null;
  }
}
