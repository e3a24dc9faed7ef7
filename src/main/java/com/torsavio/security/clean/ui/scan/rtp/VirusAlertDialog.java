/*
 * A dialog fragment that shows one scanned app's icon, label, virus category, virus name and
 * behavior text, taken from an AppScanInfo passed in its arguments. The uninstall button calls
 * back into the hosting RTPVirusActivity, and the cancel button dismisses the dialog. Any
 * dismissal finishes the host activity while that activity and its fragment manager are still
 * live. The layout is inflated and bound in onCreateDialog and unbound in onDestroyView.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.db.model.security.AppScanInfo;

import unnamed.Logger2;
import unnamed.ScanCache;

public class VirusAlertDialog extends DialogFragment {

    public final static String TAG = VirusAlertDialog.class.getSimpleName();

    public AppScanInfo appScanInfo;
    public Unbinder unbinder;

    @BindView(R.id.iv_app_icon)
    public ImageView iv_appIcon;

    @BindView(R.id.tv_app_name)
    public TextView tv_appName;

    @BindView(R.id.tv_virus_category)
    public TextView tv_virusCategory;

    @BindView(R.id.tv_virus_behavior_desc)
    public TextView tv_virusBehaviorDesc;

    @BindView(R.id.tv_virus_name)
    public TextView tv_virusName;

    /**
     * The host must be an RTPVirusActivity, or this cast throws ClassCastException.
     */
    @OnClick(R.id.btn_uninstall)
    public void startUninstall(View view) {
        ((RTPVirusActivity) getActivity()).uninstallApp();
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Storing the info in the arguments Bundle lets the framework restore it when the fragment is
     * recreated.
     */
    public static VirusAlertDialog newInstance(AppScanInfo appScanInfo) {
        VirusAlertDialog dialog = new VirusAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_scan_info", appScanInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            appScanInfo = getArguments().getParcelable("app_scan_info");
        }

        AlertDialog.Builder builder = null;

        // When the host is finishing or the fragment manager is destroyed, nothing is inflated or
        // bound. super.onCreateDialog then supplies a plain dialog, and unbinder stays null.
        if (getActivity() != null && !getActivity().isFinishing() &&
                getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
            builder = new AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.dlg_virus_alert, null);
            // Kept so onDestroyView can release these view references.
            unbinder = ButterKnife.bind(this, view);

            String packageName = appScanInfo.getPackageName();
            PackageManager pm = getContext().getPackageManager();

            try {
                // If the package is no longer installed, NameNotFoundException skips the app labels.
                // The layout is then shown without app details.
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                Drawable icon = pi.applicationInfo.loadIcon(pm);
                iv_appIcon.setImageDrawable(icon);
                String appName = (String) pm.getApplicationLabel(pi.applicationInfo);
                tv_appName.setText(appName);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The category and the display name are both derived from the same virus name through
            // ScanCache.
            tv_virusCategory.setText(ScanCache.getVirusCategory(appScanInfo.getVirusName()));
            tv_virusName.setText(ScanCache.getVirusDisplayName(appScanInfo.getVirusName()));
            tv_virusBehaviorDesc.setText(appScanInfo.getVirusDescBehavior());

            Logger2.debug(TAG, "virus name = " + appScanInfo.getVirusName());
            Logger2.debug(TAG, "behavior = " + appScanInfo.getVirusDescBehavior());

            builder.setView(view);
        }
        return builder != null ? builder.create() : super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers dialogs created without binding, when the guard in onCreateDialog
        // failed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs for the cancel button as well as for dismissals from the activity. The guard
        // skips finish when the host is already finishing.
        if (getActivity() != null && !getActivity().isFinishing() &&
                getFragmentManager() != null && !getFragmentManager().isDestroyed()) {
            getActivity().finish();
        }
    }
}
