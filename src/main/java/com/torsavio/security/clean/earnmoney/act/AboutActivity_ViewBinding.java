/*
 * Injects the About screen's three views into the activity's fields and wires the back image to
 * onBackIvClicked, which the activity uses to finish. unbind clears those fields and the back
 * listener, and may be called only once.
 */
package com.torsavio.security.clean.earnmoney.act;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity target;

    /**
     * Kept only so unbind can remove the back button's listener; the back view itself is not
     * stored on the activity.
     */
    public View backIvView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity activity, View source) {
        this.target = activity;

        activity.aboutVersionLayout = Utils.findRequiredViewAsType(source, R.id.about_version_rl, "field 'aboutVersionLayout'", ViewGroup.class);
        activity.aboutVersionTv = Utils.findRequiredViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
        activity.aboutExtInfoTv = Utils.findRequiredViewAsType(source, R.id.about_ext_info_tv, "field 'aboutExtInfoTv'", TextView.class);

        View view;
        // Throws if the layout has no back_iv; the description names the bound method in that
        // error.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackIvClicked'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBackIvClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aboutVersionLayout = null;
        target.aboutVersionTv = null;
        target.aboutExtInfoTv = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
