/*
 * Entry screen for a memory boost. onCreate reads the entry_point extra, then either shows a boost
 * fragment when no boost ran recently, or forwards straight to CleanResultActivity and finishes.
 * While alive, it listens on the default EventBus for BoostStartEvent, which swaps the content
 * container to BoostFragment. Both the fragment choice and the forwarded extras depend on flags
 * computed once in onCreate.
 */
package com.torsavio.security.clean.ui.boost;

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
import unnamed.BoostFragment;
import unnamed.BoostScanningFragment;
import unnamed.BoostStartEvent;
import unnamed.Constants2;
import unnamed.Logger2;
import unnamed.PermissionUtils;
import unnamed.SettingsStore;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoostActivity extends BaseActivity {
    public ActionBar actionBar;
    /**
     * True when entry_point equals shake_boost, ignoring case; it is passed to the fragments, sent
     * as is_boost_auto, and suppresses the getUuid12 splash at the end of onCreate.
     */
    public boolean fromShakeBoost = false;
    public boolean fromNotifAlert = false;
    /**
     * True only on API 26 or later without usage-stats permission; it picks BoostFragment over
     * BoostScanningFragment.
     */
    public boolean useBoostFragment = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 ends this screen on return, whatever the result code.
        if (requestCode == 5) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Zero resources, so the screen opens with no transition animation; the same call in
        // onPause covers leaving.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boost);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.activity_boost_label);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Example: entry_point "Shake_Boost" gives fromShakeBoost true and fromNotifAlert false; a
        // missing extra leaves both false.
        if (getIntent() == null || !getIntent().hasExtra("entry_point") || !getIntent().getStringExtra("entry_point").equalsIgnoreCase("shake_boost")) {
            fromShakeBoost = false;
        } else {
            fromShakeBoost = true;
        }
        if (getIntent() == null || !getIntent().hasExtra("entry_point") || !getIntent().getStringExtra("entry_point").equalsIgnoreCase("notif_alert")) {
            fromNotifAlert = false;
        } else {
            fromNotifAlert = true;
        }
        EventBus.getDefault().register(this);
        useBoostFragment = !PermissionUtils.hasUsageStatsPermission(this) && Build.VERSION.SDK_INT >= 26;
        // When not recently boosted, show the scan or boost fragment and request a splash ad;
        // otherwise skip the scan, open CleanResultActivity in mode 1 with the boosted text as its
        // info, and finish.
        if (!SettingsStore.getInstance().isRecentlyBoosted()) {
            if (useBoostFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_container, BoostFragment.newInstance(fromShakeBoost, useBoostFragment), "BoostFragment").commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.content_container, BoostScanningFragment.newInstance(fromShakeBoost), "BoostScanningFragment").commitAllowingStateLoss();
            }
            loadSplashAd();
        } else {
            final Intent intent = new Intent(this, CleanResultActivity.class);
            intent.putExtra("extra_clean_mode", 1);
            intent.putExtra("is_boost_auto", fromShakeBoost);
            intent.putExtra("is_notif_alert", fromNotifAlert);
            intent.putExtra("extra_junk_clean_info", getString(R.string.boosted));
            startActivity(intent);
            finish();
        }
        // Runs in both branches, including after finish() was called above.
        if (!fromShakeBoost) {
            ActivityLauncher.showSplash(this, Constants2.UuidConstants.getUuid12(), null);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with EventBus.getDefault().register(this) in onCreate and runs before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BoostStartEvent event) {
        Logger2.d("BoostActivity", "onEvent--BoostStartEvent ---" + event);
        if (!isFinishing()) {
            // Uses the same BoostFragment arguments as onCreate but no tag;
            // commitAllowingStateLoss lets the swap go through even after state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, BoostFragment.newInstance(fromShakeBoost, useBoostFragment), null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only getIntent changes here; the entry flags computed in onCreate are not recomputed.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if ((item.getItemId() != android.R.id.home) || isFinishing()) {
            return super.onOptionsItemSelected(item);
        }
        // Routes Up through onBackPressed, which BaseActivity ignores while stopped or finishing.
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }
}
