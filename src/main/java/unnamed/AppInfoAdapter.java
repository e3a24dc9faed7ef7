/*
 * Feeds AppInfoRepository's apps to a RecyclerView in two background phases. The constructor loads
 * the list and posts it to onAppsLoaded, which sorts and shows it and calls loadSizes. loadSizes
 * posts onSizeLoaded for each app read and onSizesDone at the end; onSizesDone re-sorts in size
 * mode and starts another pass. The worker reads only its own pending copy and checks the volatile
 * paused and released flags between apps, while apps itself is changed only in posted callbacks
 * and adapter calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.appmanager.holder.AppInfoViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app manager's list. It loads the apps in the background, shows them in the sort mode
 * (0 size, 1 install date, 2 name, 3 use; the biggest, newest and most used first), then reads
 * each app's size, row by row. A row's check box selects the app in AppSelectionManager; an app
 * uninstalled through the selection leaves the list. pause stops the size reads; applySortMode
 * (the screen calls it on resume) sorts again and goes on with them.
 */
public class AppInfoAdapter extends RecyclerView.Adapter<AppInfoViewHolder>
        implements AppSelectionManager.SelectionListener {
    private static final String TAG = "AppInfoAdapter";

    public final AppInfoRepository repository;
    public final Context context;
    public final UninstallButtonListener uninstallButtonListener;
    public final List<AppInfo> apps = new ArrayList<>();
    public int sortMode;
    /**
     * False until the first list arrives; applySortMode only records the mode before then.
     */
    public boolean loaded;
    /**
     * Volatile because the background size loop reads it between apps, so a pause takes effect
     * after the app being read.
     */
    public volatile boolean paused;
    public volatile boolean released;
    /**
     * True while a size pass runs; it keeps loadSizes from starting a second worker.
     */
    public boolean sizesLoading;
    public LoadFinishListener loadFinishListener;
    public AppInfoCallback appInfoClickListener;

    public AppInfoAdapter(AppInfoRepository repository, Context context, int sortMode,
                          UninstallButtonListener uninstallButtonListener) {
        this.repository = repository;
        this.context = context;
        this.sortMode = sortMode;
        this.uninstallButtonListener = uninstallButtonListener;
        // Registers for selection and uninstall events; release unregisters.
        AppSelectionManager.getInstance(context).setListener(this);
        // Loads off the caller's thread and hands the list back through InitTasks.post, so apps is
        // filled by onAppsLoaded and not by the worker.
        InitTasks.execute(TAG, () -> {
            List<AppInfo> list = repository.loadApps();
            InitTasks.post(() -> onAppsLoaded(list));
        });
    }

    public void setOnLoadFinishListener(LoadFinishListener listener) {
        loadFinishListener = listener;
    }

    public void setOnAppInfoClickListener(AppInfoCallback listener) {
        appInfoClickListener = listener;
    }

    public void applySortMode(int mode) {
        sortMode = mode;
        paused = false;
        // Example: switching to mode 0 while sizes load only records the mode, and onSizesDone
        // sorts by size later. Any other mode re-sorts at once even while sizes are still
        // arriving.
        if (!loaded || (sizesLoading && mode == 0)) {
            // a running size pass sorts by size and goes on when it is done
            return;
        }
        sort();
        notifyDataSetChanged();
        // Restarts reads stopped by pause. It does nothing if a pass is still running or every
        // size is already read or failed.
        loadSizes();
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        // Set first so the worker loop and callbacks already posted stop touching the list.
        released = true;
        AppSelectionManager.getInstance(context).release(this);
        loadFinishListener = null;
        appInfoClickListener = null;
    }

    public final void onAppsLoaded(List<AppInfo> list) {
        // The load can finish after the screen has released the adapter.
        if (released) {
            return;
        }
        apps.clear();
        apps.addAll(list);
        sort();
        loaded = true;
        notifyDataSetChanged();
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinish();
        }
        uninstallButtonListener.updateUninstallButton();
        // If pause came before the load finished, size reads wait for applySortMode.
        if (!paused) {
            loadSizes();
        }
    }

    /** Reads the sizes not yet read, one app after another, until paused or released. */
    public final void loadSizes() {
        if (sizesLoading) {
            return;
        }
        final List<AppInfo> pending = new ArrayList<>();
        for (AppInfo info : apps) {
            // Skips apps already read and those whose read failed (size -1), so failed reads are
            // not retried.
            if (info.sizeText == null && info.size != -1L) {
                pending.add(info);
            }
        }
        if (pending.isEmpty()) {
            return;
        }
        // Set before the worker starts, so an overlapping call returns at the top.
        sizesLoading = true;
        InitTasks.execute(TAG, () -> {
            for (AppInfo info : pending) {
                // Breaking out early still posts onSizesDone below, which clears sizesLoading.
                if (paused || released) {
                    break;
                }
                repository.loadSize(info);
                // Each row updates as soon as its own size is known.
                InitTasks.post(() -> onSizeLoaded(info));
            }
            InitTasks.post(this::onSizesDone);
        });
    }

    public final void onSizeLoaded(AppInfo info) {
        // The app may have left the list through an uninstall meanwhile, which gives -1 here.
        int index = apps.indexOf(info);
        if (!released && index >= 0) {
            notifyItemChanged(index);
        }
    }

    public final void onSizesDone() {
        sizesLoading = false;
        if (released) {
            return;
        }
        // Size order is rebuilt once per pass, so rows don't jump while sizes arrive.
        if (sortMode == 0) {
            sort();
            notifyDataSetChanged();
        }
        if (!paused) {
            // apps read while this pass ran (none normally) are read by the next one
            loadSizes();
        }
    }

    public final void sort() {
        Collections.sort(apps, (a, b) -> {
            int order;
            switch (sortMode) {
                case 0:
                    // Descending because b is compared first. Unread sizes (0) come before failed
                    // ones (-1) at the end.
                    order = Long.compare(b.size, a.size);
                    break;
                case 1:
                    order = Long.compare(b.installTime, a.installTime);
                    break;
                case 3:
                    order = Long.compare(b.usageTime, a.usageTime);
                    break;
                // Mode 2 and unknown modes compare equal here and are ordered by the name
                // tie-break alone.
                default:
                    order = 0;
                    break;
            }
            // Case-insensitive name order breaks ties. Example: equal sizes with names "camera"
            // and "Browser" put Browser first.
            return order != 0 ? order : a.name.compareToIgnoreCase(b.name);
        });
    }

    @NonNull
    @Override
    public AppInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_info, parent, false);
        return new AppInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AppInfoViewHolder holder, int position) {
        final AppInfo info = apps.get(position);
        final String packageName = info.applicationInfo.packageName;
        holder.appInfo = info;
        holder.mAppIcon.setImageDrawable(info.icon);
        holder.mTitle.setText(info.name);
        holder.mDate.setText(info.date);
        // The spinner shows while the size is pending and hides once it has been read or has
        // failed.
        boolean sizeLoading = info.sizeText == null && info.size != -1L;
        holder.mProgressBar.setVisibility(sizeLoading ? View.VISIBLE : View.GONE);
        holder.mSize.setVisibility(sizeLoading ? View.GONE : View.VISIBLE);
        holder.setSizeText(context.getString(R.string.app_info_unknown));
        // The checked state comes from AppSelectionManager, not the view, because holders are
        // reused for other rows.
        holder.checkBox.setChecked(AppSelectionManager.getInstance(context).isSelected(packageName));
        holder.checkBox.setOnClickListener(v -> {
            // Writes the box's new state to the selection, then refreshes the uninstall button.
            AppSelectionManager.getInstance(context).setSelected(packageName, holder.checkBox.isChecked());
            uninstallButtonListener.updateUninstallButton();
        });
        holder.itemView.setOnClickListener(v -> {
            if (appInfoClickListener != null) {
                appInfoClickListener.onClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onUninstalled(String packageName) {
        int index = indexOf(packageName);
        if (index >= 0) {
            apps.remove(index);
            notifyItemRemoved(index);
        }
        uninstallButtonListener.updateUninstallButton();
    }

    @Override
    public void onSelectionChanged(String packageName) {
        int index = indexOf(packageName);
        if (index >= 0) {
            notifyItemChanged(index);
        }
        uninstallButtonListener.updateUninstallButton();
    }

    /**
     * Linear search by package name; returns -1 when the app is not in the list.
     */
    public final int indexOf(String packageName) {
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).applicationInfo.packageName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }
}
