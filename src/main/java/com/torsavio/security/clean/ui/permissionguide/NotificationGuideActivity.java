/*
 * Shows a guide screen that asks the user to grant notification listener access, then watches for
 * the grant and moves on to NotificationCleanerActivity. onCreate reads the clean mode and result
 * text from the launching Intent before it builds the view, because the toolbar title and the
 * result label both depend on them. Tapping the allow button opens the system settings, schedules
 * a guide overlay after 300 ms and polls the permission every 200 ms; a detected grant relaunches
 * this activity. onNewIntent and a granted check in onResume both call the overridden finish(),
 * which records completion and opens the cleaner only when access is held.
 */
package com.torsavio.security.clean.ui.permissionguide;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.ui.base.BaseActivity;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;

import java.util.concurrent.TimeUnit;

import com.airbnb.lottie.LottieComposition;
import io.reactivex.disposables.Disposable;
import unnamed.Logger2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AdGateChecker;
import unnamed.AdTrackerReporter;
import unnamed.SettingsStore;
import unnamed.PermissionUtils;
import io.reactivex.Observable;

public class NotificationGuideActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = NotificationGuideActivity.class.getSimpleName();

    @BindView(R.id.btn_enable)
    public Button allowBtn;
    @BindView(R.id.notification_guide_anim)
    public LottieAnimationView animationView;
    /**
     * Polling subscription created by openNotificationSettings. It is null until the allow button
     * is used and is disposed in onResume, in onDestroy or once a grant is seen.
     */
    public Disposable checkDisposable;
    /**
     * One-shot 300 ms timer that shows the guide overlay. It is disposed by its own callback, by
     * onResume or by onDestroy.
     */
    public Disposable guideDisposable;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Stays empty when there is nothing to report; initView treats the empty string as no result
     * and hides tvResult.
     */
    public String resultText = "";
    @BindView(R.id.tvResult)
    public TextView tvResult;

    /**
     * The value -1 means the intent carried no junk clean info, so getToolbarTitle falls back to
     * its default title.
     */
    public int cleanMode = -1;

    /**
     * Loads the Lottie composition synchronously from assets on the calling thread and takes image
     * lookups from the matching images folder. With a repeat count of 1 the animation plays twice
     * in total.
     */
    public final void initAnimation() {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "lottie/notification.json");
        animationView.setImageAssetsFolder("lottie/images_notification");
        animationView.setComposition(composition);
        animationView.setRepeatCount(1);
        animationView.playAnimation();
    }

    /**
     * Runs before initView because the title and the result label read the fields set here.
     * Without the info extra it returns at once, which leaves cleanMode at -1 and resultText empty
     * even if a mode extra is present. A missing mode extra reads as 0.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (intent == null || intent.getStringExtra("extra_junk_clean_info") == null) {
            return;
        }
        int mode = intent.getIntExtra("extra_clean_mode", 0);
        this.cleanMode = mode;
        // Modes 0 and 5 prefix the info text; for example, info "120 MB" gives the prefix string,
        // a space, then "120 MB". An empty info string is replaced by the device-clean message.
        // Modes 1 to 4 show the info unchanged, and any other mode keeps resultText empty but
        // still stores cleanMode.
        switch (mode) {
            case 0:
            case 5:
                String junkInfo = intent.getStringExtra("extra_junk_clean_info");
                if (!junkInfo.isEmpty()) {
                    this.resultText = getString(R.string.clean_info_junk_clean_prefix) + " " + junkInfo;
                    return;
                }
                this.resultText = getString(R.string.junk_clean_device_clean);
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                this.resultText = intent.getStringExtra("extra_junk_clean_info");
                return;
            default:
                return;
        }
    }

    /**
     * The theme and content view are set before ButterKnife.bind, so the bound fields exist before
     * toolbar, tvResult and allowBtn are used below.
     */
    public final void initView() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.act_guide_notification);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getToolbarTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!"".equals(this.resultText)) {
            this.tvResult.setVisibility(View.VISIBLE);
            this.tvResult.setText(this.resultText);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            this.tvResult.setVisibility(View.INVISIBLE);
        }
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.notification_guide_status));
        }
        this.allowBtn.setOnClickListener(this);
        initAnimation();
    }

    /**
     * Access counts as granted only when AdGateChecker does not block this context and the
     * notification listener permission is held.
     */
    public final boolean isNotificationAccessGranted() {
        return !AdGateChecker.isBlocked(this) && PermissionUtils.hasNotificationListenerPermission(getBaseContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug(TAG, "onNewIntent");
        // The value -1 is Activity.RESULT_OK. After a grant, the poll in openNotificationSettings
        // relaunches this activity with CLEAR_TOP; when that launch is delivered here, the screen
        // ends with success through the overridden finish().
        setResult(-1);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(TAG, "onResume");
        // Returning from settings lands here, so the pending overlay timer and the poll are
        // stopped before the permission is checked directly. A granted check ends the screen with
        // RESULT_OK.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (guideDisposable != null && !guideDisposable.isDisposed()) {
            guideDisposable.dispose();
        }
        if (isNotificationAccessGranted() && !AdGateChecker.isBlocked(this)) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here stops the 200 ms poll from relaunching this activity after it is gone.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (guideDisposable != null && !guideDisposable.isDisposed()) {
            guideDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The finishes from onNewIntent and onResume pass through this check. With the permission
        // held, it reports completion, stores the notification-clean flag and opens
        // NotificationCleanerActivity before closing this screen; without the permission the
        // screen just closes.
        if (PermissionUtils.hasNotificationListenerPermission(this)) {
            AdTrackerReporter.getInstance().reportEvent("notification_clean_complete");
            AdTrackerReporter.getInstance().reportEventWithEntry("notificationcleancomplete_click", "success");
            SettingsStore.getInstance().setNotificationClean(true);
            Intent intent = new Intent(this, NotificationCleanerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        // Only allowBtn is registered with this listener in initView.
        if (view == this.allowBtn) {
            AdTrackerReporter.getInstance().reportEvent("notification_allow_click");
            openNotificationSettings();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow is ignored once the activity is finishing.
        if (menuItem.getItemId() == android.R.id.home && !isFinishing()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * If neither settings launch can start, a notice is shown and the method returns without
     * scheduling the overlay or the poll.
     */
    public final void openNotificationSettings() {
        AdTrackerReporter.getInstance().reportEvent("notification_settings_open");
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            // Both attempts use request code 2.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            // If the standard action cannot be started, open the Settings component directly.
            try {
                Intent componentIntent = new Intent();
                componentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                componentIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                componentIntent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                startActivityForResult(componentIntent, 2);
            } catch (Exception e2) {
                AdTrackerReporter.getInstance().reportEvent("notification_settings_unavailable");
                AlertDialog noticeDialog = new AlertDialog.Builder(this).setMessage(R.string.permission_guide_notification_setting_not_available).setPositiveButton(R.string.OK, (dialog, which) -> {
                    dialog.dismiss();
                }).create();
                noticeDialog.show();
                return;
            }
        }
        // Reached only after one of the settings launches succeeded. The app name is embedded in
        // the guide text shown by the overlay.
        String guideMessage = getString(R.string.notification_access_msg, getString(cn.udesk.R.string.app_name));
        Intent guideIntent = new Intent(this, AppUsgGuideWindowActivity.class);
        guideIntent.putExtra("msg_guide_window_show", guideMessage);
        // The 300 ms delay lets the settings screen open first, and observeOn moves the callback
        // to the main thread for startActivity. The callback reads guideDisposable, which is
        // assigned well before the timer fires, and disposes it after the single tick.
        this.guideDisposable = Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            if (!AdGateChecker.isBlocked(this)) {
                startActivity(guideIntent);
                overridePendingTransition(R.anim.translate_in, 0);
            }
            this.guideDisposable.dispose();
        });
        // Polls every 200 ms without observeOn, so the check runs on RxJava's default computation
        // scheduler. Once access is granted it relaunches this activity with CLEAR_TOP to bring
        // the user back, unless blocked, and then disposes itself either way, so a grant causes at
        // most one relaunch.
        this.checkDisposable = Observable.interval(200L, TimeUnit.MILLISECONDS).subscribe(tick -> {
            if (isNotificationAccessGranted()) {
                if (!AdGateChecker.isBlocked(this)) {
                    Intent relaunchIntent = new Intent(this, NotificationGuideActivity.class);
                    relaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(relaunchIntent);
                }
                checkDisposable.dispose();
            }
        });
    }

    /**
     * Maps cleanMode to a feature title string; for example, mode 2 returns activity_cooler_label.
     * Both -1 and any value outside 0 to 5 return title_activity_notification_clean.
     */
    public final String getToolbarTitle() {
        String defaultTitle = getString(R.string.title_activity_notification_clean);
        switch (this.cleanMode) {
            case 0:
                return getString(R.string.junk_clean_title);
            case 1:
                return getString(R.string.activity_boost_label);
            case 2:
                return getString(R.string.activity_cooler_label);
            case 3:
                return getString(R.string.activity_battery_saver);
            case 4:
                return getString(R.string.large_file_toolbar_title);
            case 5:
                return getString(R.string.str_wechat_clean_title);
            default:
                return defaultTitle;
        }
    }

}
