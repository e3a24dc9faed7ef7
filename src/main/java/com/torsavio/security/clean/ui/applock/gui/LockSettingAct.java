/*
 * Shows the app-lock settings screen by placing LockSettingFragment in its container, and listens
 * for an in-app broadcast that carries the chosen auto-lock option. Each broadcast writes the lock
 * delay and the auto-screen-time flag to the persistent SettingsStore and also to the in-memory
 * AppLockConfig, so the running process and later launches agree. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.R;
import com.torsavio.security.clean.ui.applock.databases.bean.LockAutoTime;
import com.torsavio.security.clean.ui.base.BaseActivity;

import unnamed.LockSettingFragment;
import unnamed.AppLockConfig;
import unnamed.SettingsStore;

public class LockSettingAct extends BaseActivity implements View.OnClickListener, DialogInterface.OnDismissListener{
    public AutoLockReceiver receiver;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, toolbar and title come from the app's R class, while the fragment container
        // id below comes from the Material library's R imported at the top.
        setContentView(com.data.stream.save.support.tool.R.layout.lock_setting);
        initToolbar();
        showSettingFragment(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    public final void showSettingFragment(Bundle savedInstanceState) {
        // replace() removes whatever is already in the container, including a fragment restored
        // after recreation, before adding a new LockSettingFragment under the tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LockSettingFragment(), "MySettingFgm")
                .commit();
    }

    public final void initToolbar() {
        toolbar = (Toolbar) findViewById(com.data.stream.save.support.tool.R.id.toolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(com.data.stream.save.support.tool.R.string.pwd_settings);
        }
    }

    public final void initData() {
        receiver = new AutoLockReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("on_item_click_action");
        // From Android 13 (API 33) an export flag must be given; RECEIVER_NOT_EXPORTED stops other
        // apps from delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }


    public class AutoLockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("on_item_click_action")) {
                // Only used in the else branch, so a broadcast for the last option does not need
                // an "info" extra.
                LockAutoTime info = intent.getParcelableExtra("info");
                // A missing "isLast" extra counts as true. The last option turns timed
                // auto-locking off by setting the delay to 0 and the flag to false. Any other
                // option stores its LockAutoTime value, so 60000 becomes both the saved delay and
                // the live delay, with the flag set to true.
                if(intent.getBooleanExtra("isLast", true)) {
                    SettingsStore.getInstance().saveLong("lock_apart_milliseconds", 0L);
                    AppLockConfig.setLockApartMilliseconds(0L);

                    SettingsStore.getInstance().saveBoolean("lock_auto_screen_time", false);
                    AppLockConfig.setLockAutoScreenTime(false);
                } else {
                    SettingsStore.getInstance().saveLong("lock_apart_milliseconds", info.getTime());
                    AppLockConfig.setLockApartMilliseconds(info.getTime());

                    SettingsStore.getInstance().saveBoolean("lock_auto_screen_time", true);
                    AppLockConfig.setLockAutoScreenTime(true);
                }
            }
        }
    }
}
