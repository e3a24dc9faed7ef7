/*
 * Builds the home grid of feature tiles from EntryConfig entries. The constructor keeps only local
 * entries whose function route() maps to a screen name. Binding takes each tile's icon and title
 * from that same function. A tap reports the click and brings up MainActivity with the route as
 * its intent_goto extra, and the main screen then opens that feature.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home entry grid: one tile per local feature of the config that the main screen routes
 * (intent_goto); a tap opens it through that route. Other entries are left out.
 */
public class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.ViewHolder> {

    public final Activity activity;
    /**
     * This is a filtered copy in the config's order, and grid positions index into it.
     */
    public final List<EntryConfig.Entry> entries = new ArrayList<>();

    public EntryAdapter(Activity activity, List<EntryConfig.Entry> entries) {
        this.activity = activity;
        if (entries != null) {
            for (EntryConfig.Entry entry : entries) {
                // Because entries are filtered here, title() and icon() are only ever called with
                // a non-null function that route() knows.
                if (entry.local && route(entry.function) != null) {
                    this.entries.add(entry);
                }
            }
        }
    }

    /** The main screen's intent_goto value of a feature, null for one it does not route. */
    public static String route(String function) {
        if (function == null) {
            return null;
        }
        // For example, "saver" gives "BatterySaver" and "app_lock" gives "Applock". Any unknown
        // name gives null, which also keeps the entry out of the grid.
        switch (function) {
            case "security": return "Security";
            case "boost": return "Boost";
            case "wechat": return "Wechat";
            case "cooler": return "Cooler";
            case "clean": return "Clean";
            case "saver": return "BatterySaver";
            case "app_lock": return "Applock";
            case "safe_photo": return "SafePhoto";
            case "notification_cleaner": return "NotificationCleaner";
            default: return null;
        }
    }

    /**
     * Any function without a case, including "notification_cleaner", falls to the notification
     * cleaner title. A feature added to route() therefore also needs a case here and in icon(), or
     * it shows as that tile.
     */
    public static int title(String function) {
        switch (function) {
            case "security": return R.string.entry_security;
            case "boost": return R.string.entry_boost;
            case "wechat": return R.string.entry_wechat;
            case "cooler": return R.string.entry_cooler;
            case "clean": return R.string.entry_clean;
            case "saver": return R.string.entry_saver;
            case "app_lock": return R.string.entry_app_lock;
            case "safe_photo": return R.string.entry_safe_photo;
            default: return R.string.entry_notification_cleaner;
        }
    }

    /**
     * Uses the same cases and the same default as title().
     */
    public static int icon(String function) {
        switch (function) {
            case "security": return R.drawable.ic_cd_scan;
            case "boost": return R.drawable.ic_cd_boost;
            case "wechat": return R.drawable.ic_cd_wechat;
            case "cooler": return R.drawable.ic_cd_cpu;
            case "clean": return R.drawable.ic_cd_rubbish;
            case "saver": return R.drawable.ic_cd_battery;
            case "app_lock": return R.drawable.ic_cd_lock;
            case "safe_photo": return R.drawable.ic_cd_privacy;
            default: return R.drawable.ic_cd_notification;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_main_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EntryConfig.Entry entry = entries.get(position);
        holder.icon.setImageResource(icon(entry.function));
        holder.title.setText(title(entry.function));
        holder.itemView.setOnClickListener(v -> {
            // The click is reported before the screen opens, tagged with the entry's function
            // name.
            AdTrackerReporter.getInstance().reportEventWithEntry("main_entry_click", entry.function);
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity, and SINGLE_TOP delivers
            // the intent to that running instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("intent_goto", route(entry.function));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Finds the two views once per inflated row, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.entry_icon);
            title = itemView.findViewById(R.id.entry_title);
        }
    }
}
