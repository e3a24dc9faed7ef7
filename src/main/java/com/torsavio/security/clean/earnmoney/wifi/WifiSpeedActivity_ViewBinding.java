/*
 * Wires WifiSpeedActivity's Lottie view, its three progress images and the close button's click
 * handler, and undoes that wiring in unbind. The one-argument constructor delegates with the
 * window's decor view as the root to search. unbind works once; a second call throws because
 * target is already null.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class WifiSpeedActivity_ViewBinding implements Unbinder {
  public WifiSpeedActivity target;

  /**
   * Kept so unbind can detach the click listener set on the close button.
   */
  public View closeIvView;

  @UiThread
  public WifiSpeedActivity_ViewBinding(WifiSpeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiSpeedActivity_ViewBinding(final WifiSpeedActivity target, View source) {
    this.target = target;

    View view;
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'viewClick'");
    closeIvView = view;
    // The debouncing listener forwards clicks to viewClick and ignores repeat clicks that arrive
    // too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // Images are stored in id order, so indices 0 to 2 in the activity map to progress_1_iv
    // through progress_3_iv; each lookup is required, so all three must exist.
    target.progressIvArray = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.progress_1_iv, "field 'progressIvArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.progress_2_iv, "field 'progressIvArray'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.progress_3_iv, "field 'progressIvArray'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSpeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieView = null;
    target.progressIvArray = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
