/*
 * Connects BoostSceneResultActivity to its layout: the constructor fills the three view fields and
 * routes clicks on the close icon to viewClick, and unbind undoes both. It holds the activity and
 * the close view until unbind clears them.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class BoostSceneResultActivity_ViewBinding implements Unbinder {
  public BoostSceneResultActivity target;

  public View viewCloseIv;

  @UiThread
  public BoostSceneResultActivity_ViewBinding(BoostSceneResultActivity target) {
    // With no root given, views are looked up from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoostSceneResultActivity_ViewBinding(final BoostSceneResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not of the given class; the string names the field
    // in that error.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.speedNumTv = Utils.findRequiredViewAsType(source, R.id.speed_num_tv, "field 'speedNumTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    viewCloseIv = view;
    // The debouncing listener drops fast repeat taps before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostSceneResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.speedNumTv = null;
    target.tipTv = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
