/*
 * Injects the four views of the withdrawal screen into the activity's fields from a root view, the
 * window's decor view by default, and clears them again in unbind. No click listeners are bound
 * here; the activity sets its own on the bottom image.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class Benefit_3Activity_ViewBinding implements Unbinder {

  public Benefit_3Activity target;

  @UiThread
  public Benefit_3Activity_ViewBinding(Benefit_3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Benefit_3Activity_ViewBinding(Benefit_3Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", LinearLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'adContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Benefit_3Activity target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivBottom = null;
    target.progressBar = null;
    target.adContainer = null;
  }
}
