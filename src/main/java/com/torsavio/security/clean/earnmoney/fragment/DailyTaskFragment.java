/*
 * Shows the daily task list as a two-column grid and keeps it current. onViewCreated builds the
 * adapter, loads the task policies through CoinTaskUtils and pushes them in full. It then calls
 * CoinTaskUtils.resetTaskCounts if the stored day differs from today, and waits for the grid's
 * first scroll change before binding click handlers onto the item views that are laid out. Each
 * handler records its position and opens the page for its task key. A RefreshTaskEvent, delivered
 * through EventBus between onActivityCreated and onDestroyView, reloads the policies and rebinds
 * only the holder whose key matches.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.CoinTaskUtils;
import unnamed.CoinRules;
import unnamed.DailyTaskAdapter;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.SettingsStore;
import unnamed.RefreshTaskEvent;
import org.greenrobot.eventbus.Subscribe;

public class DailyTaskFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(cn.udesk.R.id.title)
    public TextView title;

    public DailyTaskAdapter adapter;
    /**
     * Written by a click in bindItemClick or by updateTaskHolder from a task key; the shown code
     * reads it only inside updateTaskHolder.
     */
    public int selectedPosition;
    public List<CoinRulePolicy.TaskItem> tasks;

    /**
     * Once set it stays true for this instance, so click binding runs only on the first scroll
     * change.
     */
    public boolean scrollLoaded;

    public final void bindItemClick(int i, String taskKey) {
        // findViewByPosition returns null for positions not laid out at this moment, so those
        // items get no click handler.
        View targetView = recyclerView.getLayoutManager().findViewByPosition(i);
        if (targetView != null) {
            ((ViewGroup) targetView).setOnClickListener(view -> {
                selectedPosition = i;
                CoinTaskUtils.navigateToPage(getActivity(), taskKey);
            });
        }
    }

    public final void initAdapter() {
        adapter = new DailyTaskAdapter(getActivity(), null);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setData(tasks);
    }

    public final void setupScrollListener() {
        // The day check runs on every onViewCreated, before the listener is attached.
        resetDailyTasksIfNeeded();
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (!scrollLoaded) {
                scrollLoaded = true;
                addTaskItems();
            }
        });
    }

    public final void addTaskItems() {
        // Index i here comes from CoinRules.getTaskPolicies(), not from tasks, and is used as the
        // grid position.
        List<CoinRulePolicy.TaskItem> taskList = CoinRules.getTaskPolicies();
        for (int i = 0; i < taskList.size(); i++) {
            String key = taskList.get(i).taskKey;
            bindItemClick(i, key);
        }
    }

    public final void updateTaskHolder(String key) {
        try {
            int idx = CoinTaskUtils.indexOfTask(tasks, key);
            selectedPosition = idx;
            // Returns null when that position has no attached holder; the new data then shows only
            // on a later full bind.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null && holder instanceof DailyTaskAdapter.ViewHolder) {
                DailyTaskAdapter.ViewHolder dailyHolder = (DailyTaskAdapter.ViewHolder) holder;
                CoinRulePolicy.TaskItem taskItem = tasks.get(selectedPosition);
                adapter.bindTask(dailyHolder, taskItem);
            }
        } catch (Exception e) {
        }
    }

    public final void resetDailyTasksIfNeeded() {
        // The stored day and today are formatted with the same pattern, so equal strings mean
        // counts were already reset today.
        String date = SettingsStore.getInstance().getString("sp_daily_act_date", "");
        String currDate = DateUtils.format(DateUtils.DAY_PATTERN);
        if (date.equals(currDate))
            return;
        else
            SettingsStore.getInstance().saveString("sp_daily_act_date", DateUtils.format(DateUtils.DAY_PATTERN));
        CoinTaskUtils.resetTaskCounts();
    }

    /**
     * tasks is replaced in both cases; true pushes the whole list to the adapter, false rebinds
     * only the holder for key.
     */
    public final void refreshTasks(boolean fullRefresh, String key) {
        tasks = CoinTaskUtils.loadTaskPolicies();
        if (fullRefresh)
            adapter.setData(tasks);
        else
            updateTaskHolder(key);
    }

    public final void initView() {
        initAdapter();
        refreshTasks(true, "");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // EventBus throws when registering an object twice, so the check lets this run again
            // without failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_task_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onRefreshTaskStatus(RefreshTaskEvent event) {
        refreshTasks(false, event.getTaskKey());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from reaching a destroyed RecyclerView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so the adapter exists before the scroll listener can bind
        // clicks.
        initView();
        setupScrollListener();
    }
}
