/*
 * Shows stored clipboard texts in a list and opens the recording settings from the menu. The list
 * data is the activity's own clips field. onResume refills it from ClipboardDataManager, and the
 * inner adapter reads it directly by position.
 */
package com.torsavio.security.clean.ui.clipboardmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClipboardDataManager;

/**
 * The clipboard history: the texts recorded while recording was on, newest first. The menu opens
 * the recording switch (ClipboardSettingActivity).
 */
public class ClipboardManagerActivity extends ToolBarActivity {

    public Toolbar mToolbar;
    public RecyclerView mRecyclerView;
    public TextView mEmptyView;
    /**
     * Final, so the adapter always reads this one instance; onResume replaces only its contents.
     */
    public final List<String> clips = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_clipboard_manager);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.clipboard_setting_activity_title));
        mRecyclerView = findViewById(R.id.recycler_view);
        mEmptyView = findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new ClipAdapter());
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so changes made while the settings screen was open
        // show up.
        super.onResume();
        clips.clear();
        clips.addAll(ClipboardDataManager.getInstance().getClips());
        // The adapter was set in onCreate, which always runs before onResume. A full refresh is
        // used because the whole list was replaced.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // With no clips, only the empty-state text shows; otherwise only the list shows.
        mEmptyView.setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(clips.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clipboard_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clipboard_settings) {
            startActivity(new Intent(this, ClipboardSettingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner, non-static class, so it can read the enclosing activity's clips.
     */
    public class ClipAdapter extends RecyclerView.Adapter<ClipAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final TextView text;

            public Holder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.tv_clip_text);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipboard, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The position comes from getItemCount, so it always falls within the clips list.
            holder.text.setText(clips.get(position));
        }

        @Override
        public int getItemCount() {
            return clips.size();
        }
    }
}
