package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.data.stream.save.support.tool.R;

import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

/**
 * The popup after an app was removed: it offers to clean what the app left behind and opens junk
 * clean for that. Closing it (the close button or back) posts DialogCloseEvent; either way the
 * host screen then finishes. The argument "extra_app_name" is the removed app's package name.
 */
public class UninstallJunkDialog extends OutScenePopupDialog {
    public static UninstallJunkDialog newInstance(String appName) {
        UninstallJunkDialog dialog = new UninstallJunkDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_app_name", appName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String packageName = getArguments() != null ? getArguments().getString("extra_app_name") : null;
        Dialog dialog = newPopup();
        ((ImageView) dialog.findViewById(R.id.popup_icon)).setImageResource(R.drawable.ic_junk_clean_item);
        TextView title = dialog.findViewById(R.id.popup_title);
        if (TextUtils.isEmpty(packageName)) {
            title.setText(R.string.uninstall_junk_title_plain);
        } else {
            // the app is gone, so its label can normally no longer be read
            String label = packageName;
            try {
                PackageManager pm = requireActivity().getPackageManager();
                label = String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            title.setText(getString(R.string.uninstall_junk_title, label));
        }
        ((TextView) dialog.findViewById(R.id.popup_message)).setText(R.string.uninstall_junk_message);
        TextView action = dialog.findViewById(R.id.popup_action);
        action.setText(R.string.clean_junk);
        action.setOnClickListener(v -> clean());
        return dialog;
    }

    public final void clean() {
        AdTrackerReporter.getInstance().reportEvent("uninstall_junk_clean_click");
        Intent intent = new Intent();
        intent.setClass(requireActivity(), JunkCleanActivity.class);
        intent.putExtra("entry_point", "uninstall_dialog");
        startActivity(intent);
        close(false);
    }
}
