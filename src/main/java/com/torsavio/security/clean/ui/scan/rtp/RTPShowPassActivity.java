/*
 * Lists the packages named in the "extra_app_pass_app" extra, with a count message and, where the
 * platform allows it, each app's storage size. onCreate reads the extra and makes an empty size
 * list, builds the views and an adapter over both lists, and then starts the size queries on an io
 * thread. Because the queries are concatenated, sizes are appended to appSizes in package order. A
 * last step refreshes the adapter on the UI thread. Each time the screen resumes, StayService is
 * asked to reset its real-time protection data.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.app.usage.StorageStats;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.service.StayService;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import unnamed.AdGateChecker;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger2;
import io.reactivex.Observable;
import unnamed.PackageSizeObserver;
import unnamed.PermissionUtils;
import unnamed.RTPShowPassAdapter;
import unnamed.StorageStatsUtils;

public class RTPShowPassActivity extends BaseActivity {

    public final static String TAG = RTPShowPassActivity.class.getSimpleName();

    public ActionBar actionBar;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_rtp_show_pass_msg)
    public TextView tv_rtpShowPassMsg;

    /**
     * Taken from the launching intent; null when that extra is absent.
     */
    public ArrayList<String> passedApps;
    /**
     * Filled from the io thread while the adapter reads it on the UI thread, so it is
     * synchronized. The n-th entry matches the n-th package only because the queries run one after
     * another.
     */
    public List<String> appSizes;
    public RTPShowPassAdapter adapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists must exist before initView hands them to the adapter, and the adapter must
        // exist before calculateAppSizes schedules its refresh.
        initData();
        initView();
        calculateAppSizes(passedApps);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 重置 RTP 实时监控数据
        resetRtpData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // While AdGateChecker.isBlocked returns true, the up button falls through to the
                // default handling instead of going back.
                if (!AdGateChecker.isBlocked(this)) {
                    onBackPressed();
                    return true;
                }
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns the live list that the queries append to.
     */
    public static List getAppSizes(RTPShowPassActivity activity) {
        return activity.appSizes;
    }

    public final void calculateAppSizes(ArrayList<String> pkgs) {
        // On O and above without usage-stats access, no query runs and the adapter is not notified
        // from here, so appSizes stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !PermissionUtils.hasUsageStatsPermission(getBaseContext())) {
            Logger2.debug(TAG, "do not have usage permission on Android O above.");
            return;
        }

        // There is one observable per package, and the refresh observable is added last, after all
        // of them. A failed package keeps its row with an empty size.
        List<Observable<Object>> obs = new LinkedList<>();
        for (String pkg : pkgs) {
            // doOnError appends the empty size before onErrorResumeNext swaps the error for an
            // empty stream, which lets concat move on to the next package.
            obs.add(createSizeObservable(pkg).doOnError(e -> appSizes.add("")).onErrorResumeNext(Observable.empty()));
        }
        // This observable never emits or completes. Its only job is to post notifyDataSetChanged
        // once every earlier query has completed.
        obs.add(Observable.create(emitter -> runOnUiThread(() -> adapter.notifyDataSetChanged())));
        // concat subscribes to each observable only after the previous one completes. subscribeOn
        // moves all of that work, including the create lambdas, onto an io thread.
        Observable.concat(obs)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public final Observable<Object> createSizeObservable(String pkg) {
        return Observable.create(emitter -> {
            Logger2.debug(TAG, "start subscribe");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    List statsList = StorageStatsUtils.queryStorageStats(getBaseContext(), pkg);
                    StorageStats stats = (StorageStats) statsList.get(0);
                    // Only the first StorageStats entry is used. The total is integer-divided by
                    // 1,000,000, so 2,500,000 bytes shows as "2MB" and anything under 1,000,000
                    // bytes shows as "0MB".
                    long appSize = stats.getAppBytes() + stats.getDataBytes() + stats.getCacheBytes();
                    appSizes.add(String.valueOf(appSize / (1000 * 1000)) + "MB");
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error(TAG, "exception occurred!");
                    emitter.onError(e);
                }
            } else {
                try {
                    // Android O 以下通过反射调用隐藏接口获取应用大小
                    PackageManager manager = getBaseContext().getPackageManager();
                    // Below O, the size comes from a reflective call to getPackageSizeInfo. The
                    // call receives a PackageSizeObserver that holds this activity and the
                    // emitter, so finishing this observable is left to that observer.
                    Method method = manager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                    method.invoke(manager, pkg, new PackageSizeObserver(this, emitter));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.error(TAG, "exception occurred!");
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Runs on every resume, including the first one after onCreate.
     */
    public final void resetRtpData() {
        Intent intent = new Intent(getBaseContext(), StayService.class);
        intent.setAction("action_reset_rtp_data");
        ContextCompat.startForegroundService(getBaseContext(), intent);
    }

    public final void initData() {
        passedApps = getIntent().getStringArrayListExtra("extra_app_pass_app");
        appSizes = Collections.synchronizedList(new LinkedList<>());
    }

    public final void initView() {
        setContentView(R.layout.act_rtp_show_pass);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.rtp_show_pass_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The count in the message is the number of package names received.
        if (passedApps != null) {
            String tv_rtpShowPass_msg = getString(R.string.rtp_pass_msg, passedApps.size());
            tv_rtpShowPassMsg.setText(tv_rtpShowPass_msg);
        }
        adapter = new RTPShowPassAdapter(getBaseContext(), passedApps, appSizes);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
