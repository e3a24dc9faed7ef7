/*
 * Asks the user to grant usage access before opening JunkCleanActivity. The allow button opens the
 * system usage-access settings; 500 ms later it overlays AppUsgGuideWindowActivity, and it polls
 * the permission every 200 ms. Once access is granted, polling starts this activity again. Then
 * onNewIntent or onResume sees the permission, reports tracker events, opens JunkCleanActivity and
 * finishes with RESULT_OK. Both subscriptions are disposed in onResume and onDestroy, so no timer
 * keeps running after the user comes back or the screen closes.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;

import java.util.concurrent.TimeUnit;

import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import unnamed.Logger2;
import unnamed.PermissionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class JunkGuideActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = JunkGuideActivity.class.getSimpleName();

    /**
     * The polling subscription is disposed when access is granted, on resume, or on destroy.
     */
    private Disposable permissionPollDisposable;
    /**
     * One-shot timer that shows the guide overlay.
     */
    private Disposable windowDelayDisposable;

    @BindView(R.id.btn_enable)
    Button allowBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Returns false whenever AdGateChecker.isBlocked is true, even if the permission is actually
     * granted.
     */
    private boolean hasUsageAccess() {
        if (!AdGateChecker.isBlocked(this)) {
            return PermissionUtils.hasUsageStatsPermission(getBaseContext());
        }
        return false;
    }

    private void initView() {
        // The theme is set before setContentView so the layout is inflated with it, and bind must
        // run before allowBtn is used.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.act_guide_junk);
        ButterKnife.bind(this);
        allowBtn.setOnClickListener(this);
    }

    @OnClick(R.id.close_btn)
    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving with Back reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug(TAG, "onNewIntent");
        // The incoming intent is retargeted to JunkCleanActivity, so its extras carry over. This
        // path checks PermissionUtils directly, not hasUsageAccess, and it finishes whether or not
        // access was granted.
        setResult(Activity.RESULT_OK);
        if (PermissionUtils.hasUsageStatsPermission(this)) {
            AdTrackerReporter.getInstance().reportEvent("usage_permission_granted");
            AdTrackerReporter.getInstance().reportEventWithEntry("junk_permission_grant", "success");
            startActivity(intent.setClass(this, JunkCleanActivity.class));
        }
        finish();
    }

    public void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        // Returning from settings stops polling and any pending overlay before the permission is
        // checked again.
        if (permissionPollDisposable != null && !permissionPollDisposable.isDisposed()) {
            permissionPollDisposable.dispose();
        }
        if (windowDelayDisposable != null && !windowDelayDisposable.isDisposed()) {
            windowDelayDisposable.dispose();
        }

        if (hasUsageAccess() && !AdGateChecker.isBlocked(JunkGuideActivity.this)) {
            AdTrackerReporter.getInstance().reportEvent("usage_permission_granted");
            AdTrackerReporter.getInstance().reportEventWithEntry("junk_permission_grant", "success");
            startActivity(new Intent(JunkGuideActivity.this, JunkCleanActivity.class));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (permissionPollDisposable != null && !permissionPollDisposable.isDisposed()) {
            permissionPollDisposable.dispose();
        }
        if (windowDelayDisposable != null && !windowDelayDisposable.isDisposed()) {
            windowDelayDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the allow button is routed here; the close button is wired through @OnClick.
        if (view == allowBtn) {
            AdTrackerReporter.getInstance().reportEvent("usage_permission_click");
            requestUsageAccess();
        }
    }

    private void requestUsageAccess() {
        // Some devices have no usage-access settings screen; in that case the else branch shows an
        // explanatory dialog instead.
        if (PermissionUtils.canResolveIntent(this, new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))) {
            AdTrackerReporter.getInstance().reportEvent("usage_access_request");
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
            final String msg = getString(R.string.al_data_usage_guide_msg, getString(R.string.app_name));
            final Intent guideWindowIntent = new Intent(this, AppUsgGuideWindowActivity.class);
            guideWindowIntent.putExtra("msg_guide_window_show", msg);
            // show the guide window shortly after the settings screen opens
            windowDelayDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (!AdGateChecker.isBlocked(JunkGuideActivity.this)) {
                            startActivity(guideWindowIntent);
                            overridePendingTransition(R.anim.translate_in, 0);
                        }
                        windowDelayDisposable.dispose();
                    });
            // poll until the usage access permission is granted
            permissionPollDisposable = Observable.interval(200L, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                Logger2.debug(TAG, "check permission grant.");
                if (hasUsageAccess()) {
                    Logger2.debug(TAG, "permission granted.");
                    if (!AdGateChecker.isBlocked(JunkGuideActivity.this)) {
                        Logger2.debug(TAG, "start JunkGuideActivity");
                        // Reopens this activity to bring the user back from settings; the grant is
                        // then handled by onNewIntent or onResume.
                        startActivity(new Intent(JunkGuideActivity.this, JunkGuideActivity.class));
                    }
                    permissionPollDisposable.dispose();
                }
            });
        } else {
            // The usage-access screen cannot be opened, so a dismiss-only dialog is shown.
            AdTrackerReporter.getInstance().reportEvent("usage_permission_denied");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.permission_guide_app_usage_not_available)
                    .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

}
