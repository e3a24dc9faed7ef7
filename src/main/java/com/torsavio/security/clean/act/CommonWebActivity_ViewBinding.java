/*
 * Finds CommonWebActivity's title text, WebView and back image under a root view and writes them
 * into the activity's public fields. It also attaches a debounced click listener to the back image
 * that calls onViewClicked. unbind nulls those fields, detaches the listener and throws if called
 * a second time.
 */
package com.torsavio.security.clean.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  public CommonWebActivity target;

  public View view7f0a016f;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.commonWebNavTitleText = Utils.findRequiredViewAsType(source, R.id.common_web_nav_title_text, "field 'commonWebNavTitleText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.common_web_webview, "field 'webView'", WebView.class);
    // A single lookup serves both the back field and the click target. The view is kept in
    // view7f0a016f so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.common_web_nav_back_img, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.common_web_nav_back_img, "field 'back'", ImageView.class);
    view7f0a016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // target is nulled at the first unbind, so a repeat call throws here and the fields are not
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebNavTitleText = null;
    target.webView = null;
    target.back = null;

    view7f0a016f.setOnClickListener(null);
    view7f0a016f = null;
  }
}
