package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.data.stream.save.support.tool.R;

/**
 * Asks whether to turn the charge lock screen off. Turning it off stores the choice in the
 * settings (the screen-off receiver then no longer opens it) and closes the lock screen.
 */
public class DisableLockDialog extends DialogFragment {

    public static DisableLockDialog newInstance() {
        return new DisableLockDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.disable_lock_title)
                .setMessage(R.string.disable_lock_message)
                .setPositiveButton(R.string.action_turn_off, (dialog, which) -> turnOff())
                .setNegativeButton(R.string.disable_lock_cancel, null)
                .create();
    }

    public final void turnOff() {
        SettingsStore.getInstance().saveBoolean("enable_screen_lock", false);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
