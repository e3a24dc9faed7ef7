/*
 * Shows how many bytes went over Wi-Fi and over mobile data on a chosen day, the percentage split
 * between the two, and per-app usage lists with one tab for each network type. onCreateView binds
 * the views, onViewCreated runs initView (starts a speed loader, sets the network label, loads the
 * lists, shows today's totals), and every resume reloads the label and lists. updateFlowData turns
 * a yyyy-MM-dd string into day bounds, queries both byte counts when usage-stats permission is
 * held, and writes the texts and progress circles. The date picker, the pull-to-refresh gesture
 * and the "today" tip all feed a date into updateFlowData, and both tabs rebuild the RecyclerView
 * adapter from wifiItems or phoneItems.
 */
package com.torsavio.security.clean.earnmoney.flow;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.view.CustomCircleProgress;
import com.torsavio.security.clean.ui.permissionguide.AppUsgGuideWindowActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.DateUtils;
import unnamed.ThreadUtils;
import unnamed.ByteFormatUtils;
import unnamed.FlowDataLoader;
import unnamed.NetworkStatsUtils;
import unnamed.NetworkTypeUtil;
import unnamed.PermissionUtils;
import unnamed.ScreenUtils;
import unnamed.FlowItemClickListener;
import unnamed.FlowItem;
import unnamed.FlowAdapter;
import unnamed.FlowDataProvider;

/**
 * 数据流量界面
 * 每日流量统计界面
 */

public class FlowFragment extends BaseFragment implements
        FlowItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_change_date)
    public TextView tvChangeDate;
    @BindView(R.id.img_date)
    public ImageView imgDate;
    @BindView(R.id.custom_progress_phone)
    public CustomCircleProgress customProgressPhone;
    @BindView(R.id.custom_progress_wifi)
    public CustomCircleProgress customProgressWifi;
    @BindView(R.id.tv_phone_progress)
    public TextView tvPhoneProgress;
    @BindView(R.id.tv_phone_bytes)
    public TextView tvPhoneBytes;
    @BindView(R.id.tv_wifi_progress)
    public TextView tvWifiProgress;
    @BindView(R.id.tv_wifi_bytes)
    public TextView tvWifiBytes;
    @BindView(R.id.tv_wifi_click)
    public TextView tvWifiClick;
    @BindView(R.id.tv_phone_click)
    public TextView tvPhoneClick;
    @BindView(R.id.tv_today_bytes)
    public TextView tvTodayBytes;
    @BindView(R.id.tv_today_tips)
    public TextView tvTodayTips;
    @BindView(R.id.tv_today_time)
    public TextView tvTodayTime;
    @BindView(R.id.tv_permission)
    public TextView tvPermission;
    @BindView(R.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R.id.flow_rootview)
    public ViewGroup rootView;
    @BindView(R.id.flow_refresh)
    public SwipeRefreshLayout flowRefresh;
    @BindView(R.id.net_speed)
    public TextView netSpeed;
    @BindView(R.id.tv_flow_type)
    public TextView tvFlowType;
    /**
     * Replaced wholesale on each reload, not edited in place. An adapter built earlier keeps the
     * list object it was given.
     */
    public List<FlowItem> wifiItems = new ArrayList<>();
    public List<FlowItem> phoneItems = new ArrayList<>();
    public FlowAdapter adapter;
    /**
     * Used both to parse incoming date strings and as the input to the display formatting. The
     * pattern is non-lenient only about order, so one-digit months and days still parse.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set once in initView and never advanced, so the date picker always opens at the moment
     * initView ran, not at the last picked day.
     */
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    /**
     * Has to be assigned before updateFlowTypeLabel runs on a Wi-Fi connection, because that
     * method reads connection info from it.
     */
    public WifiManager wifiManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, and ButterKnife.bind fills the
        // BindView fields and wires the OnClick method before initView uses them in onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_flow, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Each onMyResume call starts the delayed refresh, which shows the spinner for two seconds
        // and then reloads today's figures.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The spinner is shown before the delay starts. The reload inside the delayed task also
        // clears it, so the explicit clear after it is a second, harmless off switch.
        flowRefresh.setRefreshing(true);
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateFlowData(DateUtils.formatDay(DateUtils.today()));
                flowRefresh.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network label and both item lists are rebuilt on every resume, because the
        // connection or permission may have changed while away. The list goes back to the Wi-Fi
        // tab, whose items were just reloaded.
        updateFlowTypeLabel();
        loadItemsAndCheckPermission();
        switchTab(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 获取网络实时速度
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Only messages whose what is 100 change the UI, showing msg.obj's text as the current
        // speed. Any other what is passed on to the base Handler untouched.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    //显示网络速度
                    netSpeed.setText("" + msg.obj.toString());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 设置界面
     */
    public final void initView() {
        // The loader receives this fragment's handler, which is the only route by which speed text
        // reaches netSpeed.
        FlowDataLoader loader = new FlowDataLoader(getContext(), handler);
        loader.start();

        wifiManager = (WifiManager) Objects.requireNonNull(this.getContext()).getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Called after wifiManager is set, since the Wi-Fi branch of the label logic reads it.
        updateFlowTypeLabel();
        loadItemsAndCheckPermission();
        // The adapter is created right away with the Wi-Fi list, which loads synchronously, so the
        // first screen is never left waiting for the background mobile load.
        updateAdapter(0);
        // 获取日历实例
        calendar = Calendar.getInstance();

        // The spinner is turned on and then cleared inside updateFlowData's final check, so on
        // first display it only covers the synchronous query.
        flowRefresh.setRefreshing(true);
        updateFlowData(DateUtils.formatDay(DateUtils.today()));
        flowRefresh.setOnRefreshListener(this);
        int top = ScreenUtils.getStatusBarHeight(getContext());
        // Top padding equal to the status bar height keeps the content below the status bar.
        rootView.setPadding(0, top, 0, 0);

    }

    public final void loadItemsAndCheckPermission() {
        // Wi-Fi items load synchronously. Mobile items load later off the UI thread, so switching
        // to tab 1 before they arrive shows an empty list.
        wifiItems = FlowDataProvider.getFlowItems(getContext(), 0);
        ThreadUtils.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception here, including one from a detached fragment's context, is
                    // printed and leaves phoneItems holding its previous list.
                    phoneItems = FlowDataProvider.getFlowItems(getContext(), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500);
        // Today's totals are recomputed here too, so a permission granted while the screen was
        // away shows up on resume.
        updateFlowData(DateUtils.formatDay(DateUtils.today()));
        // Without usage-stats permission the hint becomes visible and opens the permission dialog
        // when tapped. With it, the hint is hidden but keeps any listener set earlier.
        if (PermissionUtils.hasUsageStatsPermission(getContext())) {
            tvPermission.setVisibility(View.GONE);
        } else {
            tvPermission.setVisibility(View.VISIBLE);
            tvPermission.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPermissionDialog();
                }
            });
        }
    }

    /**
     * 更新界面上的网络类型显示
     */
    public final void updateFlowTypeLabel() {
        // The util's result is read as a code: 1 for Wi-Fi, 2 to 5 for mobile generations,
        // anything else as no connection.
        int netType = NetworkTypeUtil.getNetworkType(getActivity());
        if (netType == 1) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An SSID containing "unknow" gets the generic Wi-Fi label. A real SSID has its
            // surrounding quote characters stripped before display.
            if (wifiInfo != null && !wifiInfo.getSSID().contains("unknow")) {
                tvFlowType.setText(wifiInfo.getSSID().replace("\"", ""));
            } else {
                tvFlowType.setText("WIFI连接");
            }
        } else if (netType == 2) {
            tvFlowType.setText("2G数据流量");
        } else if (netType == 3) {
            tvFlowType.setText("3G数据流量");
        } else if (netType == 4) {
            tvFlowType.setText("4G数据流量");
        } else if (netType == 5) {
            tvFlowType.setText("5G数据流量");
        } else {
            tvFlowType.setText("未连接网络");
        }
    }

    @OnClick({R.id.img_date, R.id.tv_change_date, R.id.tv_wifi_click, R.id.tv_phone_click, R.id.tv_today_tips})
    public void onViewClicked(View view) {
        // The date image and the date text share the picker, and the today tip resets the figures
        // to the current day, not to the last picked date.
        switch (view.getId()) {
            case R.id.img_date:
            case R.id.tv_change_date:
                showDatePicker();
                break;
            case R.id.tv_wifi_click:
                switchTab(0);
                break;
            case R.id.tv_phone_click:
                switchTab(1);
                break;
            case R.id.tv_today_tips:
                updateFlowData(DateUtils.formatDay(DateUtils.today()));
                break;
        }
    }

    public final void switchTab(int selectedTab) {
        switch (selectedTab) {
            case 0:
                // The selected tab's label turns black and the other turns gray. Values other than
                // 0 or 1 change neither the colors nor the list.
                tvPhoneClick.setTextColor(getContext().getResources().getColor(R.color.gray));
                tvWifiClick.setTextColor(getContext().getResources().getColor(R.color.black));
                updateAdapter(selectedTab);
                break;
            case 1:
                tvPhoneClick.setTextColor(getContext().getResources().getColor(R.color.black));
                tvWifiClick.setTextColor(getContext().getResources().getColor(R.color.gray));
                updateAdapter(selectedTab);
                break;
            default:
                break;
        }
    }

    /**
     * item点击查看明细
     */
    @Override
    public void onItemClick(FlowItem flowItem) {
        // The detail screen needs usage-stats permission, so without it the tap becomes a
        // permission request. The package name travels under the extra key "ExtraPackage".
        if (PermissionUtils.hasUsageStatsPermission(getContext())) {
            Intent intent = new Intent(getContext(), BytesDetailActivity.class);
            intent.putExtra("ExtraPackage", flowItem.getPackageName());
            startActivity(intent);
        } else {
            showPermissionDialog();
        }
    }

    /**
     * 显示权限弹框，请求权限
     */
    public final void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(getContext());
        dialog.setListener(new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onAgree(Dialog dialog) {
                openUsageAccessSettings();
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // showIfAlive receives the activity, so whether the dialog actually appears depends on
        // that activity's state at call time.
        dialog.showIfAlive(getActivity());
    }

    /**
     * 打开系统权限设置界面
     */
    public final void openUsageAccessSettings() {
        // The settings screen is opened first with request code 1, and the guide activity is
        // started right after it, so the guide sits above the settings screen.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
        Intent intent = new Intent(this.getContext(), AppUsgGuideWindowActivity.class);
        // A string resource from another package serves as the fallback app name. It is kept only
        // if loading the application's label throws.
        String appName = getString(cn.udesk.R.string.app_name);
        try {
            appName = getContext().getApplicationInfo()
                    .loadLabel(getContext().getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("msg_guide_window_show", getString(R.string.al_data_usage_guide_msg, new Object[]{appName}));
        startActivity(intent);
    }

    public final void showDatePicker() {
        // 创建一个DatePickerDialog实例
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 获取选择的日期
                String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                updateFlowData(selectedDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // 显示DatePickerDialog
        datePickerDialog.show();
    }

    /**
     * 查询指定日期流量并显示
     */
    public final void updateFlowData(String date) {
        // If the date cannot be parsed, both bounds stay 0, the date text is set to null, and the
        // queries run over the range 0 to 0.
        long endTime = 0;
        long starTime = 0;
        try {
            Date dd = dateFormat.parse(date);
            starTime = DateUtils.toMillis(DateUtils.getDayBoundary(dd, true));
            endTime = DateUtils.toMillis(DateUtils.getDayBoundary(dd, false));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String starTimeStr = null;
        try {
            starTimeStr = DateUtils.format(dateFormat.parse(date), DateUtils.DISPLAY_PATTERN);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTodayTime.setText(starTimeStr);
        long todayWifi = 0, todayPhone = 0;
        // Without usage-stats permission, both counts stay 0 and every figure below shows zero
        // bytes and 0%.
        if (PermissionUtils.hasUsageStatsPermission(getContext())) {
            try {
                // The second argument picks the network type. Here 1 feeds the Wi-Fi count and 0
                // feeds the mobile count.
                todayWifi = NetworkStatsUtils.querySummaryBytes(getContext(), 1, starTime, endTime);
                todayPhone = NetworkStatsUtils.querySummaryBytes(getContext(), 0, starTime, endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long todayTotal = todayWifi + todayPhone;
        tvTodayBytes.setText(ByteFormatUtils.formatBytes(todayTotal));
        tvPhoneBytes.setText(ByteFormatUtils.formatBytes(todayPhone));
        tvWifiBytes.setText(ByteFormatUtils.formatBytes(todayWifi));

        int progressWifi = 0;
        int progressPhone = 0;
        // The zero check prevents division by zero when nothing was used. Integer division
        // truncates, so Wi-Fi 1 and mobile 2 give 33% and 66%, which sum to 99.
        if(todayTotal != 0L){
            progressWifi = (int) (todayWifi * 100 / todayTotal);
            progressPhone = (int) (todayPhone * 100 / todayTotal);
        }
        tvWifiProgress.setText(progressWifi + "%");
        tvPhoneProgress.setText(progressPhone + "%");
        customProgressPhone.setProgress(progressPhone);
        customProgressWifi.setProgress(progressWifi);
        // Clears a spinner started by initView or by a pull, and leaves it alone when it is not
        // showing.
        if (flowRefresh.isRefreshing()) {
            flowRefresh.setRefreshing(false);
        }
    }

    public final void updateAdapter(int selectedTab) {
        // Each call installs a fresh layout manager and a fresh adapter over the current list
        // reference, so a list reloaded since the last call is picked up only by calling this
        // again.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (selectedTab == 0) {
            adapter = new FlowAdapter(getContext(), wifiItems, selectedTab, this);

        } else {
            // Until the mobile items have loaded, tab 1 shows an empty list.
            adapter = new FlowAdapter(getContext(), phoneItems, selectedTab, this);
        }
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
