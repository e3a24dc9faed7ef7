/*
 * Looks up the result page's views in a view tree and stores them into the activity's fields. It
 * also routes clicks on the close button to the activity's onClick. unbind reverses all of this,
 * once.
 */
package com.torsavio.security.clean.ui.cleanresult;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

/**
 * Binds the result page's views and sends clicks on close_btn to onClick (what ButterKnife's
 * processor makes from the activity's @BindView and @OnClick).
 */
public class CleanResultActivity_ViewBinding implements Unbinder {
  public CleanResultActivity target;

  public View closeBtnView;

  @UiThread
  public CleanResultActivity_ViewBinding(CleanResultActivity target) {
    // With only the activity given, the window's decor view is the tree searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanResultActivity_ViewBinding(final CleanResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", LinearLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ads, "field 'mAdContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIcYes = Utils.findRequiredViewAsType(source, R.id.ic_yes, "field 'mIcYes'", LottieAnimationView.class);
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.boost_info_container, "field 'mInfoContainer'", RelativeLayout.class);
    target.mScanResult = Utils.findRequiredViewAsType(source, R.id.scan_result, "field 'mScanResult'", TextView.class);
    // The close button is looked up once and serves both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'onClick'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", ImageView.class);
    // Kept so unbind can remove the listener after the target reference is cleared.
    closeBtnView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flWrapper = Utils.findRequiredViewAsType(source, R.id.flWrapper, "field 'flWrapper'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanResultActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding these views after unbinding.
    target.mToolbar = null;
    target.mRootContainer = null;
    target.mAdContainer = null;
    target.mRecyclerView = null;
    target.mIcYes = null;
    target.mInfoContainer = null;
    target.mScanResult = null;
    target.close_btn = null;
    target.flWrapper = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
