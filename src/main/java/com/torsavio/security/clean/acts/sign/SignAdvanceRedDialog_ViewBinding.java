/*
 * Binds btnOpen for SignAdvanceRedDialog from the view with id btn_open, searching the window's
 * decor view when no source view is given. unbind sets the field and target to null, so calling it
 * twice throws IllegalStateException.
 */
package com.torsavio.security.clean.acts.sign;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class SignAdvanceRedDialog_ViewBinding implements Unbinder {
  public SignAdvanceRedDialog target;

  @UiThread
  public SignAdvanceRedDialog_ViewBinding(SignAdvanceRedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignAdvanceRedDialog_ViewBinding(SignAdvanceRedDialog target, View source) {
    this.target = target;

    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdvanceRedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpen = null;
  }
}
