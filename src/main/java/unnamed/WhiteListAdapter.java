package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.scan.scanwhitelist.ScanWhiteListAppHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan whitelist's rows: one per ignored package, with the app's icon and name (the package
 * name for an app no longer installed).
 */
public class WhiteListAdapter extends RecyclerView.Adapter<ScanWhiteListAppHolder> {

    public final Context context;
    public final List<String> data = new ArrayList<>();

    public WhiteListAdapter(Context context) {
        this.context = context;
    }

    public void loadData() {
        data.clear();
        data.addAll(ScanCache.getWhiteList());
        notifyDataSetChanged();
    }

    /** The list the rows show; removing from it and notifying removes a row. */
    public List<String> getData() {
        return data;
    }

    @Override
    public ScanWhiteListAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_white_list, parent, false);
        return new ScanWhiteListAppHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanWhiteListAppHolder holder, int position) {
        String packageName = data.get(position);
        AppUtils.showAppIconAndLabel(context, packageName, holder.iv_icon, holder.tv_appName);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
