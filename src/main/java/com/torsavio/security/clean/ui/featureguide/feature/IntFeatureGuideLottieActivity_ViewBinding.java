/*
 * Binds the activity's views for ButterKnife: it finds each required view, stores it in the
 * matching activity field and routes the sure and close buttons to onCleanClick and onCloseClick.
 * The one-argument constructor searches from the window's decor view, so it must run after
 * setContentView. A missing or wrongly typed view makes the lookup throw. unbind clears the fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class IntFeatureGuideLottieActivity_ViewBinding implements Unbinder {
  public IntFeatureGuideLottieActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  public View sureView;
  public View closeView;

  @UiThread
  public IntFeatureGuideLottieActivity_ViewBinding(IntFeatureGuideLottieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntFeatureGuideLottieActivity_ViewBinding(final IntFeatureGuideLottieActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onCleanClick'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled, so one rapid double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick(v);
      }
    });
    target.laContent = Utils.findRequiredViewAsType(source, R.id.ic_content, "field 'laContent'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntFeatureGuideLottieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing anything makes a repeated unbind fail at the check above
    // instead of touching cleared fields.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSure = null;
    target.laContent = null;

    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
