/*
 * Binds each FlowItem of the given list to a row inflated from item_flow, reading the row's views
 * through the lookups FlowHolder keeps. The tab passed in fixes one label string for every row.
 * The list reference is kept as given, so later changes to it show only after the adapter is
 * notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import java.util.List;

/**
 * The traffic tab's per-app list: icon, app name and today's bytes, labelled Wi-Fi (tab 0) or
 * mobile (tab 1). A tap on a row goes to the listener.
 */
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.FlowHolder> {

    private final Context context;
    private final List<FlowItem> items;
    /**
     * A value of 1 picks the mobile label and any other value the Wi-Fi label, matching
     * FlowDataProvider's TAB_MOBILE.
     */
    private final int tab;
    private final FlowItemClickListener listener;

    public FlowAdapter(Context context, List<FlowItem> items, int tab, FlowItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.tab = tab;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FlowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_flow, parent, false);
        return new FlowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlowHolder holder, int position) {
        // Final so the click listener below captures this binding's item; each bind replaces the
        // row's listener, so a recycled row reports the item it was last bound to.
        final FlowItem item = items.get(position);
        holder.icon.setImageDrawable(item.getIcon());
        holder.name.setText(item.getAppName());
        // The raw byte count becomes readable text, which fills the argument of the Wi-Fi or
        // mobile format string.
        String bytes = ByteFormatUtils.formatBytes(item.getBytes());
        holder.bytes.setText(context.getString(tab == 1 ? R.string.flow_item_mobile : R.string.flow_item_wifi, bytes));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the rows still take taps but nothing happens.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the three views found once per inflated row, so binding doesn't repeat findViewById.
     */
    static class FlowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView bytes;

        FlowHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_flow_icon);
            name = itemView.findViewById(R.id.tv_flow_name);
            bytes = itemView.findViewById(R.id.tv_flow_bytes);
        }
    }
}
