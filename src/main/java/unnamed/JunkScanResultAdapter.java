/*
 * Flattens the groups into rows: each group header, followed by its JunkItems when the group is in
 * expanded. A tap on a header toggles expanded and calls rebuild. Any tick change goes through
 * onTicksChanged, which recomputes each header's tick from its items and reports the ticked byte
 * size to the listener. The ticks live on the group and item objects themselves, so getCheckedSize
 * reads exactly the state the list shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanResultChildViewHolder;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanResultGroupViewHolder;
import com.torsavio.security.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The result page's list: a header per kind of junk (tap to open or close it, its check box ticks
 * all its entries) and, while open, its entries with their own ticks. Every tick change tells the
 * listener the size now ticked.
 */
public class JunkScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    /** Hears the ticked size, {number, unit}, after each tick change; show is false when none is ticked. */
    public interface Listener {
        void updateCleanButton(boolean show, String[] cleanSize);
    }

    /**
     * Kept by reference; rows is always rebuilt from this list, so its order is the order of the
     * headers.
     */
    public final List<MultiCheckJunkScanResultItem> groups;
    /**
     * The groups currently shown open; a group missing from the set shows only its header row.
     */
    public final Set<MultiCheckJunkScanResultItem> expanded = new HashSet<>();
    /** The rows shown: a group or one of its JunkItems. */
    public final List<Object> rows = new ArrayList<>();
    public Listener listener;

    public JunkScanResultAdapter(List<MultiCheckJunkScanResultItem> groups) {
        this.groups = groups;
        rebuild();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears rows and rebuilds it from scratch. Opening a group inserts all of its items after the
     * header and shifts every later position, so the whole list is notified at once.
     */
    public final void rebuild() {
        rows.clear();
        for (MultiCheckJunkScanResultItem group : groups) {
            rows.add(group);
            if (expanded.contains(group)) {
                rows.addAll(group.items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Recomputes each header from allChecked, so unticking one entry also unticks its header. For
     * example, a group of two ticked entries of 1000 and 500 bytes loses the 500: the header
     * unticks and the listener gets 1000. When nothing is ticked the size is 0, so show is false.
     */
    public final void onTicksChanged() {
        for (MultiCheckJunkScanResultItem group : groups) {
            group.setChecked(group.allChecked());
        }
        notifyDataSetChanged();
        if (listener != null) {
            long size = JunkScanResultPresenterImpl.getCheckedSize(groups);
            listener.updateCleanButton(size > 0, MemoryUtils.formatSize(size));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row is either a group or a JunkItem, so anything that is not a group is bound as a
        // child.
        return rows.get(position) instanceof MultiCheckJunkScanResultItem ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new JunkScanResultGroupViewHolder(inflater.inflate(R.layout.item_junk_scan_result_group, parent, false));
        }
        return new JunkScanResultChildViewHolder(inflater.inflate(R.layout.item_junk_scan_result_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // The holder class matches the row kind chosen by getItemViewType, so each cast here
        // agrees with the row it receives.
        if (holder instanceof JunkScanResultGroupViewHolder) {
            bindGroup((JunkScanResultGroupViewHolder) holder, (MultiCheckJunkScanResultItem) row);
        } else {
            bindChild((JunkScanResultChildViewHolder) holder, (JunkItem) row);
        }
    }

    public final void bindGroup(final JunkScanResultGroupViewHolder holder, final MultiCheckJunkScanResultItem group) {
        holder.mJunkTypeName.setText(group.getTitle());
        holder.mJunkItemCount.setText(String.valueOf(group.items.size()));
        String[] size = MemoryUtils.formatSize(group.getTotalSize());
        holder.mTotalSize.setText(size[0] + size[1]);
        // The arrow turns 180 degrees while the group is open.
        holder.mArrow.setRotation(expanded.contains(group) ? 180 : 0);
        holder.mCheckBox.setOnClickListener(null);
        // The box is set from the group's state on every bind, because holders are reused between
        // rows.
        holder.mCheckBox.setChecked(group.isChecked());
        // By the time onClick runs the box has already toggled itself, so isChecked is the new
        // state; that state is copied to every entry of the group before the totals are
        // recomputed.
        holder.mCheckBox.setOnClickListener(v -> {
            boolean checked = holder.mCheckBox.isChecked();
            for (JunkItem item : group.items) {
                item.setChecked(checked);
            }
            onTicksChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            // remove returns false when the group was closed, so that case adds it; a single tap
            // therefore toggles between open and closed.
            if (!expanded.remove(group)) {
                expanded.add(group);
            }
            rebuild();
        });
    }

    public final void bindChild(final JunkScanResultChildViewHolder holder, final JunkItem item) {
        // getIcon is null when the entry has no package or the app is not installed, and the
        // kind's generic icon is used instead.
        Drawable icon = item.getIcon(holder.itemView.getContext());
        if (icon != null) {
            holder.mJunkIcon.setImageDrawable(icon);
        } else {
            holder.mJunkIcon.setImageResource(JunkScanAdapter.getIconRes(item.getType()));
        }
        holder.mJunkName.setText(item.getName());
        String[] size = MemoryUtils.formatSize(item.getSize());
        holder.mJunkSize.setText(size[0] + size[1]);
        holder.mCheckBox.setOnClickListener(null);
        holder.mCheckBox.setChecked(item.isChecked());
        holder.mCheckBox.setOnClickListener(v -> {
            // The new state of the box is written to the item, and onTicksChanged then updates the
            // header and the clean button.
            item.setChecked(holder.mCheckBox.isChecked());
            onTicksChanged();
        });
        // A tap anywhere on the row goes through the check box's own click, so the box toggles and
        // its listener runs just as for a direct tap.
        holder.itemView.setOnClickListener(v -> holder.mCheckBox.performClick());
    }
}
