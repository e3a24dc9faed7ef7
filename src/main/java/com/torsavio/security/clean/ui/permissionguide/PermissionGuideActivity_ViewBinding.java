/*
 * Connects PermissionGuideActivity's four text fields, two image fields and its enable and cancel
 * buttons to views found by id, and undoes all of it on unbind. Button clicks go through
 * DebouncingOnClickListener, which forwards them to onEnableClick and onCancelClicked and
 * suppresses rapid repeat clicks. The button views are kept in fields so unbind can remove their
 * listeners.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
    public PermissionGuideActivity target;

    /**
     * Kept so unbind can detach the enable button's listener.
     */
    public View enableView;

    public View cancelView;

    @UiThread
    public PermissionGuideActivity_ViewBinding(PermissionGuideActivity target) {
        // Searches the decor view, so it works only after setContentView; applyGuideContent calls
        // ButterKnife.bind right after that call.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout must contain all six views and both buttons.
        target.tv_topMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_top_msg1, "field 'tv_topMsg1'", TextView.class);
        target.tv_topMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_top_msg2, "field 'tv_topMsg2'", TextView.class);
        target.tv_bottomMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg1, "field 'tv_bottomMsg1'", TextView.class);
        target.tv_bottomMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_bottom_msg2, "field 'tv_bottomMsg2'", TextView.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
        target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);

        // The description string names the target method in the exception raised when btn_enable
        // is missing.
        View source1 = Utils.findRequiredView(source, R.id.btn_enable, "method 'onEnableClick'");
        this.enableView = source1;
        source1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEnableClick(clicked);
            }
        });

        View source2 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        this.cancelView = source2;
        source2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionGuideActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_topMsg1 = null;
        target.tv_topMsg2 = null;
        target.tv_bottomMsg1 = null;
        target.tv_bottomMsg2 = null;
        target.iv_top = null;
        target.iv_center = null;

        // Removing the listeners stops the buttons from calling into the activity after unbinding.
        enableView.setOnClickListener(null);
        this.enableView = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
