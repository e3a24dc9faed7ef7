/*
 * Lists the files of each kind that has any, grouped by kind, and lets the user pick single files,
 * whole kinds or everything. The selected set holds the picked File objects and drives the page.
 * Every check box click edits it and calls refresh, which updates the clean button and the
 * select-all box and then rebuilds the adapter's flat rows. expanded holds the kind indexes that
 * are unfolded, seeded from the newInstance argument. Cleaning sends a copy of the selection to
 * helper.clean and hands the freed size to the activity's result screen.
 */
package com.torsavio.security.clean.ui.wechatclean.wecleandetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;
import com.torsavio.security.clean.ui.wechatclean.holder.WechatCleanResultChildViewHolder;
import com.torsavio.security.clean.ui.wechatclean.holder.WechatCleanResultGroupViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseFragment;
import unnamed.InitTasks;
import unnamed.MemoryUtils;
import unnamed.WechatCacheHelper;

/**
 * The file list: one group per kind (tap to unfold), a row per file with its check box, "select
 * all", and a clean button that deletes exactly the checked files.
 */
public class WechatCleanDetailFragment extends BaseFragment {
    public static final String TAG = WechatCleanDetailFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.do_junk_clean)
    public TextView mJunkCleanBtn;
    @BindView(R.id.cbChooseAll)
    public CheckBox cbChooseAll;

    public WechatCacheHelper helper;
    public DetailAdapter adapter;
    /**
     * Picked files, unique by File equality, so a file is held once however it was picked.
     */
    public final Set<File> selected = new HashSet<>();
    /**
     * Holds indexes into helper.getKinds(), not row positions.
     */
    public final Set<Integer> expanded = new HashSet<>();
    public boolean cleaning;

    /** kindIndex: the kind unfolded when the list opens. */
    public static WechatCleanDetailFragment newInstance(int kindIndex) {
        WechatCleanDetailFragment fragment = new WechatCleanDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("kind_index", kindIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to kind 0.
            expanded.add(getArguments().getInt("kind_index", 0));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_wechat_clean_detail, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        helper = WechatCacheHelper.getInstance(getContext());
        adapter = new DetailAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // A click listener, not a check-change listener, so the setChecked call in refresh does
        // not fire it; unchecking clears every selection.
        cbChooseAll.setOnClickListener(v -> {
            selected.clear();
            if (cbChooseAll.isChecked()) {
                for (WechatCacheHelper.Kind kind : helper.getKinds()) {
                    selected.addAll(kind.files);
                }
            }
            refresh();
        });
        refresh();
        return view;
    }

    /**
     * Reads each file's length at call time; a file that no longer exists counts as 0 bytes.
     */
    public final long getSelectedSize() {
        long size = 0;
        for (File file : selected) {
            size += file.length();
        }
        return size;
    }

    /**
     * Counts files across all kinds, for comparison with the size of the selection.
     */
    public final int getFileCount() {
        int count = 0;
        for (WechatCacheHelper.Kind kind : helper.getKinds()) {
            count += kind.files.size();
        }
        return count;
    }

    public final void refresh() {
        String[] size = MemoryUtils.formatSize(getSelectedSize());
        mJunkCleanBtn.setText(getString(R.string.clean_junk) + " " + size[0] + size[1]);
        mJunkCleanBtn.setEnabled(!cleaning && !selected.isEmpty());
        // Checked only when everything is selected: with 5 files and 5 selected it is checked, and
        // with no files at all it stays unchecked because the set is empty.
        cbChooseAll.setChecked(!selected.isEmpty() && selected.size() == getFileCount());
        // Rebuilding the rows after each change rebinds every check box to the current set.
        adapter.rebuild();
    }

    @OnClick(R.id.do_junk_clean)
    public void onCleanClick(View view) {
        if (cleaning || selected.isEmpty()) {
            return;
        }
        cleaning = true;
        mJunkCleanBtn.setEnabled(false);
        // Copies the set, so the task works on a fixed list while the page stays live.
        final List<File> files = new ArrayList<>(selected);
        InitTasks.execute(TAG, () -> {
            final long freed = helper.clean(files);
            InitTasks.post(() -> {
                if (getActivity() != null) {
                    ((WeChatCleanActivity) getActivity()).launchCleanResult(freed);
                }
            });
        });
    }

    /** The kinds that have files, each followed by its files when unfolded. */
    public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_GROUP = 0;
        public static final int TYPE_CHILD = 1;

        /** Each row: a Kind index (Integer) or a File. */
        public final List<Object> rows = new ArrayList<>();

        public void rebuild() {
            // Example: kinds A (2 files), B (none) and C (1 file) with A and C unfolded give rows
            // [0, a1, a2, 2, c1]; B is skipped, but C keeps its index 2.
            rows.clear();
            List<WechatCacheHelper.Kind> kinds = helper.getKinds();
            for (int i = 0; i < kinds.size(); i++) {
                if (kinds.get(i).files.isEmpty()) {
                    continue;
                }
                rows.add(i);
                if (expanded.contains(i)) {
                    rows.addAll(kinds.get(i).files);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Integer rows are group headers, File rows are children.
            return rows.get(position) instanceof Integer ? TYPE_GROUP : TYPE_CHILD;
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
                return new WechatCleanResultGroupViewHolder(inflater.inflate(R.layout.item_wechat_clean_result_group, parent, false));
            }
            return new WechatCleanResultChildViewHolder(inflater.inflate(R.layout.item_wechat_clean_result_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (holder instanceof WechatCleanResultGroupViewHolder) {
                bindGroup((WechatCleanResultGroupViewHolder) holder, (Integer) row);
            } else {
                bindChild((WechatCleanResultChildViewHolder) holder, (File) row);
            }
        }

        private void bindGroup(WechatCleanResultGroupViewHolder holder, final int index) {
            final WechatCacheHelper.Kind kind = helper.getKinds().get(index);
            holder.mJunkTypeName.setText(kind.nameRes);
            holder.mJunkItemCount.setText(String.valueOf(kind.files.size()));
            String[] size = MemoryUtils.formatSize(kind.size);
            holder.mTotalSize.setText(size[0] + size[1]);
            // The arrow is turned 180 degrees when the kind is unfolded.
            holder.mArrow.setRotation(expanded.contains(index) ? 180 : 0);
            holder.mCheckBox.setOnClickListener(null);
            // Checked only when every file of the kind is selected; one unselected file leaves it
            // unchecked.
            holder.mCheckBox.setChecked(selected.containsAll(kind.files));
            // Checking the group adds or removes all of the kind's files, and refresh then rebinds
            // the children to match.
            holder.mCheckBox.setOnClickListener(v -> {
                if (holder.mCheckBox.isChecked()) {
                    selected.addAll(kind.files);
                } else {
                    selected.removeAll(kind.files);
                }
                refresh();
            });
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the kind was folded, so one tap flips it; only the
                // rows change, so rebuild is enough without refresh.
                if (!expanded.remove(index)) {
                    expanded.add(index);
                }
                rebuild();
            });
        }

        private void bindChild(WechatCleanResultChildViewHolder holder, final File file) {
            holder.mJunkIcon.setImageResource(R.drawable.ic_wx_item);
            holder.mJunkName.setText(file.getName());
            String[] size = MemoryUtils.formatSize(file.length());
            holder.mJunkSize.setText(size[0] + size[1]);
            holder.mCheckBox.setOnClickListener(null);
            // Shows whether this file is in the set at bind time, so a recycled holder never keeps
            // another file's state.
            holder.mCheckBox.setChecked(selected.contains(file));
            holder.mCheckBox.setOnClickListener(v -> {
                if (holder.mCheckBox.isChecked()) {
                    selected.add(file);
                } else {
                    selected.remove(file);
                }
                refresh();
            });
            // A tap anywhere on the row goes through the box's performClick, which toggles the box
            // and runs the listener above.
            holder.flWrapper.setOnClickListener(v -> holder.mCheckBox.performClick());
        }
    }
}
