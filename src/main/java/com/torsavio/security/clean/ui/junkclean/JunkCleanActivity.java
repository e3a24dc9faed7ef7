/*
 * Runs the junk-clean screen. onCreate first records whether the launch came from an uninstall
 * dialog, then builds the layout and either skips straight to CleanResultActivity when junk was
 * cleaned very recently or shows the scan fragment. routeByJunkSize later picks between the clean
 * result (for zero junk) and the scan-result fragment. The fromUninstallDialog flag is shared
 * state: it overrides the recent-clean skip and is handed to the result fragment.
 */
package com.torsavio.security.clean.ui.junkclean;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.cleanresult.CleanResultActivity;
import com.torsavio.security.clean.ui.junkclean.junkscan.JunkScanFragment;
import com.torsavio.security.clean.ui.junkclean.junkscanresult.JunkScanResultFragment;

import java.util.Date;

import unnamed.ActivityLauncher;
import unnamed.Constants2;
import unnamed.SettingsStore;
import unnamed.StatusBarTint;

public class JunkCleanActivity extends ToolBarActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    public static final String TAG = JunkCleanActivity.class.getSimpleName();
    @BindView(R.id.rlWrapper)
    public RelativeLayout rlWrapper;


    /**
     * Written only by initData and read afterwards by initView and showJunkScanResultFragment, so
     * initData must run first.
     */
    public boolean fromUninstallDialog = false;

    /**
     * Forwards the coin extra from this activity's own launch intent, defaulting to 0, and ends
     * this activity so back navigation does not return to it. If reading that extra throws, the
     * coin extra is simply left out and the result screen still opens.
     */
    public void launchCleanResult(String junkCleanInfo) {
        Intent intent = new Intent(JunkCleanActivity.this, CleanResultActivity.class);
        intent.putExtra("extra_clean_mode",
                0);
        intent.putExtra("extra_junk_clean_info", junkCleanInfo);
        try {
            intent.putExtra("extra_clean_coin", getIntent().getIntExtra("extra_clean_coin", 0));
        } catch (Exception e) {
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        finish();
    }

    /**
     * Only an exact 0 goes to the clean result with empty info; any other value, negative
     * included, shows the scan-result fragment.
     */
    public void routeByJunkSize(long junkSize) {
        if (0 == junkSize) {
            launchCleanResult("");
        } else {
            showJunkScanResultFragment();
        }
    }

    public final void showJunkScanFragment() {
        JunkScanFragment junkScanFragment = JunkScanFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, junkScanFragment, JunkScanFragment.TAG)
                .commit();
    }

    /**
     * Unlike showJunkScanFragment this commits with state loss allowed, so it does not throw if it
     * runs after the activity state has been saved.
     */
    public final void showJunkScanResultFragment() {
        JunkScanResultFragment junkScanResultFragment = JunkScanResultFragment.newInstance(fromUninstallDialog);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, junkScanResultFragment, JunkScanResultFragment
                        .TAG)
                .commitAllowingStateLoss();
    }

    public void setWrapperBackgroundColor(int color) {
        rlWrapper.setBackgroundColor(color);
    }

    public final void initData() {
        // True only when entry_point is present and equals "uninstall_dialog" in any letter case.
        fromUninstallDialog = (getIntent() != null
                && getIntent().hasExtra("entry_point")
                && getIntent().getStringExtra("entry_point").equalsIgnoreCase("uninstall_dialog"));
        ActivityLauncher.loadAd(JunkCleanActivity.this, Constants2.UuidConstants.getUuid12(), null);
    }

    public final void initView() {
        setContentView(R.layout.activity_junk_scan);
        ButterKnife.bind(this);

        new StatusBarTint(this, new StatusBarTint.Builder().color(getResources().getColor(R.color.colorPrimary))).applyTranslucent(false);
        setupToolbar(mToolbar, getString(R.string.junk_clean_title));

        // The window is 180000 ms. For example, a clean 120000 ms ago skips the scan, while one
        // 200000 ms ago scans again. A stored time later than now gives a negative difference and
        // also skips.
        Date date = new Date();
        long currentTimeStamp = date.getTime();
        long lastJunkCleanTimeStamp = SettingsStore.getInstance().getLastJunkCleanTime();

        // Skip the scan if junk was cleaned within the last three minutes
        if (!fromUninstallDialog && currentTimeStamp - lastJunkCleanTimeStamp <= (3 * 60 * 1000)) {
            // Returning here also skips onCreateFinished, since launchCleanResult already finishes
            // the activity.
            launchCleanResult("");
            return;
        }

        showJunkScanFragment();
        onCreateFinished();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads fromUninstallDialog, so this order must be kept.
        initData();
        initView();
    }
}
