/*
 * Shows a settings screen with a switch that turns notification cleaning on or off and a list of
 * apps, which is shown only while the feature is on. onCreate reads the stored flag from
 * SettingsStore to set the switch and list visibility, then attaches the listener, so the initial
 * setChecked neither re-saves the flag nor starts the cleaner. The app list is built on a
 * background thread: the provider's entries are filtered against PackageManager, tagged as system
 * or user apps, and the number of entries whose isWhite() is true is saved. The filtered list is
 * then handed to the adapter on the main thread.
 */
package com.torsavio.security.clean.ui.notificationcleaner.notificationcleansetting;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.notificationcleaner.NotificationAppInfo;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import java.util.Iterator;
import java.util.List;

import unnamed.AdGateChecker;
import unnamed.NotificationCleanAdapter;
import unnamed.NotificationAppInfoProvider;
import unnamed.NotificationCleaner;
import unnamed.SettingsStore;

public class NotificationCleanSettingActivity extends ToolBarActivity {

    private PackageManager packageManager;
    private NotificationAppInfoProvider provider;
    private RecyclerView recyclerView;
    private TextView enableText;
    /**
     * Created in initRecyclerView and filled later by AppInfoLoadTask.onPostExecute, so it must
     * exist before the task finishes.
     */
    private NotificationCleanAdapter adapter;
    private AppInfoLoadTask infosLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notif_clean_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.title_activity_notification_clean);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        packageManager = this.getPackageManager();
        provider = new NotificationAppInfoProvider(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        enableText = (TextView) findViewById(R.id.notification_enable_text);
        SwitchCompat notificationToggle = (SwitchCompat) findViewById(R.id.notification_toggle);
        boolean enable = SettingsStore.getInstance().isNotificationCleanEnabled();
        if (enable) {
            notificationToggle.setChecked(true);
            // Both branches mirror the stored flag, so the list's visibility and text match the
            // switch before the user touches it.
            updateEnableState(true);
        } else {
            notificationToggle.setChecked(false);
            updateEnableState(false);
        }
        notificationToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on saves the flag, shows the list and starts the cleaner; turning off
                // saves the flag, hides the list and cancels the notification this app posted with
                // id 4040.
                if (isChecked) {
                    SettingsStore.getInstance().setNotificationClean(true);
                    updateEnableState(true);
                    NotificationCleaner.getInstance(NotificationCleanSettingActivity.this).start();
                } else {
                    SettingsStore.getInstance().setNotificationClean(false);
                    updateEnableState(false);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(4040);

                }
            }
        });
        // Order matters: initRecyclerView creates the adapter that the load task's onPostExecute
        // writes to.
        initRecyclerView();
        loadAppInfos();
    }

    private void loadAppInfos() {
        infosLoadTask = new AppInfoLoadTask();
        // THREAD_POOL_EXECUTOR lets the load run in parallel instead of waiting behind other
        // AsyncTasks on the default serial executor.
        infosLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class AppInfoLoadTask extends AsyncTask<Void, String, List<NotificationAppInfo>> {

        @Override
        protected List<NotificationAppInfo> doInBackground(Void... voids) {
            // Counts kept entries marked white. For example, with three entries of which one is no
            // longer installed and one of the other two is white, the saved count is 1.
            int collectunlock = 0;
            List<NotificationAppInfo> notificationAppInfoList = provider.getNotificationAppInfos();
            Iterator<NotificationAppInfo> it = notificationAppInfoList.iterator();
            // The iterator is used so entries can be removed while the list is being traversed.
            while (it.hasNext()) {
                NotificationAppInfo info = it.next();
                try {
                    // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but
                    // kept their data, so such entries are not dropped here.
                    ApplicationInfo app = packageManager.getApplicationInfo(info.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
                    if (app == null || packageManager.getApplicationIcon(app) == null) {
                        it.remove();
                    } else {
                        info.setAppInfo(app);
                        int flags = app.flags;
                        // The FLAG_SYSTEM bit marks apps installed in the system image.
                        if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            info.setSysApp(true);
                        } else {
                            info.setSysApp(false);
                        }
                        if (info.isWhite()) {
                            collectunlock ++;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that cannot be found is treated like a missing icon, and its entry
                    // is removed.
                    e.printStackTrace();
                    it.remove();
                }
            }
            // The count is saved on every load, including 0 when no entry is white or the list is
            // empty.
            SettingsStore.getInstance().saveInt("lock_faviter_num", collectunlock);
            return notificationAppInfoList;
        }

        @Override
        protected void onPostExecute(List<NotificationAppInfo> clipboardApps) {
            // Runs on the main thread, so the adapter can be updated directly.
            super.onPostExecute(clipboardApps);
            adapter.setData(clipboardApps);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new NotificationCleanAdapter(this);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Drives both the status text and whether the app list is visible; called on startup and on
     * every toggle.
     */
    private void updateEnableState(boolean isEnable) {
        if (isEnable) {
            enableText.setText(getResources().getString(R.string.clipboard_record_on));
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            enableText.setText(getResources().getString(R.string.clipboard_record_off));
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the screen only when AdGateChecker.isBlocked returns false;
        // otherwise the event falls through to the superclass.
        if (item.getItemId() == android.R.id.home
                && !AdGateChecker.isBlocked(NotificationCleanSettingActivity.this)) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
