/*
 * Builds an alert with two buttons: the positive one starts the scan screen with mode 0 and entry
 * point "ScheduleScan", and the negative one only closes the dialog. onDismiss runs however the
 * dialog closes, whether by a button, back or an outside tap, and it finishes the host activity
 * each time.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;

/**
 * The scheduled-scan prompt: "Scan now" opens the security scan, "Later" does nothing. Either way
 * the host screen, which exists only to show this dialog, goes away with it.
 */
public class ScheduleScanDialog extends DialogFragment {

    /**
     * The factory passes no arguments, so every dialog is the same.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ScheduleScanDialog newInstance() {
            return new ScheduleScanDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.schedule_scan_dialog_title)
                .setMessage(R.string.schedule_scan_dialog_message)
                .setPositiveButton(R.string.schedule_scan_dialog_scan, (dialog, which) -> startScan())
                .setNegativeButton(R.string.schedule_scan_dialog_later, null)
                .create();
    }

    /**
     * requireActivity throws if the fragment is detached; the button click reaches it only while
     * the dialog is attached.
     */
    public final void startScan() {
        Intent intent = new Intent(requireActivity(), ScanActivity.class);
        intent.putExtra("security_scan_mode", 0);
        intent.putExtra("entry_point", "ScheduleScan");
        startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // getActivity may already be null after detaching. The isFinishing check skips a second
        // finish while the activity is already ending.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
