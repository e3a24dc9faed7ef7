/*
 * Builds a list of stoppable apps, lets the user check or uncheck them, then stops the checked
 * ones. If SettingsStore says no run is due, onCreate opens the result page at once. Otherwise it
 * fills apps from findStoppableApps() and checks every entry in selected. Those two collections
 * are shared with AppAdapter, which draws rows from apps by position and edits selected when a box
 * is toggled. The save button runs stopSelectedApps(), which stops each selected package, records
 * the run time and hands a summary to launchCleanResult().
 */
package com.torsavio.security.clean.ui.saver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.SettingsStore;

/**
 * Battery saver: lists the running apps that can be stopped (user apps other than this one, all
 * checked), stops the checked ones on the user's tap, then opens the result page in its saver mode
 * (3). Within three minutes of the last run it goes straight to the result page.
 */
public class SaverActivity extends ToolBarActivity {
    public static final String TAG = SaverActivity.class.getSimpleName();

    public Toolbar mToolbar;
    public TextView mCountView;
    public RecyclerView mRecyclerView;
    public TextView mSaveButton;
    /**
     * Rows in the order findStoppableApps returned them; the adapter reads this list by position
     * and nothing changes it after onCreate.
     */
    public final List<ApplicationInfo> apps = new ArrayList<>();
    /**
     * Package names currently checked; being a set, re-checking a row never adds a package twice,
     * and the size is the count shown on the result page.
     */
    public final Set<String> selected = new LinkedHashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_battery_saver);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.activity_battery_saver));
        // The early return comes before the list views are looked up, so on this path refresh()
        // and the adapter never run and those fields stay null.
        if (!SettingsStore.getInstance().isBatterySaverDue()) {
            launchCleanResult(getString(R.string.saver_result_good));
            return;
        }
        mCountView = findViewById(R.id.tv_app_count);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSaveButton = findViewById(R.id.btn_save);
        // The adapter must be set before refresh(), which calls
        // getAdapter().notifyDataSetChanged() and would fail on a null adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new AppAdapter());
        mSaveButton.setOnClickListener(v -> stopSelectedApps());
        // Every listed app starts checked, so the save button is enabled whenever the list is not
        // empty.
        apps.addAll(findStoppableApps());
        for (ApplicationInfo app : apps) {
            selected.add(app.packageName);
        }
        refresh();
    }

    /**
     * The user apps that run now, other than this one: those with a running process, and those not
     * in the stopped state (the list Android 8+ gives in place of other apps' processes).
     */
    public final List<ApplicationInfo> findStoppableApps() {
        PackageManager pm = getPackageManager();
        // A set merges the two sources: a package that has a running process and is also not
        // stopped is listed once, in the order first seen.
        Set<String> packages = new LinkedHashSet<>();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and a process's pkgList may be null too; both
        // are skipped rather than dereferenced.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        packages.add(pkg);
                    }
                }
            }
        }
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // A clear FLAG_STOPPED bit means the app is not in the stopped state, which puts it on
            // the list even when no process of it was reported.
            if ((info.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                packages.add(info.packageName);
            }
        }
        List<ApplicationInfo> result = new ArrayList<>();
        for (String pkg : packages) {
            // This app is never offered, so the user cannot stop the screen they are using.
            if (pkg.equals(getPackageName())) {
                continue;
            }
            try {
                // A fresh lookup per package; one uninstalled since it was listed throws
                // NameNotFoundException and is dropped.
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                // Apps carrying FLAG_SYSTEM, including updated system apps, are left out; only
                // user apps reach the list.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    result.add(info);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // gone since it was listed
            }
        }
        return result;
    }

    public final void refresh() {
        // The count is every listed app, not the checked ones; for example 7 listed with 4 checked
        // still shows 7.
        mCountView.setText(getString(R.string.saver_app_count, apps.size()));
        // The button is enabled only while something is checked; after this, the checkbox listener
        // keeps it in step.
        mSaveButton.setEnabled(!selected.isEmpty());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Stops the checked apps' background processes and shows the result page. */
    public final void stopSelectedApps() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (String pkg : selected) {
            // Each checked package is stopped in turn; killBackgroundProcesses affects only
            // processes the system treats as background, so a foreground app can keep running.
            am.killBackgroundProcesses(pkg);
        }
        // The time is recorded before leaving, so the next visit within the window takes the early
        // path in onCreate.
        SettingsStore.getInstance().markLastBatterySaverTime();
        // The summary uses the number checked, for example 4 of 7 listed gives 4.
        launchCleanResult(getString(R.string.saver_result_stopped, selected.size()));
    }

    public final void launchCleanResult(String info) {
        Intent intent = new Intent(this, CleanResultActivity.class);
        // Mode 3 tells the result page this came from the saver; the coin extra this screen
        // received is passed on, 0 when it was absent.
        intent.putExtra("extra_clean_mode", 3);
        intent.putExtra("extra_junk_clean_info", info);
        intent.putExtra("extra_clean_coin", getIntent().getIntExtra("extra_clean_coin", 0));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        // Finishing means Back from the result page does not return to this list.
        finish();
    }

    public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView name;
            public final CheckBox checkBox;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.app_icon);
                name = itemView.findViewById(R.id.app_name);
                checkBox = itemView.findViewById(R.id.app_select);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saver_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final ApplicationInfo app = apps.get(position);
            PackageManager pm = getPackageManager();
            holder.icon.setImageDrawable(pm.getApplicationIcon(app));
            holder.name.setText(pm.getApplicationLabel(app));
            // Holders are reused, so the old listener, which still refers to the previous app, is
            // cleared before setChecked; otherwise binding would add or remove the wrong package.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(selected.contains(app.packageName));
            // The lambda captures this row's app, so a toggle edits selected for that package
            // only.
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selected.add(app.packageName);
                } else {
                    selected.remove(app.packageName);
                }
                // Only the button is updated here; the count text is the list size and does not
                // change when boxes are toggled.
                mSaveButton.setEnabled(!selected.isEmpty());
            });
            // A tap anywhere on the row toggles the box, which fires the listener above.
            holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }
}
