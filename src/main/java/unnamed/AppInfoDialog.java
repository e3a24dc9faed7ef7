/*
 * Builds an AlertDialog from the fragment arguments: the app name is the title, and four rows are
 * filled through their format strings. The positive button opens the system's app-details settings
 * for the package, and the negative button just closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.data.stream.save.support.tool.R;

/**
 * An app's details in the app manager: name, version, size, install date and package, from the
 * arguments "extra_app_name", "extra_app_version", "extra_app_size", "extra_app_date" and
 * "extra_app_package". "Details" opens the system's page of the app.
 */
public class AppInfoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments give an empty Bundle, so every row shows the unknown text instead of
        // failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final String packageName = args.getString("extra_app_package");
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_app_info, null);
        setText(view, R.id.app_info_version, R.string.app_info_version, args.getString("extra_app_version"));
        setText(view, R.id.app_info_size, R.string.app_info_size, args.getString("extra_app_size"));
        setText(view, R.id.app_info_date, R.string.app_info_date, args.getString("extra_app_date"));
        setText(view, R.id.app_info_package, R.string.app_info_package, packageName);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("extra_app_name"))
                .setView(view)
                .setPositiveButton(R.string.app_info_details, (dialog, which) -> openDetails(packageName))
                .setNegativeButton(R.string.ad_close, null)
                .create();
    }

    /**
     * Finds the row by id and puts the value into that row's format string.
     */
    public final void setText(View root, int id, int format, String value) {
        TextView text = root.findViewById(id);
        // A null or empty value is replaced by the app_info_unknown text inside the format.
        text.setText(getString(format, TextUtils.isEmpty(value) ? getString(R.string.app_info_unknown) : value));
    }

    public final void openDetails(String packageName) {
        // The "package:" URI names the app whose settings page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Logger2.e("AppInfoDialog", "open details failed: " + e);
        }
    }
}
