/*
 * Shows the schedule-scan dialog, non-cancelable, each time the screen resumes without one. It
 * reuses a dialog that the fragment manager already holds under the tag "dialog_schedule_scan".
 */
package com.torsavio.security.clean.ui.scan.schedulescan;

import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.ScheduleScanDialog;

public final class ScheduleScanActivity extends BaseActivity {
    public static final String TAG = ScheduleScanActivity.class.getSimpleName();

    public ScheduleScanDialog scanDialog;

    @Override
    public void onResume() {
        super.onResume();

        // After recreation the field starts out null, so any dialog the fragment manager restored
        // is looked up by tag first; a new one is shown only if that lookup also finds nothing.
        if (scanDialog == null) {
            scanDialog = (ScheduleScanDialog) getSupportFragmentManager().findFragmentByTag("dialog_schedule_scan");
        }
        if (scanDialog == null) {
            showScanDialog();
        }
    }

    public final void showScanDialog() {
        scanDialog = ScheduleScanDialog.Companion.newInstance();

        if (scanDialog != null) {
            scanDialog.setCancelable(false);
        }

        if (scanDialog != null) {
            scanDialog.show(getSupportFragmentManager(), "dialog_schedule_scan");
        }
    }

}
