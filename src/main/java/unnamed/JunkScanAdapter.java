/*
 * Shows one fixed row per JunkType, in the enum's declaration order, so a row's position always
 * equals its type's ordinal. setJunkType records each finished kind in a set and refreshes only
 * that row. Binding reads the same set to show either the progress bar or the tick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.junk.base.JunkType;
import com.torsavio.security.clean.ui.junkclean.holder.JunkScanViewHolder;

import java.util.EnumSet;
import java.util.Set;

/**
 * The scanning page's list: one row per kind of junk, with a spinner while it is scanned and a
 * tick once setJunkType reports it done.
 */
public class JunkScanAdapter extends RecyclerView.Adapter<JunkScanViewHolder> {
    /**
     * The declaration order of JunkType is the row order, which is what lets setJunkType pass
     * ordinal() as the adapter position.
     */
    public final JunkType[] types = JunkType.values();
    public final Set<JunkType> finished = EnumSet.noneOf(JunkType.class);

    /**
     * Only APP_CACHE and OBSOLETE_APK have their own title, and every other kind gets the shared
     * default string; the result presenter uses this for its group titles too.
     */
    public static int getTitleRes(JunkType type) {
        switch (type) {
            case APP_CACHE:
                return R.string.junk_type_app_cache;
            case OBSOLETE_APK:
                return R.string.junk_type_obsolete_apk;
            default:
                return R.string.junk_type_other;
        }
    }

    /**
     * Uses the same fallback as getTitleRes; the result list also uses this icon for entries that
     * have no installed app.
     */
    public static int getIconRes(JunkType type) {
        switch (type) {
            case APP_CACHE:
                return R.drawable.ic_cd_rubbish;
            case OBSOLETE_APK:
                return R.drawable.ic_appnamaner_item;
            default:
                return R.drawable.ic_more_item;
        }
    }

    /** Marks one kind as scanned. */
    public void setJunkType(JunkType junkType) {
        // Set.add returns false for a kind that is already marked, so a repeated report does not
        // redraw the row.
        if (finished.add(junkType)) {
            notifyItemChanged(junkType.ordinal());
        }
    }

    @NonNull
    @Override
    public JunkScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JunkScanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk_scan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull JunkScanViewHolder holder, int position) {
        JunkType type = types[position];
        holder.mAppIcon.setImageResource(getIconRes(type));
        holder.mTitle.setText(getTitleRes(type));
        // The tick and the spinner are set opposite to each other on every bind, because holders
        // are reused between rows.
        boolean done = finished.contains(type);
        holder.mYesImage.setVisibility(done ? View.VISIBLE : View.GONE);
        holder.mProgressBar.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return types.length;
    }
}
