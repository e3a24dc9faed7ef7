/*
 * Fills MessageDialog's four view fields from its layout by resource id and clears them again in
 * unbind. It attaches no listeners, because MessageDialog sets its own click handlers after
 * binding.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

/** @noinspection ALL */
public class MessageDialog_ViewBinding implements Unbinder {
  public MessageDialog target;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has a
    // different type, naming the field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.alert_message_title_text, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.alert_message_content_text, "field 'contentText'", TextView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.alert_message_done_btn, "field 'doneBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.alert_message_cancel_btn, "field 'cancelBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // A binding can be unbound only once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.doneBtn = null;
    target.cancelBtn = null;
  }
}
