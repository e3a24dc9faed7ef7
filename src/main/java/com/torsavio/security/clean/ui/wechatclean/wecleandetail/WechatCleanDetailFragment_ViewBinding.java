/*
 * Binds a WechatCleanDetailFragment's recycler view, clean button and select-all checkbox from a
 * source view, and sends debounced clean-button clicks to onCleanClick. Only the clean button gets
 * a listener, so it is the one view this binding keeps. unbind nulls the three fields and detaches
 * that listener, and it throws if called a second time.
 */
package com.torsavio.security.clean.ui.wechatclean.wecleandetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WechatCleanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null value to reject a repeated call.
   */
  public WechatCleanDetailFragment target;

  public View doJunkCleanView;

  @UiThread
  public WechatCleanDetailFragment_ViewBinding(final WechatCleanDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A missing do_junk_clean id throws here, and the message names both the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.do_junk_clean, "field 'mJunkCleanBtn' and method 'onCleanClick'");
    target.mJunkCleanBtn = Utils.castView(view, R.id.do_junk_clean, "field 'mJunkCleanBtn'", TextView.class);
    doJunkCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCleanClick(v);
      }
    });
    // The checkbox is only bound, with no listener, so unbind clears the field and does not need a
    // separate reference for it.
    target.cbChooseAll = Utils.findRequiredViewAsType(source, R.id.cbChooseAll, "field 'cbChooseAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatCleanDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mJunkCleanBtn = null;
    target.cbChooseAll = null;

    // The clean button's listener is dropped through the kept reference, so the view no longer
    // points back at the fragment's handler.
    doJunkCleanView.setOnClickListener(null);
    doJunkCleanView = null;
  }
}
