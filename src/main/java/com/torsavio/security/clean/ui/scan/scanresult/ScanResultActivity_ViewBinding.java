/*
 * Looks up the scan result screen's views in a root view, stores them in the activity's fields,
 * and clears them again on unbind. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which throw with the quoted field name if the id is missing or the view
 * has the wrong class. The close button also gets a debounced click listener that forwards to the
 * activity's onViewClick. The binding keeps its own reference to that view so unbind can still
 * detach the listener after the activity's field is nulled.
 */
package com.torsavio.security.clean.ui.scan.scanresult;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  public ScanResultActivity target;

  public View viewCloseBtn;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Searches the window's decor view, so this form only works after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id comes from the androidx.legacy.preference R class rather than the app's R, so the
    // layout has to use that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Kept as a plain View, so no class check is made on the header.
    target.headerContainer = Utils.findRequiredView(source, R.id.ll_header, "field 'headerContainer'");
    target.iv_resultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'iv_resultIcon'", ImageView.class);
    target.tv_scan_status = Utils.findRequiredViewAsType(source, R.id.tv_scan_status, "field 'tv_scan_status'", TextView.class);
    target.tv_scan_issues = Utils.findRequiredViewAsType(source, R.id.tv_scan_issues, "field 'tv_scan_issues'", TextView.class);
    target.bt_resolveAll = Utils.findRequiredViewAsType(source, R.id.bt_resolve_all, "field 'bt_resolveAll'", Button.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.result_status, "field 'tvResultStatus'", TextView.class);
    // One view fills two roles: it is stored in the activity's adClose field and it is the click
    // target for onViewClick.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'adClose' and method 'onViewClick'");
    target.adClose = view;
    viewCloseBtn = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a quick
    // double tap reaches onViewClick only once.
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
    ScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.headerContainer = null;
    target.iv_resultIcon = null;
    target.tv_scan_status = null;
    target.tv_scan_issues = null;
    target.bt_resolveAll = null;
    target.adContainer = null;
    target.tvResultStatus = null;
    target.adClose = null;

    // Uses the binding's own reference because target.adClose was already set to null above.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
