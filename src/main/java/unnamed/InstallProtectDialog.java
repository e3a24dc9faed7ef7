package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.gui.LockSetPasswordAct;

/**
 * The popup after an app was installed: it offers to lock the new app. Locking stores the app as
 * locked in the app lock; without an unlock pattern yet it then opens the pattern setup, so the
 * lock takes effect. Closing it (the close button or back) posts DialogCloseEvent; either way the
 * host screen then finishes. The argument "extra_app_name" is the new app's package name.
 */
public class InstallProtectDialog extends OutScenePopupDialog {

    public String packageName;
    public String label;

    public static InstallProtectDialog newInstance(String appName) {
        InstallProtectDialog dialog = new InstallProtectDialog();
        Bundle bundle = new Bundle();
        bundle.putString("extra_app_name", appName);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        packageName = getArguments() != null ? getArguments().getString("extra_app_name") : null;
        label = packageName;
        Dialog dialog = newPopup();
        ImageView icon = dialog.findViewById(R.id.popup_icon);
        icon.setImageResource(R.drawable.ic_cd_lock);
        PackageManager pm = requireActivity().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = String.valueOf(pm.getApplicationLabel(info));
            icon.setImageDrawable(info.loadIcon(pm));
        } catch (Exception e) {
            Logger2.e("InstallProtectDialog", "read app failed: " + e);
        }
        ((TextView) dialog.findViewById(R.id.popup_title)).setText(getString(R.string.install_protect_title, label));
        ((TextView) dialog.findViewById(R.id.popup_message)).setText(R.string.install_protect_message);
        TextView action = dialog.findViewById(R.id.popup_action);
        action.setText(R.string.install_protect_lock);
        action.setOnClickListener(v -> lock());
        return dialog;
    }

    public final void lock() {
        AdTrackerReporter.getInstance().reportEvent("install_applock_protect_click");
        CommLockInfoManager.getInstance().setLocked(packageName, true);
        SettingsStore.getInstance().saveBoolean("app_lock_state", true);
        if (SettingsStore.getInstance().getBoolean("is_lock", true)) {
            // no unlock pattern saved yet
            startActivity(new Intent(requireActivity(), LockSetPasswordAct.class));
        } else {
            ToastUtil.show(requireActivity(), getString(R.string.install_protect_locked, label));
        }
        close(false);
    }
}
