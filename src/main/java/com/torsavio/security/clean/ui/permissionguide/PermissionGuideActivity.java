/*
 * Guides the user to grant either notification listener access or usage access, as chosen by a
 * PermissionGuideInfo passed in the launching Intent. initData reads that info, and initView then
 * picks the presentation: layoutType 1 builds a full page whose texts and images depend on
 * contentType, while any other value shows only a non-cancelable PermissionGuideDialog without
 * setting a content view. The page button and the dialog both reach onEnableClick. That method
 * opens the matching settings screen, schedules a guide overlay after 500 ms and polls the
 * permission every 200 ms until it is granted. onResume and onDestroy dispose those subscriptions.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.data.permissionguide.PermissionGuideInfo;
import com.torsavio.security.clean.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import io.reactivex.disposables.Disposable;
import unnamed.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PermissionUtils;
import io.reactivex.Observable;

public class PermissionGuideActivity extends BaseActivity implements PermissionGuideDialog.Listener {

    public static final String TAG = PermissionGuideActivity.class.getSimpleName();

    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.iv_center)
    public ImageView iv_center;

    @BindView(R.id.tv_top_msg1)
    public TextView tv_topMsg1;

    @BindView(R.id.tv_top_msg2)
    public TextView tv_topMsg2;

    @BindView(R.id.tv_bottom_msg1)
    public TextView tv_bottomMsg1;

    @BindView(R.id.tv_bottom_msg2)
    public TextView tv_bottomMsg2;

    /**
     * Set only in dialog mode, with this activity registered as its listener.
     */
    public PermissionGuideDialog guideDialog;
    /**
     * Null when the intent lacks the extra; initView then only logs a warning, and nothing is
     * shown.
     */
    public PermissionGuideInfo guideInfo;
    public Disposable launchDisposable;
    public Disposable checkDisposable;


    /**
     * Type 0 checks notification listener access and type 1 checks usage stats access. Any other
     * type, or a blocked context, reports not granted. Requires guideInfo to be non-null.
     */
    public final boolean isPermissionGranted() {
        if (AdGateChecker.isBlocked(this)) {
            return false;
        }
        int guideType = this.guideInfo.type;
        if (guideType == 0) {
            return PermissionUtils.hasNotificationListenerPermission(getBaseContext());
        }
        if (guideType == 1) {
            return PermissionUtils.hasUsageStatsPermission(getBaseContext());
        }
        return false;
    }

    /**
     * The dialog is non-cancelable, so it closes only through its own controls. Its dismissal
     * reaches onDismiss, which finishes this activity.
     */
    public final void showGuideDialog() {
        if (!isFinishing()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            guideDialog = PermissionGuideDialog.newInstance(guideInfo);
            guideDialog.setListener(this);
            guideDialog.setCancelable(false);
            guideDialog.show(fragmentManager, "dialog_permissionGuide");
        }
    }

    /**
     * Must run after initData. Only layoutType 1 sets a content view; in dialog mode ButterKnife
     * is never bound, so the view fields stay null.
     */
    public final void initView() {
        if (guideInfo != null) {
            if (guideInfo.layoutType == 1) {
                applyGuideContent();
            } else {
                showGuideDialogOnly();
            }
        } else {
            Logger2.warn(TAG, "permission guide info is empty!");
        }
    }

    public final void initData() {
        // The type is reported as a string; for example, type 1 sends "1".
        guideInfo = getIntent().getParcelableExtra("permission_guide_info");
        if (guideInfo != null) {
            AdTrackerReporter.getInstance().reportEventWithEntry("permission_guide_show", String.valueOf(guideInfo.type));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();

    }

    public final void showGuideDialogOnly() {
        showGuideDialog();
    }

    @Override
    public void onDialogEnableClick(View view) {
        onEnableClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            PermissionUtils.hasNotificationListenerPermission(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The value 0 is Activity.RESULT_CANCELED. It is set before super so the caller sees a
        // cancel when back closes the screen.
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposing here stops the poll from relaunching this activity after it is destroyed.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (launchDisposable != null && !launchDisposable.isDisposed()) {
            launchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug(TAG, "onNewIntent");
        // The value -1 is RESULT_OK. After a grant, the poll in onEnableClick starts this activity
        // again; if that launch arrives here, the guide ends with success.
        setResult(-1);
        finish();
    }

    @Override
    public void onDismiss() {
        // A dismissal that comes while the activity is already finishing does not call finish a
        // second time.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        // Coming back from settings lands here, so a pending overlay timer and the poll are
        // stopped. The permission is not re-checked on this path.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (launchDisposable != null && !launchDisposable.isDisposed()) {
            launchDisposable.dispose();
        }
    }



    @OnClick({R.id.btn_enable})
    public void onEnableClick(View v) {
        AdTrackerReporter.getInstance().reportEventWithEntry("permission_guide_enable_click", String.valueOf(guideInfo.type));
        int guideType = guideInfo.type;
        String guideMessage = "";
        if (guideType != 0) {
            if (guideType == 1) {
                if (!PermissionUtils.canResolveIntent(this, new Intent("android.settings.USAGE_ACCESS_SETTINGS"))) {
                    AlertDialog noticeDialog = new AlertDialog.Builder(this).setMessage(R.string.permission_guide_app_usage_not_available).setPositiveButton(R.string.OK, (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
                    noticeDialog.show();
                    return;
                }
                startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1);
                guideMessage = this.getString(R.string.al_data_usage_guide_msg, this.getString(cn.udesk.R.string.app_name));

            }
        } else {
            startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 2);
            guideMessage = getString(R.string.notification_access_msg, getString(cn.udesk.R.string.app_name));
        }
        Intent intent = new Intent(this, AppUsgGuideWindowActivity.class);
        intent.putExtra("msg_guide_window_show", guideMessage);
        // The 500 ms delay lets the settings screen appear first. The callback runs on the main
        // thread and disposes the timer after its single tick, reading launchDisposable, which is
        // assigned well before the tick.
        launchDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (!AdGateChecker.isBlocked(this)) {
                        startActivity(intent);
                        overridePendingTransition(R.anim.translate_in, 0);
                    }
                    launchDisposable.dispose();
                });
        // Runs every 200 ms on RxJava's default scheduler. Unless the context is blocked, the
        // first tick that sees the permission granted starts this activity again to bring the user
        // back and reports the return with the type. It then disposes the poll, so at most one
        // relaunch happens.
        checkDisposable = Observable.interval(200, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    //判断权限是否已经授权：
                    if (isPermissionGranted()) {
                        if (!AdGateChecker.isBlocked(this)) {
                            Intent setBackIntent = new Intent(this, PermissionGuideActivity.class);
                            startActivity(setBackIntent);
                            AdTrackerReporter.getInstance().reportEventWithEntry("permission_guide_return", String.valueOf(guideInfo.type));
                        }
                        checkDisposable.dispose();
                    }
                });
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked(View v) {
        // Applies the slide-in and fade-out transition, then ends the screen with RESULT_CANCELED.
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
        setResult(0);
        finish();
    }

    public final void applyGuideContent() {
        //创建界面：同时获取控件：
        setTheme(R.style.AppTheme);
        setContentView(R.layout.act_permission_guide);
        // Binding must happen before the switch, which writes to the bound views. contentType 0
        // uses the notification-clean resources, 1 app lock, 2 junk file, 3 boost and 4 CPU
        // cooler; any other value keeps the layout's own texts and images.
        ButterKnife.bind(this);

        switch (guideInfo.contentType) {
            case 0:
                tv_topMsg1.setText(R.string.permission_guide_notif_clean_top_msg_1);
                tv_topMsg2.setText(R.string.permission_guide_notif_clean_top_msg_2);
                iv_top.setImageResource(R.mipmap.permission_guide_page_top_notif_clean);
                iv_center.setImageResource(R.mipmap.permission_guide_page_center_notif_clean);
                tv_bottomMsg1.setText(R.string.permission_guide_grant_notif_access);
                tv_bottomMsg2.setText(R.string.permission_guide_notif_clean_bottom_msg_2);
                break;
            case 1:
                tv_topMsg1.setText(R.string.permission_guide_app_lock_top_msg_1);
                tv_topMsg2.setText(R.string.permission_guide_app_lock_top_msg_2);
                iv_top.setImageResource(R.mipmap.permission_guide_page_top_app_lock);
                iv_center.setImageResource(R.mipmap.permission_guide_page_center_app_lock);
                tv_bottomMsg1.setText(R.string.permission_guide_app_lock_bottom_msg_1);
                tv_bottomMsg2.setText(R.string.permission_guide_app_lock_bottom_msg_2);
                break;
            case 2:
                tv_topMsg1.setText(R.string.permission_guide_junk_file_top_msg_1);
                tv_topMsg2.setText(R.string.permission_guide_junk_file_top_msg_2);
                iv_top.setImageResource(R.mipmap.permission_guide_page_top_junk_clean);
                iv_center.setImageResource(R.mipmap.permission_guide_page_center_notif_clean);
                tv_bottomMsg1.setText(R.string.permission_guide_grant_app_usage);
                tv_bottomMsg2.setText(R.string.permission_guide_junk_file_bottom_msg_2);
                break;
            case 3:
                tv_topMsg1.setText(R.string.permission_guide_boost_top_msg_1);
                tv_topMsg2.setText(R.string.permission_guide_boost_top_msg_2);
                iv_top.setImageResource(R.mipmap.permission_guide_page_top_boost);
                iv_center.setImageResource(R.mipmap.permission_guide_page_center_boost);
                tv_bottomMsg1.setText(R.string.permission_guide_grant_app_usage);
                tv_bottomMsg2.setText(R.string.permission_guide_boost_bottom_msg_2);
                break;
            case 4:
                tv_topMsg1.setText(R.string.permission_cpu_cooler_top_msg_1);
                tv_topMsg2.setText(R.string.permission_cpu_cooler_top_msg_2);
                iv_top.setImageResource(R.mipmap.permission_guide_page_top_cpu_cooler);
                iv_center.setImageResource(R.mipmap.permission_guide_page_center_cpu_cooler);
                tv_bottomMsg1.setText(R.string.permission_guide_grant_app_usage);
                tv_bottomMsg2.setText(R.string.permission_guide_cpu_cooler_bottom_msg_2);
                break;
        }
    }

}
