/*
 * Binds the activity's view fields to views found by id under a source view, and routes clicks on
 * the back and close views to onViewClicked. unbind clears every field and listener; calling it a
 * second time throws because target is already null.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.stream.save.support.tool.R;
import com.github.mikephil.charting.charts.BarChart;

public class BytesDetailActivity_ViewBinding implements Unbinder
{
    public BytesDetailActivity target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    public View backIvView;
    public View tvCloseAppView;

    @UiThread
    public BytesDetailActivity_ViewBinding(BytesDetailActivity target)
    {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BytesDetailActivity_ViewBinding(final BytesDetailActivity target, View source)
    {
        this.target = target;

        // Required lookups fail with an exception naming the field when a view with that id is
        // missing or has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhoneFlow = Utils.findRequiredViewAsType(source, R.id.tv_phone_flow, "field 'tvPhoneFlow'", TextView.class);
        target.tvWifiFlow = Utils.findRequiredViewAsType(source, R.id.tv_wifi_flow, "field 'tvWifiFlow'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The ButterKnife debouncing listener drops clicks that follow too closely, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);
        target.phoneProgressBar = Utils.findRequiredViewAsType(source, R.id.phone_progress, "field 'phoneProgressBar'", ProgressBar.class);
        target.wifiProgressBar = Utils.findRequiredViewAsType(source, R.id.wifi_progress, "field 'wifiProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_close_app, "field 'tvCloseApp' and method 'onViewClicked'");
        target.tvCloseApp = Utils.castView(view, R.id.tv_close_app, "field 'tvCloseApp'", TextView.class);
        tvCloseAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        target.detailRefresh = Utils.findRequiredViewAsType(source, R.id.detail_refresh, "field 'detailRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BytesDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails at the check above.
        this.target = null;

        target.tvName = null;
        target.tvPhoneFlow = null;
        target.tvWifiFlow = null;
        target.backIv = null;
        target.chart = null;
        target.phoneProgressBar = null;
        target.wifiProgressBar = null;
        target.tvCloseApp = null;
        target.tvRefreshTime = null;
        target.detailRefresh = null;

        // Removing the listeners stops these views from holding on to the activity through the
        // click callbacks.
        backIvView.setOnClickListener(null);
        backIvView = null;
        tvCloseAppView.setOnClickListener(null);
        tvCloseAppView = null;
    }
}
