/*
 * Wires FeatureGuideActivity's views and its button to the activity, in ButterKnife's generated
 * binding form. The constructor looks up each view by id, stores it in the activity's fields and
 * attaches a debounced click listener that calls onCleanClick. unbind() reverses this once,
 * clearing the fields and the listener.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;

public class FeatureGuideActivity_ViewBinding implements Unbinder {
    public FeatureGuideActivity target;

    public View tvSureView;

    @UiThread
    public FeatureGuideActivity_ViewBinding(FeatureGuideActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeatureGuideActivity_ViewBinding(final FeatureGuideActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", LinearLayout.class);
        target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.boost_info_container, "field 'mInfoContainer'", RelativeLayout.class);
        target.mIcYes = Utils.findRequiredViewAsType(source, R.id.ic_yes, "field 'mIcYes'", LottieAnimationView.class);
        target.mScanResult = Utils.findRequiredViewAsType(source, R.id.scan_result, "field 'mScanResult'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.linContent, "field 'linContent'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.ic_content = Utils.findRequiredViewAsType(source, R.id.ic_content, "field 'ic_content'", ImageView.class);
        target.ic_logo = Utils.findRequiredViewAsType(source, R.id.ic_logo, "field 'ic_logo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSure, "method 'onCleanClick'");
        tvSureView = view;
        // The debouncing listener drops taps that arrive before the previous click is handled, so
        // onCleanClick does not start the lock or settings flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCleanClick(p0);
            }
        });    }

    @Override
    @CallSuper
    public void unbind() {
        FeatureGuideActivity target = this.target;
        // A second unbind fails fast, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootContainer = null;
        target.mInfoContainer = null;
        target.mIcYes = null;
        target.mScanResult = null;
        target.mToolbar = null;
        target.linContent = null;
        target.rlContent = null;
        target.ic_content = null;
        target.ic_logo = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        // Removing the listener stops a late click from reaching an activity whose views were
        // cleared.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
