/*
 * Binds a list of app entries to icon cells on the app-lock guide. Each non-null ApplicationInfo
 * shows its icon from the PackageManager, and each null entry shows the fixed more icon. setData
 * replaces the whole list and redraws every cell.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.featureguide.feature.adapter.ApplockGuideViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of locked apps on the app-lock guide. A null entry is the extra cell after them, shown
 * as a "more" icon.
 */
public class LockAppAdapter extends RecyclerView.Adapter<ApplockGuideViewHolder> {

    private final Context context;
    /**
     * The adapter's own copy, so later changes to the caller's list don't reach it until setData
     * is called; null elements are kept because they mark the more cell.
     */
    private final List<ApplicationInfo> data = new ArrayList<>();

    public LockAppAdapter(Context context, List<ApplicationInfo> data) {
        this.context = context;
        // The list passed in must not be null, because addAll on null throws.
        this.data.addAll(data);
    }

    public void setData(List<ApplicationInfo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ApplockGuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApplockGuideViewHolder(LayoutInflater.from(context).inflate(R.layout.item_applock_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApplockGuideViewHolder holder, int position) {
        ApplicationInfo info = data.get(position);
        if (info == null) {
            holder.mAppIcon.setImageResource(R.drawable.ic_more_item);
        } else {
            holder.mAppIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(info));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
