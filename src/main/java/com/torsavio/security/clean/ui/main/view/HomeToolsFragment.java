/*
 * Builds a four-column grid of eight tools from three parallel arrays indexed by position. KEYS
 * gives each tool's icon and analytics entry, PAGES the page to open, and NAMES the label. A tap
 * reports a hot_tool_click event with the tool's key, then asks CoinTaskUtils.navigateToPage to
 * open that tool's page.
 */
package com.torsavio.security.clean.ui.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import unnamed.AdTrackerReporter;
import unnamed.BaseFragment;
import unnamed.CoinTaskUtils;

/**
 * The tools grid: each tool shows its icon and name and opens its feature the way the coin tasks
 * open the same pages (CoinTaskUtils.navigateToPage, which also puts the usage-access guide before
 * junk clean). The fragment's own toolbar is hidden where the host has one (HotToolActivity).
 */
public class HomeToolsFragment extends BaseFragment {

    /** Task key (icon), page opened, name. */
    private static final String[] KEYS = {"phone_security", "junk_clean", "phone_boost", "phone_cooling",
            "wifi_scanning", "wx_clean", "battery_saver", "app_manager"};
    /**
     * Same order as KEYS and NAMES. The grid's item count comes from KEYS.length, so all three
     * arrays must keep the same length and order.
     */
    private static final String[] PAGES = {"ScanActivity", "JunkCleanActivity", "BoostActivity", "CoolActivity",
            "WifiScanActivity", "WeChatCleanActivity", "SaverActivity", "AppManagerActivity"};
    private static final int[] NAMES = {R.string.av_scan_toolbar_title, R.string.junk_clean_title,
            R.string.activity_boost_label, R.string.activity_cooler_label, R.string.av_wifi_scan_title,
            R.string.str_wechat_clean_title, R.string.activity_battery_saver, R.string.app_manager};

    /**
     * Kept so a host can hide it through hideToolbar. It is null until onCreateView has run.
     */
    public Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tools, container, false);
        toolbar = view.findViewById(R.id.tools_toolbar);
        toolbar.setTitle(R.string.title_hot_tool);
        RecyclerView grid = view.findViewById(R.id.tools_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(new ToolAdapter());
        return view;
    }

    public void hideToolbar() {
        // Before onCreateView the toolbar does not exist yet, so the call does nothing then.
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public final void openTool(int position) {
        // Without an attached activity there is nothing to start the page from, so the click is
        // dropped before any event is reported.
        if (getActivity() == null) {
            return;
        }
        AdTrackerReporter.getInstance().reportEventWithEntry("hot_tool_click", KEYS[position]);
        CoinTaskUtils.navigateToPage(getActivity(), PAGES[position]);
    }

    public class ToolAdapter extends RecyclerView.Adapter<ToolHolder> {
        @NonNull
        @Override
        public ToolHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tool, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ToolHolder holder, int position) {
            // The icon is looked up by the tool's key through CoinTaskUtils.getTaskIconRes.
            holder.icon.setImageResource(CoinTaskUtils.getTaskIconRes(false, KEYS[position]));
            holder.name.setText(NAMES[position]);
            // The position is read when the row is tapped, not when it was bound, so a moved or
            // recycled row still opens the tool it shows.
            holder.itemView.setOnClickListener(v -> openTool(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return KEYS.length;
        }
    }

    public static class ToolHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ToolHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tool_icon);
            name = itemView.findViewById(R.id.tool_name);
        }
    }
}
