/*
 * Binds NotificationGuideActivity's four view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it finds the views
 * only after setContentView has run.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class NotificationGuideActivity_ViewBinding implements Unbinder {
    public NotificationGuideActivity target;

    @UiThread
    public NotificationGuideActivity_ViewBinding(NotificationGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationGuideActivity_ViewBinding(NotificationGuideActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, and the
        // exception message names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.allowBtn = Utils.findRequiredViewAsType(source, R.id.btn_enable, "field 'allowBtn'", Button.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.notification_guide_anim, "field 'animationView'", LottieAnimationView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first call.
        NotificationGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.allowBtn = null;
        target.animationView = null;
        target.tvResult = null;
    }
}
