/*
 * Binds AppManagerActivity's views by id into its public fields, sends clicks on the ad_close view
 * to onViewClick, and undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one searches a given root. Every lookup uses the required
 * form. A missing id or a view of the wrong type fails during construction, with the quoted field
 * name in the message.
 */
package com.torsavio.security.clean.ui.appmanager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
    public AppManagerActivity target;

    /**
     * Kept so that unbind can detach the click listener after the target's mAdClose field has been
     * cleared.
     */
    public View viewAdClose;

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.unInstallBtn = Utils.findRequiredView(source, R.id.uninstall_btn, "field 'unInstallBtn'");
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ad_banner, "field 'mAdContainer'", RelativeLayout.class);
        viewAdClose = Utils.findRequiredView(source, R.id.ad_close, "field 'mAdClose' and method 'onViewClick'");
        target.mAdClose = viewAdClose;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to
        // target.onViewClick.
        viewAdClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppManagerActivity target = this.target;
        // unbind may run only once. A second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.progressBar = null;
        target.unInstallBtn = null;
        target.mAdContainer = null;
        target.mAdClose = null;

        viewAdClose.setOnClickListener(null);
        viewAdClose = null;
    }
}
