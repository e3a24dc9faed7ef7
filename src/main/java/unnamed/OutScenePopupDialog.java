package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.data.stream.save.support.tool.R;

import org.greenrobot.eventbus.EventBus;

/**
 * What the popups CommonDialogActivity shows (InstallProtectDialog, UninstallJunkDialog,
 * WifiStateDialog) share: the popup layout, and how they close. Closing one by the user (the
 * close button or back) posts DialogCloseEvent; either way the host screen then finishes.
 */
public abstract class OutScenePopupDialog extends DialogFragment {

    /** A dialog on the popup layout; its close button closes the popup as the user's close. */
    protected final Dialog newPopup() {
        Dialog dialog = new Dialog(requireActivity(), R.style.dialogNoBg);
        dialog.setContentView(R.layout.dialog_out_scene);
        dialog.findViewById(R.id.popup_close).setOnClickListener(v -> close(true));
        return dialog;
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
