/*
 * setData copies the caller's list into the adapter's own, and rows are bound from that copy. Each
 * switch click writes the new state both to the row's NotificationAppInfo and, through
 * NotificationCleaner.setWhite, to the cleaner's database, so a later rebind shows the saved
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.notificationcleaner.NotificationAppInfo;
import com.torsavio.security.clean.ui.notificationcleaner.notificationcleansetting.NotificationCleanSettingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification cleaner's settings list: one row per app with its icon, name and a check box
 * that switches the cleaning of its notifications on or off (stored at once).
 */
public class NotificationCleanAdapter extends RecyclerView.Adapter<NotificationCleanSettingViewHolder> {

    private final Context context;
    /**
     * The adapter's own copy: changes to the list passed to setData do not reach it until setData
     * is called again.
     */
    private final List<NotificationAppInfo> data = new ArrayList<>();

    public NotificationCleanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so each call replaces every row; a null list would make addAll throw.
     */
    public void setData(List<NotificationAppInfo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationCleanSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationCleanSettingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notif_clean_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationCleanSettingViewHolder holder, int position) {
        NotificationAppInfo info = data.get(position);
        PackageManager pm = context.getPackageManager();
        ApplicationInfo app = info.getAppInfo();
        // Without ApplicationInfo the row falls back to showing the package name and no icon.
        if (app != null) {
            holder.mAppIcon.setImageDrawable(pm.getApplicationIcon(app));
            holder.mAppName.setText(pm.getApplicationLabel(app));
        } else {
            holder.mAppIcon.setImageDrawable(null);
            holder.mAppName.setText(info.getPackageName());
        }
        // The checked state is set before the listener, and setChecked does not fire an
        // OnClickListener, so binding a recycled row stores nothing.
        holder.mSwitchCompat.setChecked(info.isWhite());
        holder.mSwitchCompat.setOnClickListener(v -> {
            // When onClick runs the switch has already toggled, so isChecked gives the new value
            // to store.
            boolean on = holder.mSwitchCompat.isChecked();
            info.setWhite(on);
            NotificationCleaner.getInstance(context).setWhite(info.getPackageName(), on);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
