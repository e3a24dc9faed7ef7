/*
 * Lists coin tasks, one row per TaskItem. The adapter keeps its own list, which the constructor
 * fills and setData replaces. onBindViewHolder fills each row through bindTask and sends a tap to
 * CoinTaskUtils.navigateToPage with the task's taskKey.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.modle.config.CoinRulePolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily coin tasks of DailyTaskFragment: icon, title, description, coins and today's count
 * against the task's limit. A tap opens the task's page (CoinTaskUtils.navigateToPage).
 */
public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.ViewHolder> {
    public final Context context;
    /**
     * The adapter owns this copy, so adding to or removing from the caller's list has no effect
     * here until setData is called with it.
     */
    public final List<CoinRulePolicy.TaskItem> data = new ArrayList<>();

    public DailyTaskAdapter(Context context, List<CoinRulePolicy.TaskItem> data) {
        this.context = context;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * A null list empties the adapter. notifyDataSetChanged rebinds every row because no per-item
     * difference is worked out.
     */
    public void setData(List<CoinRulePolicy.TaskItem> tasks) {
        data.clear();
        if (tasks != null) {
            data.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_daily_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CoinRulePolicy.TaskItem task = data.get(position);
        bindTask(holder, task);
        // The listener is set again on every bind because holders are reused for other positions,
        // and each listener captures its own row's task. When the context is not an Activity, a
        // tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof Activity) {
                CoinTaskUtils.navigateToPage((Activity) context, task.taskKey);
            }
        });
    }

    /**
     * The icon is chosen by task.key, while navigation uses taskKey.
     */
    public void bindTask(ViewHolder holder, CoinRulePolicy.TaskItem task) {
        holder.icon.setImageResource(CoinTaskUtils.getTaskIconRes(true, task.key));
        holder.title.setText(task.title);
        holder.desc.setText(task.desc);
        // Zero values leave the text empty. A coinReward of 50 shows "+50金币", and times 2 with
        // limit 5 shows "2/5"; a limit of 0 leaves progress blank.
        holder.coin.setText(task.coinReward > 0 ? "+" + task.coinReward + "金币" : "");
        holder.progress.setText(task.limit > 0 ? task.times + "/" + task.limit : "");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView desc;
        public final TextView coin;
        public final TextView progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.task_icon_iv);
            title = itemView.findViewById(R.id.task_title_tv);
            desc = itemView.findViewById(R.id.task_desc_tv);
            coin = itemView.findViewById(R.id.task_coin_tv);
            progress = itemView.findViewById(R.id.task_progress_tv);
        }
    }
}
