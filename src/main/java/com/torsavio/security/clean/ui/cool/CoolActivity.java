package com.torsavio.security.clean.ui.cool;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityLauncher;
import unnamed.BoostScanningFragment;
import unnamed.Constants2;
import unnamed.CoolingDownEvent;
import unnamed.Logger2;
import unnamed.SettingsStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoolActivity extends BaseActivity {

    public Toolbar toolbar;
    public ActionBar actionBar;
    public boolean fromNotification = false;

    public final void showScanOrResult() {
        if (SettingsStore.getInstance().isCoolerDue()) {
            BoostScanningFragment boostScanFragment = BoostScanningFragment
                    .newInstance();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_container, boostScanFragment, "BoostScanningFragment")
                    .commitAllowingStateLoss();

        } else {
            Intent intent = new Intent(this, CleanResultActivity.class);
            intent.putExtra("extra_clean_mode", 2);
            intent.putExtra("is_notif_alert", fromNotification);
            intent.putExtra("extra_junk_clean_info", getString(R.string.cooler_result_message));
            startActivity(intent);
            finish();
        }
        applyThemeColor(getResources().getColor(R.color.temp_red_hot));
    }

    public final void initData() {
        fromNotification = getIntent() != null && getIntent().hasExtra("entry_point") && getIntent().getStringExtra("entry_point").equalsIgnoreCase("notif_alert");
        ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid12(), null);
    }

    public final void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.activity_cooler_label);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_boost);
        initData();
        initView();
        showScanOrResult();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoolingDownEvent event) {
        Logger2.log("CoolActivity", "CoolingDownEvent :" + event.color);
        applyThemeColor(event.color);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i != android.R.id.home || isFinishing()) return super.onOptionsItemSelected(item);
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    public final void applyThemeColor(int color) {
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(color);
    }
}
