/*
 * Finds the sign-result screen's views in a root view, stores them in the activity's fields and
 * routes clicks on the close image and the go text to the activity's one onClick handler, which
 * must tell them apart by the view passed in. The one-argument constructor searches the window's
 * decor view, so the layout must be set first.
 */
package com.torsavio.security.clean.acts.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class SignResultActivity_ViewBinding implements Unbinder {

  public SignResultActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the next field.
   */
  public View imgRedPackageCloseView;
  public View tvRedPackageGoView;

  @UiThread
  public SignResultActivity_ViewBinding(SignResultActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignResultActivity_ViewBinding(final SignResultActivity activity, View source) {
    this.target = activity;

    View view;
    // Throws if the layout lacks this id; the description text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_red_package_close, "field 'imgRedPackageClose' and method 'onClick'");
    activity.imgRedPackageClose = Utils.castView(view, R.id.img_red_package_close, "field 'imgRedPackageClose'", ImageView.class);
    imgRedPackageCloseView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_package_go, "field 'tvRedPackageGo' and method 'onClick'");
    activity.tvRedPackageGo = Utils.castView(view, R.id.tv_red_package_go, "field 'tvRedPackageGo'", TextView.class);
    tvRedPackageGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    activity.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_text, "field 'rewardText'", TextView.class);
    activity.rmbView = Utils.findRequiredViewAsType(source, R.id.rmb_view, "field 'rmbView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignResultActivity target = this.target;
    // A second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRedPackageClose = null;
    target.tvRedPackageGo = null;
    target.adContainer = null;
    target.rewardText = null;
    target.rmbView = null;

    imgRedPackageCloseView.setOnClickListener(null);
    imgRedPackageCloseView = null;
    tvRedPackageGoView.setOnClickListener(null);
    tvRedPackageGoView = null;
  }
}
