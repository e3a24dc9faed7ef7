/*
 * Builds the app list once in onCreate. It joins PackageManager's launcher query with the lock
 * states stored in CommLockInfoManager and gives the result to the inner adapter. Flipping a row's
 * switch calls onLockChanged, which updates that row's object, stores the package's state and
 * recomputes app_lock_state over every stored entry. The pattern check in onCreate runs before any
 * layout is set, so nothing is built until a pattern exists.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.databases.bean.CommLockInfo;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CommLockInfoManager;
import unnamed.SettingsStore;

/**
 * The lock list: the installed apps that have a launcher entry, each with a lock switch. A switch
 * is stored at once, and "app_lock_state" is on while any app is locked. Without a saved pattern
 * ("is_lock" still true) it first opens LockSetPasswordAct, which comes back here once the pattern
 * is saved. The menu opens the lock settings.
 */
public class LockMasterAct extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView appList;
    public AppLockListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a store that has never saved "is_lock" counts as having no pattern.
        // finish keeps this empty screen from being left behind the setup.
        if (SettingsStore.getInstance().getBoolean("is_lock", true)) {
            startActivity(new Intent(this, LockSetPasswordAct.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_lock_master);
        initToolbar();
        appList = findViewById(R.id.lock_app_list);
        appList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppLockListAdapter(loadApps());
        appList.setAdapter(adapter);
    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.str_cd_lock);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lock_master, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_lock_settings) {
            startActivity(new Intent(this, LockSettingAct.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The launchable apps other than this one, by label, with their stored lock state. */
    public final List<CommLockInfo> loadApps() {
        PackageManager pm = getPackageManager();
        // Locked packages go into a set, so each app's lookup below is a set check. Stored entries
        // for apps not in the launcher query are simply never matched.
        Set<String> locked = new HashSet<>();
        for (CommLockInfo info : CommLockInfoManager.getInstance().getAllCommLockInfos()) {
            if (info.isLocked()) {
                locked.add(info.getPackageName());
            }
        }
        // The query returns one entry per launcher activity, so an app with two such activities
        // appears twice; seen drops the repeat.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> seen = new HashSet<>();
        List<CommLockInfo> apps = new ArrayList<>();
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(launcher, 0)) {
            ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;
            String packageName = resolveInfo.activityInfo.packageName;
            // seen.add returns false for a package already listed. This app's own package is left
            // out of the list.
            if (packageName.equals(getPackageName()) || !seen.add(packageName)) {
                continue;
            }
            // Apps with no stored entry start out unlocked.
            CommLockInfo info = new CommLockInfo(packageName, locked.contains(packageName));
            info.setAppInfo(appInfo);
            apps.add(info);
        }
        // Sorted by label, ignoring case. Each comparison fetches both labels from PackageManager.
        Collections.sort(apps, (a, b) -> label(a).compareToIgnoreCase(label(b)));
        return apps;
    }

    public final String label(CommLockInfo info) {
        return String.valueOf(getPackageManager().getApplicationLabel(info.getAppInfo()));
    }

    public final void onLockChanged(CommLockInfo info, boolean locked) {
        // Updating the row's own object keeps the switch right when the row is bound again.
        info.setLocked(locked);
        CommLockInfoManager.getInstance().setLocked(info.getPackageName(), locked);
        boolean anyLocked = false;
        // The flag is recomputed over the store, not the list. Example: turning off one app while
        // another stored package is still locked leaves "app_lock_state" true.
        for (CommLockInfo app : CommLockInfoManager.getInstance().getAllCommLockInfos()) {
            anyLocked |= app.isLocked();
        }
        SettingsStore.getInstance().saveBoolean("app_lock_state", anyLocked);
    }

    public class AppLockListAdapter extends RecyclerView.Adapter<AppLockListAdapter.Holder> {
        public final List<CommLockInfo> apps;

        public AppLockListAdapter(List<CommLockInfo> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CommLockInfo info = apps.get(position);
            holder.icon.setImageDrawable(getPackageManager().getApplicationIcon(info.getAppInfo()));
            holder.name.setText(label(info));
            // A recycled holder still carries the previous row's listener. Without removing it,
            // setChecked would fire it and store this state against the wrong app.
            holder.lockSwitch.setOnCheckedChangeListener(null);
            holder.lockSwitch.setChecked(info.isLocked());
            // The new listener captures this row's info.
            holder.lockSwitch.setOnCheckedChangeListener((button, checked) -> onLockChanged(info, checked));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView name;
            public final SwitchCompat lockSwitch;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.lock_app_icon);
                name = itemView.findViewById(R.id.lock_app_name);
                lockSwitch = itemView.findViewById(R.id.lock_app_switch);
            }
        }
    }
}
