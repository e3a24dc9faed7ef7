/*
 * Hosts the virus alert dialog for one scanned app, which it reads from the "extra_app_scan_info"
 * extra. On resume it reuses a dialog found under the tag "dialog_rtp" or shows a new one.
 * uninstallApp opens the system uninstaller with request code 4. When the uninstall succeeds,
 * onActivityResult removes the app from the cached scan result's virus list and saves it, and sets
 * scan state 1 once that list is empty. It then dismisses the dialog and finishes.
 */
package com.torsavio.security.clean.ui.scan.rtp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torsavio.security.clean.data.db.model.security.AppScanInfo;
import com.torsavio.security.clean.data.security.virusscan.SecurityScanResult;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.Logger2;
import unnamed.ScanCache;

public class RTPVirusActivity extends BaseActivity {

    public final static String TAG = RTPVirusActivity.class.getSimpleName();

    public DialogFragment dialog;
    public AppScanInfo appScanInfo;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is absent. The dialog and uninstallApp both read it.
            appScanInfo = intent.getParcelableExtra("extra_app_scan_info");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A dialog is created and shown on resume unless one is already shown or was restored.
        DialogFragment shown = (DialogFragment) getSupportFragmentManager().findFragmentByTag("dialog_rtp");
        if (shown != null) {
            dialog = shown;
        } else {
            showVirusDialog();
        }
    }

    public final void showVirusDialog() {
        // A finishing activity gets no new dialog.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            dialog = VirusAlertDialog.newInstance(appScanInfo);
            // With cancelling off, back presses and outside touches leave the dialog open, so only
            // its own buttons close it.
            dialog.setCancelable(false);
            dialog.show(fm, "dialog_rtp");
        }
    }

    public void uninstallApp() {
        Intent uninstall = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        uninstall.setData(Uri.parse("package:" + appScanInfo.getPackageName()));
        // EXTRA_RETURN_RESULT makes the uninstaller report a result code, which is what the
        // RESULT_OK check below depends on.
        uninstall.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        startActivityForResult(uninstall, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.debug(TAG, "onActivityResult, requestCode = " + requestCode + "resultCode = " + resultCode);
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                SecurityScanResult sr = ScanCache.getScanResult();
                // Breaking right after remove stops the for-each from advancing over a list it
                // just changed, which would otherwise throw ConcurrentModificationException.
                for (AppScanInfo si : sr.virusApps) {
                    if (si.getPackageName().equals(appScanInfo.getPackageName())) {
                        sr.virusApps.remove(si);
                        break;
                    }
                }
                ScanCache.saveScanResult(sr);
                if (sr.virusApps.size() == 0) {
                    ScanCache.updateScanState(this, 1);
                }
            }
            // Whatever the result code for request 4, the activity finishes; the dialog is
            // dismissed only if it is still visible.
            if (dialog.isVisible()) {
                dialog.dismiss();
            }
            finish();
        }
    }
}
