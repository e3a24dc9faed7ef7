package com.torsavio.security.clean.earnmoney.act;

import android.os.Bundle;
import android.os.Process;

import androidx.annotation.Nullable;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.earnmoney.dialog.LogoutDialog;

import java.io.File;

import unnamed.ConfigManager;
import unnamed.LogoutResponse;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;

/**
 * The profile's settings: the user agreement, the privacy policy, About, and logout. Logout asks
 * twice (LogoutDialog, then LogoutSecondDialog); once the server has dropped the account, the app's
 * cache, databases and preferences are deleted and the app closes.
 */
public class UserSettingActivity extends _BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_setting);
        setAndroidNativeLightStatusBar(true);
        findViewById(R.id.user_setting_back).setOnClickListener(v -> finish());
        findViewById(R.id.user_setting_agreement).setOnClickListener(v ->
                ConfigManager.getInstance(this).openUserAgreement(this));
        findViewById(R.id.user_setting_privacy).setOnClickListener(v ->
                ConfigManager.getInstance(this).openPrivacyPolicy(this));
        findViewById(R.id.user_setting_about).setOnClickListener(v -> AboutActivity.start(this));
        findViewById(R.id.user_setting_logout).setOnClickListener(v -> showLogoutDialog());
    }

    public final void showLogoutDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setConfirmListener(() -> RewardAdLoader.logout(this, new RewardCallback<LogoutResponse>() {
            @Override
            public void onSuccess(LogoutResponse response) {
                displayLoadingDialog(getString(R.string.logout_done));
                // The message stays up for 500 ms before the data goes and the app closes.
                ThreadUtils.postDelayed(() -> {
                    dismissLoadingDialog();
                    clearDataAndExit();
                }, 500L);
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.show(message);
            }
        }));
        dialog.show();
    }

    /** Deletes cache, databases and shared_prefs of the app's data directory, then ends the app. */
    public final void clearDataAndExit() {
        String dataDir = getApplicationInfo().dataDir;
        deleteRecursively(new File(dataDir, "cache"));
        deleteRecursively(new File(dataDir, "databases"));
        deleteRecursively(new File(dataDir, "shared_prefs"));
        finishAffinity();
        Process.killProcess(Process.myPid());
    }

    /** Children go before their directory; a missing path is a no-op and failures are ignored. */
    public final void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
