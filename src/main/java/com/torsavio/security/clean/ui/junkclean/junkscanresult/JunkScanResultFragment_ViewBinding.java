/*
 * Butter Knife binding for JunkScanResultFragment. The constructor finds six required views,
 * throwing if any id is absent, and stores them in the fragment's fields. It also wires the clean
 * button's click to onCleanClick. The button view is kept in doJunkCleanView so unbind can detach
 * the listener after nulling the fragment's fields.
 */
package com.torsavio.security.clean.ui.junkclean.junkscanresult;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class JunkScanResultFragment_ViewBinding implements Unbinder {
  public JunkScanResultFragment target;

  /**
   * Held only so unbind can remove the click listener installed in the constructor.
   */
  public View doJunkCleanView;

  @UiThread
  public JunkScanResultFragment_ViewBinding(final JunkScanResultFragment target, View source) {
    this.target = target;

    View view;
    target.mJunkSizeTextView = Utils.findRequiredViewAsType(source, R.id.header_junk_size, "field 'mJunkSizeTextView'", TextView.class);
    target.mJunkSizeUnitTextView = Utils.findRequiredViewAsType(source, R.id.header_junk_size_unit, "field 'mJunkSizeUnitTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped first because it serves both as the field and as the click
    // target, then cast for the field.
    view = Utils.findRequiredView(source, R.id.do_junk_clean, "field 'mJunkCleanBtn' and method 'onCleanClick'");
    target.mJunkCleanBtn = Utils.castView(view, R.id.do_junk_clean, "field 'mJunkCleanBtn'", TextView.class);
    doJunkCleanView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so one tap starts one clean.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCleanClick(clickedView);
      }
    });
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_info_container, "field 'mHeaderContainer'", RelativeLayout.class);
    target.mCleanAnim = Utils.findRequiredViewAsType(source, R.id.clean_anim, "field 'mCleanAnim'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JunkScanResultFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJunkSizeTextView = null;
    target.mJunkSizeUnitTextView = null;
    target.mRecyclerView = null;
    target.mJunkCleanBtn = null;
    target.mHeaderContainer = null;
    target.mCleanAnim = null;

    // Removing the listener stops the button from calling into the fragment after unbinding.
    doJunkCleanView.setOnClickListener(null);
    doJunkCleanView = null;
  }
}
