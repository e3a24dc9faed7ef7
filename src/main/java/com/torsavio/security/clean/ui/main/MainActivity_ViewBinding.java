/*
 * Binds three MainActivity view fields to views found under a source view, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be in place when it runs.
 */
package com.torsavio.security.clean.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.main.view.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.viewPager =
        Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigation,
        "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.floatAds = Utils.findRequiredViewAsType(source, R.id.float_ads, "field 'floatAds'",
        ViewGroup.class);
  }

  @Override @CallSuper public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.viewPager = null;
    target.bottomNavigationBar = null;
    target.floatAds = null;
  }
}
