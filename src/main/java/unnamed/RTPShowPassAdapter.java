package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.scan.rtp.RTPShowPassAppHolder;

import java.util.List;

/**
 * The apps that passed the real-time protection scan, with their sizes. The size list is the
 * screen's own and fills in later, in the same order as the apps; a row whose size has not come in
 * yet shows none.
 */
public class RTPShowPassAdapter extends RecyclerView.Adapter<RTPShowPassAppHolder> {

    public final Context context;
    public final List<String> packages;
    public final List<String> sizes;

    public RTPShowPassAdapter(Context context, List<String> packages, List<String> sizes) {
        this.context = context;
        this.packages = packages;
        this.sizes = sizes;
    }

    @Override
    public RTPShowPassAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rtp_show_pass, parent, false);
        return new RTPShowPassAppHolder(view);
    }

    @Override
    public void onBindViewHolder(RTPShowPassAppHolder holder, int position) {
        String packageName = packages.get(position);
        AppUtils.showAppIconAndLabel(context, packageName, holder.iv_icon, holder.tv_appName);
        holder.tv_appSize.setText(sizes != null && position < sizes.size() ? sizes.get(position) : "");
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }
}
