/*
 * Shows one app's network traffic. onCreate reads a package name from the "ExtraPackage" intent
 * extra, shows the app's label and, for a valid package, asks for READ_PHONE_STATE through
 * PermissionUI. Once that permission is granted, refreshFlowFor resolves the uid, fills today's
 * Wi-Fi and mobile totals with their progress bars, and builds a stacked bar chart from a list of
 * recent dates. onResume repeats that refresh while the permission is held and a package name is
 * set. The fields uid, the two percents and dateList are shared state that these refresh methods
 * write and read.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.act.PermissionUI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUidUtils;
import unnamed.ByteAxisFormatter;
import unnamed.ByteFormatUtils;
import unnamed.ByteValueFormatter;
import unnamed.DateUtils;
import unnamed.FlowMarkerView;
import unnamed.Logger2;
import unnamed.NetworkStatsUtils;
import unnamed.PermissionUtils;
import unnamed.ThreadUtils;

public class BytesDetailActivity extends _BaseActivity implements OnChartValueSelectedListener
{
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone_flow)
    public TextView tvPhoneFlow;
    @BindView(R.id.tv_wifi_flow)
    public TextView tvWifiFlow;
    @BindView(R.id.back_iv)
    public ImageView backIv;
    @BindView(R.id.bar_chart)
    public BarChart chart;
    @BindView(R.id.phone_progress)
    public ProgressBar phoneProgressBar;
    @BindView(R.id.wifi_progress)
    public ProgressBar wifiProgressBar;
    @BindView(R.id.tv_close_app)
    public TextView tvCloseApp;
    @BindView(R.id.tv_refresh_time)
    public TextView tvRefreshTime;
    @BindView(R.id.detail_refresh)
    public SwipeRefreshLayout detailRefresh;

    /**
     * Set from packageName by refreshFlowFor before either refresh method runs; until then it is
     * 0, and the stats queries use whatever value it holds.
     */
    public int uid = 0;
    /**
     * Whole percentages of today's traffic, truncated toward zero. They are only reassigned when
     * today's total is above zero, so a zero total leaves the progress bars at their previous
     * values.
     */
    public int wifiPercent = 0;
    public int phonePercent = 0;
    // 应用包名
    public String packageName = "";

    // 近一周的日期
    public List<String> dateList = new ArrayList<>();

    /**
     * Binding must come before initView, which touches tvRefreshTime and detailRefresh, and before
     * initData, which writes tvName.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bytes_detail);
        ButterKnife.bind(this);
        initView();
        setAndroidNativeLightStatusBar(true);
        initData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        runRefreshTime();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h)
    {
        // Every entry built in refreshBytesChart uses a float array, so it has stacked values; the
        // stack index picks the Wi-Fi segment (0) or the mobile segment (1).
        BarEntry entry = (BarEntry) e;
        if (entry.getYVals() != null)
            Logger2.log("turbo", "Value: " + entry.getYVals()[h.getStackIndex()]);
        else
            Logger2.log("turbo", "Value: " + entry.getY());
    }

    @Override
    public void onNothingSelected()
    {

    }

    @OnClick({R.id.back_iv, R.id.tv_close_app})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_close_app:
                showWarningPop();
                break;
            default:
                break;
        }
    }

    /**
     * Any missing intent, extras or package extra ends setup silently, and no traffic is ever
     * loaded. A null from getString is later treated as empty by runRefreshTime.
     */
    public final void initData()
    {
        Intent intent = getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        packageName = bundle.getString("ExtraPackage");
        if (packageName == null)
            return;
        try
        {
            // A missing package is only logged: tvName keeps its layout text and the method still
            // goes on to the validity check.
            tvName.setText(getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA)));
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Only packages that AppUidUtils accepts get a permission request, and the request is what
        // leads to the first traffic load.
        if (!AppUidUtils.isValidPackage(this, packageName))
        {
            return;
        }

        // 对选中的应用申请权限
        requestReadPhoneStatePermissionFor(packageName);
    }

    /**
     * The spinner starts on and is turned off only at the end of refreshBytesChart or by the swipe
     * handler. A swipe just updates the time text after 2000 ms; it does not reload any traffic.
     */
    public final void initView()
    {
        refreshInnerTIme();
        detailRefresh.setRefreshing(true);
        detailRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                ThreadUtils.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        refreshInnerTIme();
                        detailRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    public final void refreshFlowFor(String packageName)
    {
        uid = AppUidUtils.getUid(this, packageName);
        // Below API 23 the uid is updated but nothing is queried or drawn, so the initial spinner
        // keeps running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            refreshBytesInfo();
            refreshBytesChart();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void refreshBytesInfo()
    {
        // These stay 0 when usage-stats access is missing or a query throws, so the text views
        // then show the formatted zero.
        long totalWIFI = 0L;
        long totalNotWIFI = 0L;
        if (PermissionUtils.hasUsageStatsPermission(this))
        {
            try
            {
                totalWIFI = NetworkStatsUtils.getUidTodayTraffic(this, uid, ConnectivityManager.TYPE_WIFI);
                totalNotWIFI = NetworkStatsUtils.getUidTodayTraffic(this, uid, ConnectivityManager.TYPE_MOBILE);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        tvPhoneFlow.setText(ByteFormatUtils.formatBytes(totalNotWIFI));
        tvWifiFlow.setText(ByteFormatUtils.formatBytes(totalWIFI));


        long total = totalWIFI + totalNotWIFI;
        float percentOfWIFI = 0f;
        float percentOfNOWIFI = 0f;
        // For example, Wi-Fi 750 and mobile 250 give a total of 1000, so phone gets 25 and Wi-Fi
        // gets 75. With 1 and 2 bytes, truncation gives 33 and 66, which sum to less than 100.
        if (total > 0)
        {
            percentOfNOWIFI = ((float) totalNotWIFI / total);
            phonePercent = (int) (percentOfNOWIFI * 100);
            percentOfWIFI = ((float) totalWIFI / total);
            wifiPercent = (int) (percentOfWIFI * 100);
        }
        phoneProgressBar.setProgress(phonePercent);
        wifiProgressBar.setProgress(wifiPercent);
    }

    /**
     * Takes the first two Material colors. Index 0 colors the Wi-Fi stack and index 1 the mobile
     * stack, matching the order of the stack labels and of the entry values.
     */
    public final int[] getColors()
    {
        int[] colors = new int[2];
        System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, 2);
        return colors;
    }

    public final void refreshBytesChart()
    {
        // The x-axis formatter and the per-bar queries both index into this list, so it must be
        // replaced before either of them runs.
        dateList = DateUtils.getRecentDates(6);

        chart.setOnChartValueSelectedListener(this);
        // no description text
        chart.getDescription().setEnabled(false);

        // maximum amount of entries one data set can have, if it exceeds this it becomes not highlightable
        chart.setMaxVisibleValueCount(40);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);

        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setEnabled(false);

        chart.setDragEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        // ----------------------
        // 设置y轴
        // ----------------------
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.setValueFormatter(new ByteAxisFormatter());
        leftAxis.setAxisMinimum(0f);


        chart.getAxisRight().setEnabled(false);

        // ----------------------
        // 设置x轴
        // ----------------------
        XAxis xLabels = chart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        ValueFormatter xAxisFormatter = new ValueFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                // The chart value is cast to an index into dateList and characters 5 to 10 are
                // kept. For a yyyy-MM-dd string that is the MM-dd part, so every date must be at
                // least 10 characters long.
                return dateList.get((int) value).substring(5, 10);
            }
        };
        xLabels.setValueFormatter(xAxisFormatter);
        // One label per date, without forcing them, so the labels can line up with bar indices
        // 0..n-1.
        xLabels.setLabelCount(dateList.size(), false);

        // ----------------------
        // 设置标记View
        // ----------------------
        MarkerView marker = new FlowMarkerView(this, xAxisFormatter);
        marker.setChartView(chart);
        chart.setMarker(marker);
        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextColor(getResources().getColor(R.color.black));
        legend.setFormSize(6f);
        legend.setFormToTextSpace(4f);

        legend.setXEntrySpace(6f);

        // 自动换行
        legend.setWordWrapEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        // ---------------------
        // 设置流量数据
        // ---------------------
        ArrayList<BarEntry> values = new ArrayList<>();
        // Each date string is parsed with this pattern and turned into its start-of-day and
        // end-of-day millis, which bound that bar's query.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < dateList.size(); i++)
        {
            long beginTime = 0L;
            long endTime = 0L;
            try
            {
                beginTime = DateUtils.toMillis(DateUtils.getDayBoundary(simpleDateFormat.parse(dateList.get(i)), true));
                endTime = DateUtils.toMillis(DateUtils.getDayBoundary(simpleDateFormat.parse(dateList.get(i)), false));
            } catch (ParseException e)
            {
                // On a parse failure both bounds stay 0, so that bar's query covers an empty
                // range.
                e.printStackTrace();
            }
            long totalWIFI = 0L;
            long totalNotWIFI = 0L;
            try
            {
                totalWIFI = NetworkStatsUtils.getUidTrafficBetween(this, uid, ConnectivityManager.TYPE_WIFI, beginTime, endTime);
                totalNotWIFI = NetworkStatsUtils.getUidTrafficBetween(this, uid, ConnectivityManager.TYPE_MOBILE, beginTime, endTime);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // The x value is the date index, and the stack order is Wi-Fi first, then mobile.
            values.add(new BarEntry(i, new float[]{totalWIFI, totalNotWIFI}));
        }

        BarDataSet set;
        // On later refreshes the existing data set is refilled, so its colors, labels and
        // formatter are kept; only the first call builds them.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0)
        {
            set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else
        {
            set = new BarDataSet(values, "流量使用");

            set.setDrawIcons(false);

            set.setColors(getColors());
            set.setStackLabels(new String[]{"Wi-Fi", "流量"});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueFormatter(new ByteValueFormatter());
            data.setValueTextColor(Color.WHITE);

            data.setBarWidth(0.6f);

            chart.setData(data);
        }
        chart.setFitBars(true);
        chart.invalidate();
        // Ends the spinner that initView turned on.
        if (detailRefresh.isRefreshing())
        {
            detailRefresh.setRefreshing(false);
        }


    }

    // 刷新时间
    public final void refreshInnerTIme()
    {
        String timeText = DateUtils.format(System.currentTimeMillis(), DateUtils.TIME_FORMAT);
        tvRefreshTime.setText(timeText + " 更新");
    }

    public final void runRefreshTime()
    {
        // A refresh happens only with the permission held and a non-empty package name. On the
        // first resume, initData has already run in onCreate.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && !TextUtils.isEmpty(packageName))
            refreshFlowFor(packageName);
    }

    public final void openDetail()
    {

        // The "package:" scheme URI makes the settings screen open on this app.
        Uri packageURI = Uri.parse("package:" + packageName);
        // 这里的设置显示的是具体的应用
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    /**
     * 先申请权限，再做后续业务流程
     */
    public final void requestReadPhoneStatePermissionFor(final String packageName)
    {
        List<String> perms = Arrays.asList(android.Manifest.permission.READ_PHONE_STATE);
        // The callback is registered before the request so it is in place when the result arrives.
        // Traffic loads only if the permission is actually granted, and fromSettings is not used.
        PermissionUI.setCallback(new PermissionUI.PermissionCallback()
        {
            @Override
            public void onResult(List<String> authorizedList, List<String> unauthorizedList, boolean fromSettings)
            {
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                {
                    refreshFlowFor(packageName);
                }
            }
        });
        PermissionUI.launchPermissionRequest(this, perms);
    }

    // 展示警告弹框
    public final void showWarningPop()
    {
        // Agreeing opens the app's system details page; either choice dismisses the dialog.
        KillDialog dialog = new KillDialog(this);
        dialog.setListener(new KillDialog.KillDialogListener()
        {
            @Override
            public void onAgree(Dialog dialog)
            {
                openDetail();
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog)
            {
                dialog.dismiss();
            }
        });
        dialog.showIfAlive(this);
    }
}
