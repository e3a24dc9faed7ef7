package com.torsavio.security.clean.ui.clipboardmanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class ClipboardSettingActivity_ViewBinding implements Unbinder {
  public ClipboardSettingActivity target;

  @UiThread
  public ClipboardSettingActivity_ViewBinding(ClipboardSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipboardSettingActivity_ViewBinding(ClipboardSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_clipboardEnableText = Utils.findRequiredViewAsType(source, R.id.tv_clipboard_enable_text, "field 'tv_clipboardEnableText'", TextView.class);
    target.clipboard_switch = Utils.findRequiredViewAsType(source, R.id.clipboard_toggle, "field 'clipboard_switch'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipboardSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_clipboardEnableText = null;
    target.clipboard_switch = null;
  }
}
