/*
 * Builds the Wi-Fi popup from newPopup, reading the connect flag from its arguments Bundle so it
 * comes back when the fragment is recreated. The flag picks the icon, title, message and action
 * label, and the action button calls open, which starts the security check screen or the system
 * Wi-Fi settings and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.data.stream.save.support.tool.R;

import com.torsavio.security.clean.ui.scan.wifiscan.WifiScanActivity;

/**
 * The popup when Wi-Fi connects or disconnects ("extra_wifi_connect"). On connect it offers the
 * Wi-Fi security check; on disconnect, the system's Wi-Fi settings. Closing it (the close button or
 * back) posts DialogCloseEvent; either way the host screen then finishes.
 */
public class WifiStateDialog extends OutScenePopupDialog {
    public static WifiStateDialog newInstance(boolean wifiConnect) {
        WifiStateDialog dialog = new WifiStateDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_wifi_connect", wifiConnect);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments count as disconnected, so the settings variant is shown.
        final boolean connected = getArguments() != null && getArguments().getBoolean("extra_wifi_connect");
        Dialog dialog = newPopup();
        ((ImageView) dialog.findViewById(R.id.popup_icon)).setImageResource(connected ? R.drawable.wifi_connect : R.drawable.wifi_unconnect);
        ((TextView) dialog.findViewById(R.id.popup_title)).setText(connected ? R.string.wifi_popup_connected : R.string.wifi_popup_disconnected);
        ((TextView) dialog.findViewById(R.id.popup_message)).setText(connected ? R.string.wifi_popup_connected_message : R.string.wifi_popup_disconnected_message);
        TextView action = dialog.findViewById(R.id.popup_action);
        action.setText(connected ? R.string.wifi_popup_check : R.string.wifi_popup_settings);
        action.setOnClickListener(v -> open(connected));
        return dialog;
    }

    public final void open(boolean connected) {
        Intent intent;
        if (connected) {
            intent = new Intent();
            intent.setClass(requireActivity(), WifiScanActivity.class);
        } else {
            // An implicit intent; on a device with nothing to handle it, startActivity throws,
            // which the catch below logs.
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger2.e("WifiStateDialog", "open failed: " + e);
        }
        // Runs whether or not the start succeeded, so a failed launch does not leave the popup
        // showing.
        close(false);
    }
}
