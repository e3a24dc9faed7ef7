/*
 * Binds a WechatCleanFragment's fields to views found under a source view and sends clicks on the
 * clean button and the ad close view to the fragment's onCleanClick and onViewClick. The
 * constructor looks up each required view, which throws if an id is missing or has the wrong type.
 * It keeps the two clickable views in its own fields so unbind can later detach their listeners.
 * unbind may run only once, since a second call finds target null and throws.
 */
package com.torsavio.security.clean.ui.wechatclean.wecleanclean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WechatCleanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, so it also serves as the
   * already-unbound flag.
   */
  public WechatCleanFragment target;

  /**
   * Held apart from target.mDoClean because unbind nulls the fragment's fields before it removes
   * this view's listener.
   */
  public View doJunkCleanView;

  public View adCloseView;

  @UiThread
  public WechatCleanFragment_ViewBinding(final WechatCleanFragment target, View source) {
    this.target = target;

    View view;
    target.mJunkSizeTextView = Utils.findRequiredViewAsType(source, R.id.junk_size, "field 'mJunkSizeTextView'", TextView.class);
    target.mJunkSizeUnitTextView = Utils.findRequiredViewAsType(source, R.id.junk_size_unit, "field 'mJunkSizeUnitTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup feeds both the field and the listener, and the description names both so a
    // missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.do_junk_clean, "field 'mDoClean' and method 'onCleanClick'");
    target.mDoClean = Utils.castView(view, R.id.do_junk_clean, "field 'mDoClean'", TextView.class);
    doJunkCleanView = view;
    // The debouncing listener suppresses rapid repeated taps, so a burst of clicks reaches
    // onCleanClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick(v);
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ads, "field 'mAdContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ad_close, "field 'mAdClose' and method 'onViewClick'");
    // Stored as a plain View, so unlike mDoClean it needs no cast.
    target.mAdClose = view;
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatCleanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJunkSizeTextView = null;
    target.mJunkSizeUnitTextView = null;
    target.mRecyclerView = null;
    target.mDoClean = null;
    target.mAdContainer = null;
    target.mAdClose = null;

    // Listeners are removed through this binding's own references, because the target's fields are
    // already null at this point.
    doJunkCleanView.setOnClickListener(null);
    doJunkCleanView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
  }
}
