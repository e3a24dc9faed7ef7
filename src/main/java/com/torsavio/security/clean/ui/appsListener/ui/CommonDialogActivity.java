package com.torsavio.security.clean.ui.appsListener.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;
import com.torsavio.security.clean.ui.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import unnamed.AppUtils;
import unnamed.DialogCloseEvent;
import unnamed.InstallProtectDialog;
import unnamed.Logger2;
import unnamed.MoveBackHelper;
import unnamed.UninstallJunkDialog;
import unnamed.WifiStateDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonDialogActivity extends BaseActivity {

    private static final String EXTRA_DIALOG_TYPE = "extra_dialog_type";
    private static final String EXTRA_APP_NAME = "extra_app_name";
    private static final String DIALOG_TYPE_UNINSTALL = "dialog_type_uninstall";
    private static final String DIALOG_TYPE_INSTALL = "dialog_type_install";
    private static final String DIALOG_TYPE_WIFI_CONNECT = "dialog_type_wifi_connect";
    private static final String DIALOG_TYPE_WIFI_DISCONNECT = "dialog_type_wifi_disconnect";
    public String dialogType;
    public DialogFragment dialogFragment;
    public String appName;

    public final void showUninstallDialog() {
        if (!AdGateChecker.isBlocked(this) && dialogFragment == null) {
            try {
                AdTrackerReporter.getInstance().reportEvent("uninstall_junk_clean_show");
                FragmentManager manager = getSupportFragmentManager();
                dialogFragment = UninstallJunkDialog.newInstance(appName);
                dialogFragment.show(manager, "dialog_uninstall");
            } catch (Exception e) {
                Logger2.warn("CommonDialogActivity",
                        "SHOW FAILED " + e.toString());
            }
        }
    }

    public final void showRedPacketDialog() {
        OutSceneRedPacketDialogActivity.launch(this);
    }

    public final void showWifiDialog(boolean wifiConnect) {
        if (!AppUtils.isActivityInvalid(this)) {
            try {
                FragmentManager manager = getSupportFragmentManager();
                if (dialogFragment == null) {
                    dialogFragment = WifiStateDialog.newInstance(wifiConnect);
                }
                if (!dialogFragment.isAdded()) {
                    dialogFragment.show(manager, "dialog_install");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        showRedPacketDialog();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MoveBackHelper.sendMoveBackBroadcast(this);
        Intent intent = getIntent();
        if (intent != null) {
            dialogType = intent.getStringExtra(EXTRA_DIALOG_TYPE);
            if (intent.hasExtra(EXTRA_APP_NAME)) {
                appName = intent.getStringExtra(EXTRA_APP_NAME);
            }
        }
        AdTrackerReporter.getInstance().reportEvent("common_dialog_activity_show");
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogClose(DialogCloseEvent event) {
        if (!isFinishing()) {
            showRedPacketDialog();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (!AdGateChecker.isBlocked(this)) {
            if (DIALOG_TYPE_UNINSTALL.equals(dialogType)) {
                showUninstallDialog();
            } else if (DIALOG_TYPE_INSTALL.equals(dialogType)) {
                showInstallDialog();
            } else if (DIALOG_TYPE_WIFI_CONNECT.equals(dialogType)) {
                showWifiDialog(true);
            } else if (DIALOG_TYPE_WIFI_DISCONNECT.equals(dialogType)) {
                showWifiDialog(false);
            }
            OutSceneRedPacketDialogActivity.preloadFLAd();
        }
    }

    public final void showInstallDialog() {
        if (!AdGateChecker.isBlocked(this) && dialogFragment == null) {
            try {
                AdTrackerReporter.getInstance().reportEvent("install_applock_protect_show");
                FragmentManager manager = getSupportFragmentManager();
                dialogFragment = InstallProtectDialog.newInstance(appName);
                dialogFragment.show(manager, "dialog_install");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
