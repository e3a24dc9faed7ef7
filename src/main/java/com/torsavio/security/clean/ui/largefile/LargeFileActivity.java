/*
 * Scans external storage in a task given to InitTasks.execute, using LargeFileScanner.MIN_SIZE as
 * the size threshold, and keeps every file found in allFiles. The list shows only the files whose
 * type matches the selected tab. refresh is the one place that rebuilds shownFiles, the progress
 * and empty views and the delete button from allFiles, selected, currentType and scanning, so each
 * change to those fields is followed by a call to it. Checked files are kept by path across tab
 * switches. Deleting runs in another task and then passes the freed byte count to the result page.
 */
package com.torsavio.security.clean.ui.largefile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.google.android.material.tabs.TabLayout;
import com.torsavio.security.clean.data.largefile.LargeFileScanner;
import com.torsavio.security.clean.data.largefile.base.BaseLargeFile;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.InitTasks;
import unnamed.MemoryUtils;

/**
 * Large files: lists the files on the device's storage over LargeFileScanner.MIN_SIZE, one tab
 * per type; a tap opens a file with its viewer; the checked ones are deleted after a confirmation
 * and the result page opens in its large-file mode (4).
 */
public class LargeFileActivity extends ToolBarActivity {
    public static final String TAG = LargeFileActivity.class.getSimpleName();

    /**
     * Tab titles in tab order. A tab's position is used directly as the file type to match, so
     * this order has to follow the scanner's type numbers.
     */
    public static final int[] TYPE_NAMES = {R.string.large_file_type_video, R.string.large_file_type_audio,
            R.string.large_file_type_image, R.string.large_file_type_document, R.string.large_file_type_other};

    public Toolbar mToolbar;
    public TabLayout mTabLayout;
    public RecyclerView mRecyclerView;
    public View mProgress;
    public TextView mEmptyView;
    public TextView mDeleteButton;
    /**
     * Every file from the last finished scan. It is replaced only when a scan's result is posted
     * back.
     */
    public final List<BaseLargeFile> allFiles = new ArrayList<>();
    /**
     * The files of allFiles whose type equals currentType, in scan order. The adapter reads its
     * rows from this list.
     */
    public final List<BaseLargeFile> shownFiles = new ArrayList<>();
    /** Checked files by path. */
    public final Map<String, BaseLargeFile> selected = new LinkedHashMap<>();
    /**
     * Type number of the tab in view. onTabSelected sets it from the tab position.
     */
    public int currentType = LargeFileScanner.TYPE_VIDEO;
    /**
     * True from startScan until the scan result is posted. While it is set, refresh shows the
     * progress view and never the empty view.
     */
    public boolean scanning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_large_file);
        mToolbar = findViewById(R.id.toolbar);
        setupToolbar(mToolbar, getString(R.string.large_file_toolbar_title));
        mTabLayout = findViewById(R.id.tab_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mProgress = findViewById(R.id.progress);
        mEmptyView = findViewById(R.id.tv_empty);
        mDeleteButton = findViewById(R.id.btn_delete);
        for (int name : TYPE_NAMES) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentType = tab.getPosition();
                // Only the filter changes here. selected keeps files checked on other tabs, so
                // they still count toward the delete button and are deleted too.
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new FileAdapter());
        mDeleteButton.setOnClickListener(v -> confirmDelete());
        startScan();
    }

    public final void startScan() {
        // Setting scanning before refresh shows the progress view at once, while allFiles is still
        // empty.
        scanning = true;
        refresh();
        InitTasks.execute(TAG, () -> {
            // The result reaches the activity's fields only in the InitTasks.post callback below,
            // where allFiles is replaced in one step and refresh runs again.
            final List<BaseLargeFile> files = LargeFileScanner.scan(Environment.getExternalStorageDirectory(), LargeFileScanner.MIN_SIZE);
            InitTasks.post(() -> {
                scanning = false;
                allFiles.clear();
                allFiles.addAll(files);
                refresh();
            });
        });
    }

    public final void refresh() {
        shownFiles.clear();
        for (BaseLargeFile file : allFiles) {
            if (file.getFileType() == currentType) {
                shownFiles.add(file);
            }
        }
        mProgress.setVisibility(scanning ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(!scanning && shownFiles.isEmpty() ? View.VISIBLE : View.GONE);
        // The total covers every checked file, not only those on the current tab; for example,
        // checked files of 300 MB and 200 MB on different tabs give 500 MB. formatSize returns the
        // number and the unit as two strings, which are joined here.
        long size = 0;
        for (BaseLargeFile file : selected.values()) {
            size += file.getFileSize();
        }
        String[] sizeText = MemoryUtils.formatSize(size);
        mDeleteButton.setText(getString(R.string.large_file_delete, sizeText[0] + sizeText[1]));
        // With nothing checked the button is disabled, and confirmDelete also returns early in
        // that case.
        mDeleteButton.setEnabled(!selected.isEmpty());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public final void confirmDelete() {
        if (selected.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.large_file_delete_title)
                .setMessage(getString(R.string.large_file_delete_message, selected.size()))
                .setPositiveButton(R.string.large_file_delete_confirm, (dialog, which) -> deleteSelected())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public final void deleteSelected() {
        // Snapshots the checked files so the task works on a fixed list even if selected changes
        // later. The button is disabled so a second tap can't start another delete.
        final List<BaseLargeFile> files = new ArrayList<>(selected.values());
        mDeleteButton.setEnabled(false);
        InitTasks.execute(TAG, () -> {
            // The byte count returned by LargeFileScanner.delete becomes the size shown on the
            // result page.
            final long freed = LargeFileScanner.delete(files);
            InitTasks.post(() -> launchCleanResult(freed));
        });
    }

    public final void launchCleanResult(long freed) {
        String[] size = MemoryUtils.formatSize(freed);
        Intent intent = new Intent(this, CleanResultActivity.class);
        intent.putExtra("extra_clean_mode", 4);
        intent.putExtra("extra_junk_clean_info", getString(R.string.clean_info_junk_clean_prefix) + " " + size[0] + size[1]);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        // Finishing means going back from the result page does not return to a list that still
        // shows the deleted files.
        finish();
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ImageView icon;
            public final TextView name;
            public final TextView info;
            public final CheckBox checkBox;

            public Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.file_icon);
                name = itemView.findViewById(R.id.file_name);
                info = itemView.findViewById(R.id.file_info);
                checkBox = itemView.findViewById(R.id.file_select);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_large_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final BaseLargeFile file = shownFiles.get(position);
            holder.icon.setImageResource(R.drawable.ic_cd_large_file);
            holder.name.setText(file.getFileName());
            String[] size = MemoryUtils.formatSize(file.getFileSize());
            holder.info.setText(size[0] + size[1] + "  " + DateFormat.format("yyyy-MM-dd", file.getModifiedTime()));
            // A recycled holder still carries the listener of the file it showed before. Clearing
            // that listener first stops setChecked from adding or removing the other file in
            // selected.
            holder.checkBox.setOnCheckedChangeListener(null);
            // The tick comes from selected, keyed by path, so it survives scrolling and tab
            // switches.
            holder.checkBox.setChecked(selected.containsKey(file.getPath()));
            holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selected.put(file.getPath(), file);
                } else {
                    selected.remove(file.getPath());
                }
                // refresh recomputes the delete total and rebinds every row.
                refresh();
            });
            // A tap on the row opens the file through BaseLargeFile.openFile; only the check box
            // changes the selection.
            holder.itemView.setOnClickListener(v -> file.openFile(LargeFileActivity.this));
        }

        @Override
        public int getItemCount() {
            return shownFiles.size();
        }
    }
}
