/*
 * Holds the filtered scan results and the connected network's BSSID, both replaced together by
 * updateData, which redraws every row. Each bind reads one result: the SSID as the row text, a
 * signal icon picked from its level, and a state text chosen by a BSSID match first, then
 * WifiUtils.isEncrypted, else open. Binds read connectedBssid at draw time, so a later updateData
 * changes every row's state at once.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of nearby Wi-Fi networks: name, signal icon, and "connected" for the network this device is
 * on, else whether it is encrypted or open. Networks without a name are left out.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiHolder> {

    /**
     * Only results with a non-empty SSID; adapter positions index this list directly.
     */
    public final List<ScanResult> items = new ArrayList<>();
    /**
     * Compared case-insensitively with each result's BSSID; null means no row shows as connected.
     */
    public String connectedBssid;

    public static class WifiHolder extends RecyclerView.ViewHolder {
        public final ImageView signalIv;
        public final TextView ssidTv;
        public final TextView stateTv;

        public WifiHolder(View view) {
            super(view);
            signalIv = view.findViewById(R.id.wifi_signal_iv);
            ssidTv = view.findViewById(R.id.wifi_ssid_tv);
            stateTv = view.findViewById(R.id.wifi_state_tv);
        }
    }

    public void updateData(List<ScanResult> scanResults, String connectedBssid) {
        this.connectedBssid = connectedBssid;
        // Cleared before the null check, so passing null empties the list rather than keeping the
        // old rows.
        items.clear();
        if (scanResults != null) {
            for (ScanResult result : scanResults) {
                if (!TextUtils.isEmpty(result.SSID)) {
                    items.add(result);
                }
            }
        }
        // The filter can drop any number of results, so the whole list is refreshed rather than
        // single positions.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_list, parent, false);
        return new WifiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiHolder holder, int position) {
        ScanResult result = items.get(position);
        holder.ssidTv.setText(result.SSID);
        // The same dBm bands as the speed-test screens: -65 and above excellent, to -80 good.
        if (result.level >= -65) {
            holder.signalIv.setImageResource(R.drawable.ic_wifi_excellent);
        } else if (result.level >= -80) {
            // For example -70 dBm misses the first band but passes -80, so it gets this icon; -81
            // falls through to the poor icon.
            holder.signalIv.setImageResource(R.drawable.ic_wifi_better);
        } else {
            holder.signalIv.setImageResource(R.drawable.ic_wifi_poor);
        }
        // Checked first so the device's own network reads connected even when it is encrypted;
        // equalsIgnoreCase gives false for a null BSSID.
        if (connectedBssid != null && connectedBssid.equalsIgnoreCase(result.BSSID)) {
            holder.stateTv.setText(R.string.wifi_list_connected);
        } else if (WifiUtils.isEncrypted(result)) {
            holder.stateTv.setText(R.string.wifi_list_encrypted);
        } else {
            holder.stateTv.setText(R.string.wifi_list_open);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
