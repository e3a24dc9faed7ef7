package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.data.stream.save.support.tool.R;

import org.greenrobot.eventbus.EventBus;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

/**
 * The popup after an app was removed: it offers to clean what the app left behind and opens junk
 * clean for that. Closing it (the close button or back) posts DialogCloseEvent; either way the
 * host screen then finishes. The argument "extra_app_name" is the removed app's package name.
 */
public class UninstallJunkDialog extends DialogFragment {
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
        Dialog dialog = new Dialog(requireActivity(), R.style.dialogNoBg);
        dialog.setContentView(R.layout.dialog_out_scene);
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
        dialog.findViewById(R.id.popup_close).setOnClickListener(v -> close(true));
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

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        close(true);
    }

    /** Closed without its action: the host hears of it (DialogCloseEvent) before it finishes. */
    public final void close(boolean closedByUser) {
        FragmentActivity activity = getActivity();
        if (closedByUser) {
            EventBus.getDefault().post(new DialogCloseEvent());
        }
        dismissAllowingStateLoss();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
