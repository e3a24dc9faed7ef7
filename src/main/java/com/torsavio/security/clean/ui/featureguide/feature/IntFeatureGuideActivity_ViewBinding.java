/*
 * Binds IntFeatureGuideActivity's views and its two buttons, in ButterKnife's generated form. The
 * constructor stores each view in the activity's fields and gives the confirm and close buttons
 * debounced listeners that call onCleanClick and onCloseClick. unbind() clears the fields and both
 * listeners and can run only once.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class IntFeatureGuideActivity_ViewBinding implements Unbinder {
    public IntFeatureGuideActivity target;

    public View tvSureView;
    public View closeBtnView;

    @UiThread
    public IntFeatureGuideActivity_ViewBinding(IntFeatureGuideActivity target) {
        // Looks up the views under the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntFeatureGuideActivity_ViewBinding(final IntFeatureGuideActivity target, View source) {
        this.target = target;

        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        target.rlApps = Utils.findRequiredViewAsType(source, R.id.rlApps, "field 'rlApps'", RecyclerView.class);
        // The ic_content id is bound as a LottieAnimationView here, so the layout must declare
        // that type or the lookup throws.
        target.laContent = Utils.findRequiredViewAsType(source, R.id.ic_content, "field 'laContent'", LottieAnimationView.class);
        View view;
        // The confirm button is both a field and a click target, so it is found once and then cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onCleanClick'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The close button is only a click target and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick(p0);
            }
        });    }

    @Override
    @CallSuper
    public void unbind() {
        IntFeatureGuideActivity target = this.target;
        // Calling unbind twice throws instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubTitle = null;
        target.rlApps = null;
        target.laContent = null;
        target.tvSure = null;
        target.tvTitle = null;
        // Both listeners are removed so no click reaches the activity after its views are cleared.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
