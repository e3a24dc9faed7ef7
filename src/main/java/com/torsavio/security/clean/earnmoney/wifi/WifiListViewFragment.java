/*
 * Lists nearby Wi-Fi networks, or shows a status panel for a missing location permission, an
 * ongoing scan, an empty result or Wi-Fi being off. onCreate registers with EventBus and a
 * scan-results broadcast receiver, and onDestroy unregisters both. Every path goes through
 * updateWifiList. With requestPermission true and the permission granted, it starts a scan. The
 * receiver then calls it back with the results and false, which moves it to the list or empty
 * state. Network status events, the retry buttons and a granted permission all restart this cycle.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.data.stream.save.support.tool.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger2;
import unnamed.NetworkStatusEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WifiListAdapter;

public class WifiListViewFragment extends BaseFragment {


    /**
     * Created lazily on the first updateWifiList call and reused afterwards, so the RecyclerView
     * setup happens only when the adapter is not yet attached.
     */
    public WifiListAdapter adapter;
    /**
     * Assigned in onCreate before any receiver, event or view callback can use it.
     */
    public WifiManager wifiManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the code passed by requestLocationPermission.
        if (requestCode == 1000) {
            // An empty grant array counts as a denial, which covers a cancelled request. A first
            // entry other than 0 (PERMISSION_GRANTED) also counts as a denial.
            if (grantResults.length < 1 || grantResults[0] != 0) {
                PermissionRequestHintDialog permissionRequestHintDialog = new PermissionRequestHintDialog(getActivity());
                permissionRequestHintDialog.setContentText("我们需要您设置'ACCESS_FINE_LOCATION'权限, 来为您的WIFI信息");
                permissionRequestHintDialog.setDisagreeText("取消");
                permissionRequestHintDialog.setAgreeText("设置");
                permissionRequestHintDialog.setListener(() -> {
                    // The rationale flag is false after a permanent denial, so the dialog asks
                    // again only when the system will still show the prompt. Otherwise it opens
                    // this app's details screen in system settings.
                    if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                        requestLocationPermission();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", "com.data.stream.save.support.tool", null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(intent);
                });
                permissionRequestHintDialog.show();
                return;
            }
            Logger2.log("turbo", "权限申请成功, 刷新界面");
            // Passing true starts a fresh scan now that the permission is there.
            updateWifiList(null, true);
        }
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Paired with the unregister calls in onDestroy; both registrations last for the whole
        // fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
        getActivity().registerReceiver(scanResultReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wifi_list_view, container, false);
        // Hands the binding to BaseFragment through setUnbinder.
        setUnbinder(ButterKnife.bind(this, inflate));


        // The permission request is asynchronous, so the following call shows the no-permission
        // panel or starts a scan, depending on the current grant.
        requestLocationPermission();
        updateWifiList(null, true);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(scanResultReceiver);
    }

    /**
     * Returns true on versions below M, where the permission is granted at install. From M on, it
     * compares the check against 0, which is PERMISSION_GRANTED.
     */
    public final boolean hasLocationPermission() {
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                ret = false;
            }
            Logger2.log("turbo", "权限是否满足要求 = " + ret);
        } else {
            Logger2.log("turbo", "权限是否满足要求 = " + ret);
        }
        return ret;
    }

    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission()) {
            Logger2.log("turbo", "请求权限....");
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netStatus(NetworkStatusEvent event) {
        // Because requestPermission is true, a granted permission with Wi-Fi on starts a new scan,
        // and the results fetched here are ignored.
        updateWifiList(wifiManager.getScanResults(), true);
    }

    /**
     * Branch order decides the state. With requestPermission true, no permission shows the
     * permission panel and Wi-Fi on starts a scan. After those, an empty or null list with Wi-Fi
     * on shows the retry panel, Wi-Fi off shows the enable panel, and anything else shows the
     * list.
     */
    public final void updateWifiList(@Nullable List<ScanResult> scanResults, boolean requestPermission) {
        // Does nothing before the views are bound or after the fragment detaches.
        if (wifiList != null && getActivity() != null) {
            if (adapter == null) {
                adapter = new WifiListAdapter();
            }
            if (wifiList.getAdapter() != adapter) {
                wifiList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                wifiList.setAdapter(adapter);
                wifiList.setHasFixedSize(true);
                wifiList.setNestedScrollingEnabled(false);
            }
            // Clears the previous state's button handler and stops its animation, so neither
            // carries over into the state chosen below.
            tvStaticBt.setOnClickListener(null);
            if (ivStaticHintLottile.isAnimating()) {
                ivStaticHintLottile.cancelAnimation();
            }
            if (requestPermission && !hasLocationPermission()) {
                rlWifiList.setVisibility(View.GONE);
                llStaticStaste.setVisibility(View.VISIBLE);
                ivStaticHint.setImageResource(R.drawable.wifi_info_nopermission);
                tvStaticHint.setText("没有发现附近的Wi-Fi");
                tvStaticBt.setText("继续搜索");
                ivStaticHint.setVisibility(View.VISIBLE);
                ivStaticHintLottile.setVisibility(View.GONE);
                // The retry button only repeats the permission request; onRequestPermissionsResult
                // updates the view afterwards.
                tvStaticBt.setOnClickListener(view -> requestLocationPermission());
            } else if (requestPermission && wifiManager.isWifiEnabled()) {
                rlWifiList.setVisibility(View.GONE);
                llStaticStaste.setVisibility(View.VISIBLE);
                ivStaticHint.setImageResource(R.drawable.wifi_info_nopermission);
                tvStaticHint.setText("扫描附近的Wi-Fi中...");
                tvStaticBt.setText("请等待");
                ivStaticHint.setVisibility(View.GONE);
                ivStaticHintLottile.setVisibility(View.VISIBLE);
                ivStaticHintLottile.setRepeatCount(LottieDrawable.INFINITE);
                ivStaticHintLottile.playAnimation();
                tvStaticBt.setOnClickListener(null);
                // Results arrive later through scanResultReceiver, which calls back with false so
                // that this branch is not reached again.
                wifiManager.startScan();
            } else if ((scanResults == null || scanResults.isEmpty()) && wifiManager.isWifiEnabled()) {
                rlWifiList.setVisibility(View.GONE);
                llStaticStaste.setVisibility(View.VISIBLE);
                ivStaticHint.setVisibility(View.VISIBLE);
                ivStaticHintLottile.setVisibility(View.GONE);
                ivStaticHint.setImageResource(R.drawable.wifi_info_nomsg);
                tvStaticHint.setText("没有发现附近的Wi-Fi");
                tvStaticBt.setText("继续搜索");
                tvStaticBt.setOnClickListener(view -> {
                    updateWifiList(null, true);
                });
            } else if (!wifiManager.isWifiEnabled()) {
                rlWifiList.setVisibility(View.GONE);
                llStaticStaste.setVisibility(View.VISIBLE);
                ivStaticHint.setVisibility(View.VISIBLE);
                ivStaticHintLottile.setVisibility(View.GONE);
                ivStaticHint.setImageResource(R.drawable.wifi_info_noopen);
                tvStaticHint.setText("请开启并享用免费Wi-Fi网络");
                tvStaticBt.setText("去开启Wi-Fi");
                tvStaticBt.setOnClickListener(view -> {
                    wifiManager.setWifiEnabled(true);
                });
            } else {
                rlWifiList.setVisibility(View.VISIBLE);
                llStaticStaste.setVisibility(View.GONE);
                // Passes the BSSID of the current connection along with the scan results.
                adapter.updateData(scanResults, wifiManager.getConnectionInfo().getBSSID());
                // The refresh icon restarts the cycle with a new scan.
                ivRefresh.setOnClickListener(view -> {
                    updateWifiList(null, true);
                });
            }
        }
    }

    @BindView(R.id.wifi_list)
    public RecyclerView wifiList;
    @BindView(R.id.iv_refresh)
    public ImageView ivRefresh;
    @BindView(R.id.tv_list_title)
    public TextView tvListTitle;

    @BindView(R.id.iv_static_hint)
    public ImageView ivStaticHint;
    @BindView(R.id.tv_static_hint)
    public TextView tvStaticHint;
    @BindView(R.id.tv_static_bt)
    public TextView tvStaticBt;
    @BindView(R.id.ll_static_staste)
    public LinearLayout llStaticStaste;

    @BindView(R.id.rl_wifi_list)
    public RelativeLayout rlWifiList;
    @BindView(R.id.iv_static_hint_Lottile)
    public LottieAnimationView ivStaticHintLottile;


    /**
     * Refreshes the list only when the view, the adapter and the activity all exist. It passes
     * false so that receiving results never starts another scan, which would otherwise loop scan →
     * receive → scan.
     */
    public final BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.log("turbo", "接收到wifi扫描结果 action = " + intent.getAction() + ", 扫描结果 = " + wifiManager.getScanResults());
            if (wifiList != null && adapter != null && getActivity() != null) {
                updateWifiList(wifiManager.getScanResults(), false);
            }
        }
    };
}
