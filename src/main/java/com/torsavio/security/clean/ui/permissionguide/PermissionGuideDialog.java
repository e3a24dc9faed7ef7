/*
 * Builds its text from the PermissionGuideInfo given to newInstance. An info.type of 0 asks for
 * notification access and any other value asks for usage access; contentType picks the purpose
 * line. The info travels in the fragment arguments, so it is still there if the dialog is
 * recreated. The listener is a plain field set by setListener and is not restored with the
 * arguments.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.permissionguide.PermissionGuideInfo;

/**
 * The dialog form of the permission guide: which access to grant and what the feature uses it for.
 * Enable hands the click to the listener and stays up while the user is in settings; cancel
 * dismisses it, and every dismissal is reported to the listener.
 */
public class PermissionGuideDialog extends DialogFragment {

    /**
     * Callbacks for the host. onDismiss comes after every dismissal, from cancel or from any other
     * path.
     */
    public interface Listener {
        void onDialogEnableClick(View view);

        void onDismiss();
    }

    private static final String ARG_INFO = "permission_guide_info";

    /**
     * May be null; every call on it is guarded, so the dialog still works without a listener.
     */
    private Listener listener;

    public static PermissionGuideDialog newInstance(PermissionGuideInfo info) {
        PermissionGuideDialog dialog = new PermissionGuideDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INFO, info);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar and the dialogNoBg style, so only the inflated layout is shown.
        setStyle(STYLE_NO_TITLE, R.style.dialogNoBg);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission_guide, container, false);
        // Missing arguments or missing info leave the layout's default texts in place.
        PermissionGuideInfo info = getArguments() != null ? getArguments().getParcelable(ARG_INFO) : null;
        if (info != null) {
            ((TextView) view.findViewById(R.id.permission_dialog_title)).setText(info.type == 0
                    ? R.string.permission_guide_grant_notif_access : R.string.permission_guide_grant_app_usage);
            int purpose = purposeOf(info.contentType);
            // A value of 0 means no known purpose, and the message then keeps the text from the
            // layout.
            if (purpose != 0) {
                ((TextView) view.findViewById(R.id.permission_dialog_message)).setText(purpose);
            }
        }
        view.findViewById(R.id.permission_dialog_enable).setOnClickListener(v -> {
            // The dialog is not dismissed here, so it stays open while the listener handles the
            // click.
            if (listener != null) {
                listener.onDialogEnableClick(v);
            }
        });
        view.findViewById(R.id.permission_dialog_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    /** What the feature of contentType uses the access for; 0 for an unknown feature. */
    private static int purposeOf(int contentType) {
        // By the strings they pick, cases 0 to 4 cover notification clean, app lock, junk files,
        // boost and the CPU cooler; any other value returns 0.
        switch (contentType) {
            case 0:
                return R.string.permission_guide_notif_clean_bottom_msg_2;
            case 1:
                return R.string.permission_guide_app_lock_bottom_msg_2;
            case 2:
                return R.string.permission_guide_junk_file_bottom_msg_2;
            case 3:
                return R.string.permission_guide_boost_bottom_msg_2;
            case 4:
                return R.string.permission_guide_cpu_cooler_bottom_msg_2;
            default:
                return 0;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The super call runs first, then the listener hears of every dismissal, whether from
        // cancel, a back press or a tap outside.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
