/*
 * Binds a junk-summary row onto its holder: cache and junk size labels, an item size label, three
 * separate checkboxes, a wrapper layout, two frames and an arrow. The constructor resolves all ten
 * fields from one view, and unbind nulls the same ten fields once. Any field added to the holder
 * and bound here must also be cleared in unbind.
 */
package com.torsavio.security.clean.ui.wechatclean.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class WechatCleanjunkViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  public WechatCleanjunkViewHolder target;

  @UiThread
  public WechatCleanjunkViewHolder_ViewBinding(WechatCleanjunkViewHolder target, View source) {
    this.target = target;

    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    target.mJunkSize = Utils.findRequiredViewAsType(source, R.id.junk_size, "field 'mJunkSize'", TextView.class);
    target.tvItemSize = Utils.findRequiredViewAsType(source, R.id.tvItemSize, "field 'tvItemSize'", TextView.class);
    // The layout's checkBox id is bound to the field mJunkBox. The field name and the id differ,
    // so searching for one will not find the other.
    target.mJunkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mJunkBox'", AppCompatCheckBox.class);
    // cacheCheckBox, checkBox and checkBoxTotal are distinct ids, and each is bound to its own
    // field.
    target.mCacheCheckBox = Utils.findRequiredViewAsType(source, R.id.cacheCheckBox, "field 'mCacheCheckBox'", AppCompatCheckBox.class);
    target.checkBoxTotal = Utils.findRequiredViewAsType(source, R.id.checkBoxTotal, "field 'checkBoxTotal'", AppCompatCheckBox.class);
    target.linWrapper = Utils.findRequiredViewAsType(source, R.id.linWrapper, "field 'linWrapper'", LinearLayout.class);
    // flCache and flJunk are separate frames, so the cache and junk areas each have their own
    // container.
    target.flCache = Utils.findRequiredViewAsType(source, R.id.flCache, "field 'flCache'", FrameLayout.class);
    target.flJunk = Utils.findRequiredViewAsType(source, R.id.flJunk, "field 'flJunk'", FrameLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local while this.target is cleared, so a second unbind throws
    // instead of running again.
    WechatCleanjunkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCacheSize = null;
    target.mJunkSize = null;
    target.tvItemSize = null;
    target.mJunkBox = null;
    target.mCacheCheckBox = null;
    target.checkBoxTotal = null;
    target.linWrapper = null;
    target.flCache = null;
    target.flJunk = null;
    target.mArrow = null;
  }
}
