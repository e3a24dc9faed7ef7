/*
 * Shows the guide screen that follows a finished clean: a Lottie check mark plays, then the result
 * text and a feature card (app lock for guide mode 0, notification access for guide mode 1)
 * animate into view. The intent extras read in initData decide the result text and toolbar title,
 * and initView then picks the card and starts the animation. In notification mode, tapping the
 * button opens the system listener settings, schedules a guide window and polls for the grant. The
 * RxJava disposables are shared across lifecycle callbacks, and finish() decides where the user
 * goes next.
 */
package com.torsavio.security.clean.ui.featureguide.feature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.base.ToolBarActivity;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.torsavio.security.clean.ui.permissionguide.AppUsgGuideWindowActivity;
import com.torsavio.security.clean.utils.DeviceUtils;

import java.util.concurrent.TimeUnit;

import androidx.transition.Fade;
import androidx.transition.ChangeBounds;
import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import unnamed.ExitHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import com.airbnb.lottie.LottieComposition;
import io.reactivex.disposables.Disposable;
import androidx.transition.TransitionSet;
import unnamed.PermissionUtils;
import unnamed.SettingsStore;
import io.reactivex.Observable;

public class FeatureGuideActivity extends ToolBarActivity {
    public static final String TAG = FeatureGuideActivity.class.getSimpleName();

    @BindView(R.id.root_container)
    public LinearLayout mRootContainer;

    @BindView(R.id.boost_info_container)
    public RelativeLayout mInfoContainer;

    @BindView(R.id.ic_yes)
    public LottieAnimationView mIcYes;

    @BindView(R.id.scan_result)
    public TextView mScanResult;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.linContent)
    public LinearLayout linContent;
    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;

    @BindView(R.id.ic_content)
    public ImageView ic_content;
    @BindView(R.id.ic_logo)
    public ImageView ic_logo;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    public TextView tvSubTitle;

    /**
     * Result text shown under the check mark; set in initData and stays null for clean modes
     * outside 0–5.
     */
    public String junkCleanInfo;
    /**
     * Clean mode 0–5 from the intent; selects the result text format and the toolbar title.
     */
    public int cleanMode;
    /**
     * 0 shows the app lock card, 1 the notification access card; any other value leaves the card
     * as laid out.
     */
    public int guideMode;

    /**
     * One-shot 500 ms timer that opens the settings guide window; cancelled in onResume.
     */
    public Disposable startGuideDisposable;
    /**
     * 200 ms poll for notification access; cancelled in onResume and onDestroy.
     */
    public Disposable permissionCheckDisposable;
    /**
     * 100 ms delay between the end of the check animation and the layout transition; cancelled in
     * onStop.
     */
    public Disposable delayDisposable;

    /**
     * Always builds a notification-mode intent (guide_mode 1), whatever clean mode is passed.
     */
    public static Intent createIntent(Context c, String cleanInfo, int mode){
        Intent intent = new Intent(c, FeatureGuideActivity.class);
        intent.putExtra("extra_clean_mode", mode);
        intent.putExtra("guide_mode", 1);
        intent.putExtra("extra_junk_clean_info", cleanInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView reads guideMode and the toolbar
        // title reads cleanMode.
        super.onCreate(savedInstanceState);
        initData();
        initView();
        AdTrackerReporter.getInstance().reportEvent("applockcleanresultguideshow");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }

    @Override
    public void onResume() {
        // Returning from the settings screen cancels the pending guide window and stops polling,
        // so neither fires once the user is back here.
        super.onResume();
        if (permissionCheckDisposable != null && !permissionCheckDisposable.isDisposed()) {
            permissionCheckDisposable.dispose();
        }
        if (startGuideDisposable != null && !startGuideDisposable.isDisposed()) {
            startGuideDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Playing on every start means the end listener added in playResultAnimation runs again
        // and re-applies the transition.
        mIcYes.playAnimation();
    }

    @Override
    public void onStop() {
        if(delayDisposable!=null)
            delayDisposable.dispose();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (permissionCheckDisposable != null && !permissionCheckDisposable.isDisposed()) {
            permissionCheckDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Missing extras default to clean mode 0 and guide mode 0.
     */
    public final void initData(){
        Intent intent = getIntent();
        if(intent!=null){
            cleanMode = intent.getIntExtra("extra_clean_mode", 0);
            guideMode = intent.getIntExtra("guide_mode", 0);
            switch (cleanMode){
                case 0:
                    String cleanInfo = intent.getStringExtra("extra_junk_clean_info");
                    // For example, "120 MB" becomes the prefix string, a space and "120 MB"; an
                    // empty string uses the generic device-clean text instead.
                    if(!cleanInfo.isEmpty()){
                        junkCleanInfo = getString(R.string.clean_info_junk_clean_prefix)+" "+cleanInfo;
                    } else {
                        junkCleanInfo  = getString(R.string.junk_clean_device_clean);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Modes 1–5 show the passed text unchanged.
                    junkCleanInfo= intent.getStringExtra("extra_junk_clean_info");
                    break;
            }
        }
    }

    public final void initView(){
        setContentView(R.layout.act_feature_guide);
        ButterKnife.bind(this);
        // The title comes from cleanMode, so the toolbar names the clean that just finished and
        // not the feature being guided to.
        setupToolbar(mToolbar, getToolbarTitle());
        switch (guideMode){
            case 0:
                ic_content.setImageDrawable(getResources().getDrawable(R.drawable.bg_photo));
                ic_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_logo));
                tvTitle.setText(getResources().getString(R.string.str_open_applock));
                tvSubTitle.setText(getResources().getString(R.string.str_protect_privacy));
                break;
            case 1:
                ic_content.setImageDrawable(getResources().getDrawable(R.drawable.bg_notice));
                ic_logo.setImageDrawable(getResources().getDrawable(R.drawable.ic_notice));
                tvTitle.setText(R.string.str_open_noti);
                tvSubTitle.setText(R.string.notification_guide_label);
                break;
        }
        playResultAnimation();
    }

    /**
     * Unknown modes fall back to the junk clean title, the same as mode 0.
     */
    public final String getToolbarTitle() {
        String label = getString(R.string.junk_clean_title);
        switch (cleanMode) {
            case 0:
                label = getString(R.string.junk_clean_title);
                break;
            case 2:
                label = getString(R.string.activity_cooler_label);
                break;
            case 1:
                label = getString(R.string.activity_boost_label);
                break;
            case 3:
                label = getString(R.string.activity_battery_saver);
                break;
            case 4:
                label = getString(R.string.large_file_toolbar_title);
                break;
            case 5:
                label = getString(R.string.str_wechat_clean_title);
                break;
            default:
                label = getString(R.string.junk_clean_title);
                break;
        }
        return label;
    }

    @OnClick(R.id.tvSure)
    public void onCleanClick(View v){
        AdTrackerReporter.getInstance().reportEvent("applockcleanresultguide_click");
        switch (guideMode){
            case 0:
                // Opens the lock main screen when the setting is on or unset, and otherwise opens
                // the password screen with a fixed package name and source tag.
                if(SettingsStore.getInstance().getBoolean("is_lock", true)){
                    startActivity(new Intent(FeatureGuideActivity.this, LockMasterAct.class));
                } else {
                    Intent it = new Intent(FeatureGuideActivity.this, LockDeleteSelfPasswordAct.class);
                    it.putExtra("lock_package_name", "com.data.stream.save.support.tool");
                    it.putExtra("lock_from", "lock_from_lock_main_activity");
                    startActivity(it);
                }
                // Only the app lock branch closes the screen here; notification mode stays open so
                // the poll and onNewIntent can drive the next step.
                finish();
                break;
            case 1:
                AdTrackerReporter.getInstance().reportEvent("notification_guide_click");
                openNotificationSettings();
                break;
        }
    }

    /**
     * Loads the composition synchronously from assets on the calling thread, then plays it from
     * onStart.
     */
    public final void playResultAnimation() {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/result_done.json");
        mIcYes.setComposition(composition);
        mIcYes.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs on the main thread because the transition and layout changes below must
                // touch views there.
                delayDisposable = Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    TransitionSet set = new TransitionSet();
                    Transition fade = new Fade();
                    // Excluding the result text from the fade keeps it out of the fade, while
                    // ChangeBounds still moves the views.
                    fade.excludeTarget(mScanResult, true);
                    set.addTransition(fade);
                    ChangeBounds bounds = new ChangeBounds();
                    set.addTransition(bounds);
                    // Ordering 1 is sequential: the fade finishes before the bounds change starts,
                    // each part within the 750 ms set duration.
                    set.setOrdering(1);
                    set.setDuration(750);
                    // Must be called before the layout changes below, so the framework records the
                    // old state and animates to the new one.
                    TransitionManager.beginDelayedTransition(mRootContainer, set);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mInfoContainer.getLayoutParams();
                    // The container grows from its layout height to wrap its content, which now
                    // includes the revealed views.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mInfoContainer.setLayoutParams(params);
                    RelativeLayout.LayoutParams yesParams = (RelativeLayout.LayoutParams) mIcYes.getLayoutParams();
                    // Shrinks the check mark to 100 dp and moves it to the left edge with a 20 dp
                    // margin.
                    yesParams.height = DeviceUtils.dpToPx(FeatureGuideActivity.this, 100);
                    yesParams.width = DeviceUtils.dpToPx(FeatureGuideActivity.this, 100);
                    yesParams.leftMargin = DeviceUtils.dpToPx(FeatureGuideActivity.this, 20);
                    yesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                    mScanResult.setText(junkCleanInfo);
                    mScanResult.setVisibility(View.VISIBLE);
                    linContent.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.VISIBLE);
                });

            }
        });
    }


    /**
     * Opens the notification access settings when available and waits for the access to be granted,
     * otherwise shows a dialog that the settings are not available.
     */
    public final void openNotificationSettings() {
          // Checks that some activity can handle the settings action before trying to start it.
          if (PermissionUtils.canResolveIntent(this, new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"))) {
            AdTrackerReporter.getInstance().reportEvent("notification_settings_show");
            try {
                Intent settingsIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The start can still throw on some devices; the catch shows the same unavailable
                // dialog as the else branch and returns before any timer starts.
                startActivityForResult(settingsIntent, 2);
            } catch (Exception e) {
                AdTrackerReporter.getInstance().reportEvent("notification_settings_unavailable");
                new AlertDialog.Builder(this).setMessage(R.string.permission_guide_notification_setting_not_available)
                        .setPositiveButton(R.string.OK, (dialog, which) -> dialog.dismiss()).create().show();
                return ;
            }
            // Formats the guide message with the app name and hands it to the guide window through
            // an extra.
            String msgGuideWindow = getString(R.string.notification_access_msg, new Object[]{getString(cn.udesk.R.string.app_name)});
            Intent guideAppIntent = new Intent(this, AppUsgGuideWindowActivity.class);
            guideAppIntent.putExtra("msg_guide_window_show", msgGuideWindow);
            // The 500 ms delay lets the settings screen open first, so the guide window slides in
            // on top of it.
            startGuideDisposable = Observable.timer(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (!AdGateChecker.isBlocked(this)) {
                            startActivity(guideAppIntent);
                            overridePendingTransition(R.anim.translate_in, 0);
                        }
                        startGuideDisposable.dispose();
                    });
            // Polls every 200 ms until access is granted, then relaunches this screen in
            // notification mode and stops polling.
            permissionCheckDisposable = Observable.interval(200, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .subscribe(aLong ->  {
                        if(isNotificationAccessGranted()) {
                            if (!AdGateChecker.isBlocked(this)) {
                                startActivity(FeatureGuideActivity.createIntent(getBaseContext(),"", cleanMode));
                            }
                            permissionCheckDisposable.dispose();
                        }
                    });
        } else {
            AdTrackerReporter.getInstance().reportEvent("notification_settings_unavailable");
            new AlertDialog.Builder(this).setMessage(R.string.permission_guide_notification_setting_not_available)
                    .setPositiveButton(R.string.OK, (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    /**
     * Reports false while the ad gate is blocking, so the poll keeps waiting instead of
     * relaunching.
     */
    public final boolean isNotificationAccessGranted() {
        if (!AdGateChecker.isBlocked(this)) {
            return PermissionUtils.hasNotificationListenerPermission(getBaseContext());
        }
        return false;
    }

    @Override
    public void finish() {
        // In notification mode every finish either opens the notification cleaner (access granted,
        // flag saved) or hands control to the exit handler; other modes just close.
        if(guideMode==1){
            if(PermissionUtils.hasNotificationListenerPermission(this)){
                AdTrackerReporter.getInstance().reportEvent("notification_access_granted");
                AdTrackerReporter.getInstance().reportEventWithEntry("notificationcleancomplete_click", "success");
                SettingsStore.getInstance().setNotificationClean(true);
                startActivity(new Intent(this, NotificationCleanerActivity.class));
            } else {
                ExitHandler.getInstance().onExit(this);
            }
        }
        super.finish();
    }
}
