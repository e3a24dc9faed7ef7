/*
 * Finds the view with id container under a root view, by default the decor view, and assigns it to
 * splashAdContainer as a ViewGroup. unbind nulls that field along with its reference to the
 * activity.
 */
package com.torsavio.security.clean.act;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  public SplashAdActivity target;

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdActivity_ViewBinding(SplashAdActivity target, View source) {
    this.target = target;

    // A required lookup, so binding fails if no view with that id exists or it is not a ViewGroup.
    target.splashAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'splashAdContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAdActivity target = this.target;
    // target is nulled at the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashAdContainer = null;
  }
}
