/*
 * Fills SignRedPacketDialog's four view fields by id from a root view, by default the dialog's
 * decor view, and clears them again. unbind nulls the fields and drops the stored target, so it
 * can run only once.
 */
package com.torsavio.security.clean.acts.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class SignRedPacketDialog_ViewBinding implements Unbinder {
  public SignRedPacketDialog target;

  @UiThread
  public SignRedPacketDialog_ViewBinding(SignRedPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRedPacketDialog_ViewBinding(SignRedPacketDialog target, View source) {
    this.target = target;

    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", ImageView.class);
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'signTitle'", TextView.class);
    target.bonusCoin = Utils.findRequiredViewAsType(source, R.id.bonus_coin, "field 'bonusCoin'", TextView.class);
    // The close button is looked up as a plain View, with no cast, matching the field's type.
    target.closeBtn = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRedPacketDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpen = null;
    target.signTitle = null;
    target.bonusCoin = null;
    target.closeBtn = null;
  }
}
