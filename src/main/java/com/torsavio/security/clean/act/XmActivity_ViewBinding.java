/*
 * Binds actWebView for XmActivity from the view with id web_view, searching the window's decor
 * view when no source view is given. unbind clears both the field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.torsavio.security.clean.act;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class XmActivity_ViewBinding implements Unbinder {
  public XmActivity target;

  @UiThread
  public XmActivity_ViewBinding(XmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XmActivity_ViewBinding(XmActivity target, View source) {
    this.target = target;

    target.actWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'actWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actWebView = null;
  }
}
