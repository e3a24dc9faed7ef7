/*
 * Binds the activity's toolbar, recycler view and message text view from a view tree into its
 * public fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the source. findRequiredViewAsType fails when an id is missing or has a different
 * view type.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class RTPShowPassActivity_ViewBinding implements Unbinder {
  public RTPShowPassActivity target;

  @UiThread
  public RTPShowPassActivity_ViewBinding(RTPShowPassActivity target) {
    // The decor view holds the content set by setContentView, so this constructor only works after
    // the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RTPShowPassActivity_ViewBinding(RTPShowPassActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, androidx.legacy.preference.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_rtpShowPassMsg = Utils.findRequiredViewAsType(source, R.id.tv_rtp_show_pass_msg, "field 'tv_rtpShowPassMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTPShowPassActivity target = this.target;
    // unbind may run once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tv_rtpShowPassMsg = null;
  }
}
