/*
 * Shows a security scan's findings: either the flagged apps, or, in Wi-Fi mode, one row for each
 * Wi-Fi check. initData reads the intent first because initView picks the adapter and header by
 * scanMode. In virus mode, items is the working list behind ScanResultAdapter. removeItem keeps
 * four things in step: items, the adapter, scanResult.virusApps and the cached result in
 * ScanCache. An uninstall starts in uninstall(), which remembers the app in uninstalling. It
 * finishes in onActivityResult, which removes the row only on RESULT_OK and, for "resolve all",
 * moves on to the next queued app.
 */
package com.torsavio.security.clean.ui.scan.scanresult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;
import com.torsavio.security.clean.data.security.wifiscan.WifiScanResult;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.scan.scanresult.holders.ScanResultVirusHolder;
import com.torsavio.security.clean.ui.scan.scanresult.holders.ScanResultWifiHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.AdViewHelper;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.ScanCache;

/**
 * Shows what a security scan found ("security_scan_result", or the cached result). Each flagged app
 * can be ignored (it goes on the whitelist and off the list) or uninstalled (the system is asked to
 * remove it; it leaves the list when the uninstaller reports success). "Resolve all" asks to
 * uninstall every listed app in turn. The cached result follows every change.
 * In mode 2 ("security_scan_mode") it shows the Wi-Fi scan's result ("wifi_scan_result") instead:
 * one row per check the scan records (SSL, ARP, connection), each safe or a threat.
 */
public class ScanResultActivity extends ToolBarActivity {

    public static final String TAG = ScanResultActivity.class.getSimpleName();

    /**
     * The two request codes tell a single uninstall from one step of "resolve all";
     * onActivityResult ignores any other code.
     */
    public static final int REQUEST_UNINSTALL = 4;
    public static final int REQUEST_RESOLVE_ALL = 5;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * This id comes from the androidx.legacy.preference R class, not from the app's own R.
     */
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_header)
    public View headerContainer;
    @BindView(R.id.iv_result_icon)
    public ImageView iv_resultIcon;
    @BindView(R.id.tv_scan_status)
    public TextView tv_scan_status;
    @BindView(R.id.tv_scan_issues)
    public TextView tv_scan_issues;
    @BindView(R.id.bt_resolve_all)
    public Button bt_resolveAll;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.result_status)
    public TextView tvResultStatus;
    @BindView(R.id.close_btn)
    public View adClose;

    /**
     * Stays null in Wi-Fi mode, as does adapter; only the virus-mode paths use them.
     */
    public SecurityScanResult scanResult;
    /**
     * A copy of the virus list, so removing a row here does not by itself change scanResult;
     * removeItem edits both.
     */
    public final List<AppScanInfo> items = new ArrayList<>();
    public ScanResultAdapter adapter;
    /** The app whose uninstall is being asked for. */
    public AppScanInfo uninstalling;
    /** The apps "resolve all" has still to go through. */
    public final LinkedList<AppScanInfo> resolveQueue = new LinkedList<>();

    /** 0: the virus result; 2: the Wi-Fi result. */
    public int scanMode;
    public WifiScanResult wifiScanResult;
    /** The Wi-Fi checks in the order the scan runs them, each with whether it passed. */
    public final List<WifiCheck> wifiChecks = new ArrayList<>();

    /**
     * One Wi-Fi row: the string resource of the check's title and whether it passed.
     */
    public static class WifiCheck {
        public final int titleRes;
        public final boolean safe;

        public WifiCheck(int titleRes, boolean safe) {
            this.titleRes = titleRes;
            this.safe = safe;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order matters: initView branches on scanMode, which initData sets.
        initData();
        initView();
    }

    public final void initData() {
        // Any value other than 2, including the default 0, shows the virus result.
        scanMode = getIntent().getIntExtra("security_scan_mode", 0);
        if (scanMode == 2) {
            // Mode 2 needs this extra; without it the getSslState call below would throw.
            wifiScanResult = (WifiScanResult) getIntent().getSerializableExtra("wifi_scan_result");
            // A state of 0 counts as safe for the SSL and ARP checks; any other value marks a
            // threat.
            wifiChecks.add(new WifiCheck(R.string.wifi_scan_item_ssl, wifiScanResult.getSslState() == 0));
            wifiChecks.add(new WifiCheck(R.string.wifi_scan_item_arp, wifiScanResult.getArpState() == 0));
            wifiChecks.add(new WifiCheck(R.string.wifi_scan_item_connection, wifiScanResult.isConnectionSafe()));
            return;
        }
        scanResult = getIntent().getParcelableExtra("security_scan_result");
        if (scanResult == null) {
            // Without a parcelable extra, the result saved in ScanCache is shown.
            scanResult = ScanCache.getScanResult();
        }
        items.addAll(scanResult.virusApps);
    }

    public final void initView() {
        setContentView(R.layout.act_scan_result);
        // Binding must follow setContentView, because the fields are looked up in the layout it
        // just inflated.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (scanMode == 2) {
            setupToolbar(toolbar, getString(R.string.av_wifi_scan_title));
            recyclerView.setAdapter(new WifiResultAdapter());
            updateWifiHeader();
        } else {
            setupToolbar(toolbar, getString(R.string.av_scan_toolbar_title));
            adapter = new ScanResultAdapter();
            recyclerView.setAdapter(adapter);
            bt_resolveAll.setOnClickListener(v -> resolveAll());
            updateHeader();
        }

        // The feed ad the scan screen loaded; its close button shows with it.
        AdViewHelper.loadFeedAd(this, adClose, adContainer, Constants2.UuidConstants.getUuid19(), 5, null);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.close_btn) {
            adContainer.setVisibility(View.GONE);
            adClose.setVisibility(View.GONE);
        }
    }

    public final void updateHeader() {
        int count = items.size();
        if (count > 0) {
            iv_resultIcon.setImageResource(R.drawable.warn_white_big);
            tv_scan_status.setText(R.string.scan_result_status_risk);
            // The plural form is chosen by count, for example 1 gives the singular and 3 the
            // plural, and count is also the format argument.
            String issues = getResources().getQuantityString(R.plurals.virus_result, count, count);
            // Splitting on ";" and joining with "" strips every semicolon from the text, for
            // example "a;b" becomes "ab".
            tv_scan_issues.setText(TextUtils.join("", issues.split(";")));
            recyclerView.setVisibility(View.VISIBLE);
            bt_resolveAll.setVisibility(View.VISIBLE);
            tvResultStatus.setVisibility(View.GONE);
        } else {
            iv_resultIcon.setImageResource(R.drawable.network_check_safe);
            tv_scan_status.setText(R.string.scan_result_status_safe);
            tv_scan_issues.setText(R.string.scan_result_no_issue);
            // With nothing left, the list and "resolve all" are hidden and the safe tip is shown
            // instead.
            recyclerView.setVisibility(View.GONE);
            bt_resolveAll.setVisibility(View.GONE);
            tvResultStatus.setText(R.string.scan_result_safe_tip);
            tvResultStatus.setVisibility(View.VISIBLE);
        }
    }

    /** The Wi-Fi mode lists every check, so the list stays; the header tells whether any failed. */
    public final void updateWifiHeader() {
        int threats = 0;
        for (WifiCheck check : wifiChecks) {
            if (!check.safe) {
                threats++;
            }
        }
        // One failed check is enough for the risk header; for example, SSL safe, ARP non-zero and
        // the connection safe gives 1 threat.
        if (threats > 0) {
            iv_resultIcon.setImageResource(R.drawable.warn_white_big);
            tv_scan_status.setText(R.string.scan_result_status_risk);
            tv_scan_issues.setText(R.string.unsafe_network);
        } else {
            iv_resultIcon.setImageResource(R.drawable.network_check_safe);
            tv_scan_status.setText(R.string.wfsdk_network_security_res_safe);
            tv_scan_issues.setText(R.string.scan_result_no_issue);
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Wi-Fi threats are not apps, so there is nothing for "resolve all" to uninstall.
        bt_resolveAll.setVisibility(View.GONE);
        tvResultStatus.setVisibility(View.GONE);
    }

    /** The app goes on the whitelist: later scans don't report it. */
    public final void ignore(AppScanInfo app) {
        ScanCache.addWhiteListApp(app.getPackageName());
        removeItem(app);
    }

    public final void uninstall(AppScanInfo app, int requestCode) {
        // Only one pending uninstall is tracked; a second tap before the result arrives overwrites
        // this, and the earlier app's result then removes the later one.
        uninstalling = app;
        Intent uninstall = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        uninstall.setData(Uri.parse("package:" + app.getPackageName()));
        // EXTRA_RETURN_RESULT makes the system uninstaller return a result code, so success can be
        // told from cancel or failure.
        uninstall.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(uninstall, requestCode);
    }

    public final void resolveAll() {
        resolveQueue.clear();
        // The queue is a snapshot of items, so rows removed during the run do not disturb the
        // order it walks.
        resolveQueue.addAll(items);
        resolveNext();
    }

    public final void resolveNext() {
        // poll returns null once the queue is empty, which ends the chain.
        AppScanInfo next = resolveQueue.poll();
        if (next != null) {
            uninstall(next, REQUEST_RESOLVE_ALL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.d(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
        if (requestCode != REQUEST_UNINSTALL && requestCode != REQUEST_RESOLVE_ALL) {
            return;
        }
        // Only a successful uninstall removes the row; a cancelled or failed one leaves it listed.
        if (resultCode == Activity.RESULT_OK && uninstalling != null) {
            removeItem(uninstalling);
        }
        uninstalling = null;
        // "Resolve all" goes on whatever the outcome; for example with 3 apps, cancelling the
        // second still asks about the third.
        if (requestCode == REQUEST_RESOLVE_ALL) {
            resolveNext();
        }
    }

    /** Takes the app off the list and off the cached result. */
    public final void removeItem(AppScanInfo app) {
        // indexOf relies on AppScanInfo's equals; an app already gone, for example one ignored
        // while its uninstall was pending, gives -1 and nothing happens.
        int position = items.indexOf(app);
        if (position < 0) {
            return;
        }
        items.remove(position);
        // The adapter is told after the list shrinks, so the positions it sees match items.
        adapter.notifyItemRemoved(position);
        Iterator<AppScanInfo> it = scanResult.virusApps.iterator();
        while (it.hasNext()) {
            // The cached list is matched by package name, and every entry with that name is
            // dropped.
            if (it.next().getPackageName().equals(app.getPackageName())) {
                it.remove();
            }
        }
        ScanCache.saveScanResult(scanResult);
        // Only the removal that empties the list updates the stored scan state.
        if (items.isEmpty()) {
            ScanCache.updateScanState(this, 1);
        }
        // The header recounts items, so it switches to the safe layout when the last row goes.
        updateHeader();
    }

    public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultVirusHolder> {

        @Override
        public ScanResultVirusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_result_virus, parent, false);
            return new ScanResultVirusHolder(view);
        }

        @Override
        public void onBindViewHolder(ScanResultVirusHolder holder, int position) {
            AppScanInfo app = items.get(position);
            PackageManager pm = getPackageManager();
            try {
                // The icon is looked up by package; one no longer installed falls back to the
                // system default app icon.
                holder.icon.setImageDrawable(pm.getApplicationIcon(app.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
            }
            holder.tvAppName.setText(app.getAppName());
            holder.tvPackageName.setText(app.getPackageName());
            holder.tvVirusDes.setText(ScanCache.getVirusDisplayName(app.getVirusName()));
            // Both listeners capture the app rather than the position, so they still act on the
            // right item after earlier rows are removed.
            holder.tvIgnore.setOnClickListener(v -> ignore(app));
            holder.tvUninstall.setOnClickListener(v -> uninstall(app, REQUEST_UNINSTALL));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class WifiResultAdapter extends RecyclerView.Adapter<ScanResultWifiHolder> {

        @Override
        public ScanResultWifiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_result_wifi, parent, false);
            return new ScanResultWifiHolder(view);
        }

        @Override
        public void onBindViewHolder(ScanResultWifiHolder holder, int position) {
            WifiCheck check = wifiChecks.get(position);
            holder.tv_WifiThreat.setText(check.titleRes);
            if (check.safe) {
                holder.iv_icon.setImageResource(R.drawable.network_check_safe);
                holder.tv_tip.setText(R.string.str_wifi_safe);
            } else {
                holder.iv_icon.setImageResource(R.drawable.warn_white_big);
                holder.tv_tip.setText(R.string.str_wifi_danger);
            }
        }

        @Override
        public int getItemCount() {
            // Always three rows here: this adapter is set only in mode 2, where initData adds
            // three checks.
            return wifiChecks.size();
        }
    }
}
