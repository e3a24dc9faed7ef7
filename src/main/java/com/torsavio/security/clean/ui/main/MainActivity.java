/*
 * Hosts the app's main tabbed screen and drives its startup. onCreate binds views, registers with
 * EventBus, builds the tab list and pager, routes the launch intent, logs the user in or restores
 * them, and loads the tab-switch full-screen ad policy. Which tabs exist, and what runs after
 * launch, depend on AppUtils.isNonOrganicUser(), which createTabs, the pager adapter, finish and
 * onCreate each check separately. Tab changes report an enter event and may show a full-screen ad,
 * limited by a daily counter in SettingsStore, and a delayed ad can be cancelled by the next
 * touch. The new-user gift flow chains a reward dialog, optional WeChat binding, a rewarded video
 * and a server reward claim.
 */
package com.torsavio.security.clean.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.base._BaseActivity;
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.earnmoney.act.NewRedPackageActivity;
import com.torsavio.security.clean.earnmoney.flow.FlowCoinFragment;
import com.torsavio.security.clean.earnmoney.flow.FlowFragment;
import com.torsavio.security.clean.earnmoney.flow.FlowMeFragment;
import com.torsavio.security.clean.earnmoney.flow.PermissionDialog;
import com.torsavio.security.clean.earnmoney.fragment.DailyTurntableFragment;
import com.torsavio.security.clean.earnmoney.idiom.GamePlayActivity;
import com.torsavio.security.clean.earnmoney.wifi.WifiFragment;
import com.torsavio.security.clean.service.StayService;
import com.torsavio.security.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.main.view.BottomNavigationBar;
import com.torsavio.security.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.torsavio.security.clean.ui.permissionguide.AppUsgGuideWindowActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.permissionguide.NotificationGuideActivity;
import com.torsavio.security.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.settings.SettingsActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;
import com.richox.sdk.RichOX;
import com.richox.sdk.core.EventCallback;
import com.richox.sdk.core.InfoUpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FeatureSwitch;
import unnamed.ActiveTimeStore;
import unnamed.MainLaunchHelper;
import unnamed.ChannelSdkManager;
import unnamed.ToastUtil;
import unnamed.SignInHelper;
import unnamed.DateUtils;
import unnamed.AppUtils;
import unnamed.Constants2;
import unnamed.RewardDialog;
import unnamed.ThreadUtils;
import unnamed.RefreshTaskEvent;
import unnamed.RewardResponse;
import unnamed.JsonParser2;
import unnamed.SwitchTabEvent;
import unnamed.WechatLoginHelper;
import unnamed.InterstitialAds;
import unnamed.MixAdShowListener;
import unnamed.QuickWithdrawnDialog;
import unnamed.Logger2;
import unnamed.UserInfo;
import unnamed.RemoteConfig;
import unnamed.MoveBackHelper;
import unnamed.CoinManager;
import unnamed.AdTrackerReporter;
import unnamed.ActivityLauncher;
import unnamed.ExitGuideManager;
import unnamed.SwitchTabAdPolicy;
import unnamed.StringUtils2;
import unnamed.LoginConfig;
import unnamed.CoinProgress;
import unnamed.SettingsStore;
import unnamed.PermissionUtils;
import unnamed.TurboApiClient;
import unnamed.KeepAliveHelper;
import unnamed.RewardCallback;
import unnamed.StayServiceConfig;
import unnamed.OpenMeTabEvent;
import unnamed.VideoFragment;
import unnamed.RewardAdLoader;

/**
 * Main screen activity. Layout act_main supplies the views that ButterKnife binds below in
 * onCreate, and setupViewPager needs them bound.
 */
public class MainActivity extends _BaseActivity implements DrawerLayout.DrawerListener {
    @BindView(R.id.float_ads)
    public ViewGroup floatAds;
    @BindView(R.id.bottomNavigation)
    public BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Built once in setupViewPager. List order is the pager page order and the bottom bar item
     * order, so the fixed indexes used by selectTab, swicthTabEvent and the OpenMeTabEvent handler
     * depend on it.
     */
    public List<TabItem> tabs;
    /**
     * Only one of these two fields is captured, by the adapter's getItem for position 0, depending
     * on isNonOrganicUser. The other stays null.
     */
    public FlowCoinFragment flowCoinFragment;
    public FlowFragment flowFragment;
    /**
     * Parsed from remote config in initSwitchTabMixAd. If parsing failed it is null, and both show
     * paths then return without showing anything.
     */
    public SwitchTabAdPolicy switchTabAdConfig;
    /**
     * pendingFullScreenAd is true while a delayed tab-switch ad waits in handler. A touch or back
     * press during that window sets skipFullScreenAd, so the queued runnable drops that one ad.
     */
    public boolean pendingFullScreenAd, skipFullScreenAd;
    /**
     * Set true by tryLogin's callbacks when login fails or returns a null user. Nothing in this
     * class resets it.
     */
    public boolean loginFailed;
    /**
     * Written only by selectTab. Swipes and bottom-bar taps change the page without updating it.
     */
    public int currentTab = 0;
    /**
     * Used only by prepareFullScreenAd, which clears all its messages before posting. At most one
     * delayed ad is queued at a time.
     */
    public Handler handler = new Handler();
    /**
     * Countdown that showMixVideo creates while waiting for the rewarded video to load. Only the
     * latest instance is kept, and onDestroy cancels it so it does not fire after the activity is
     * gone.
     */
    private CountDownTimer mixVideoTimer;
    /**
     * Forwards RichOX SDK events to AdTrackerReporter. initRichOX registers it after each
     * successful login path.
     */
    public EventCallback eventCallback = new EventCallback() {
        @Override
        public void onEvent(String s) {
            AdTrackerReporter.getInstance().reportEvent(s);
        }

        @Override
        public void onEventJson(String s, String s1) {
            AdTrackerReporter.getInstance().reportEventWithEntry(s, s1);
        }

        @Override
        public void onEvent(String s, String s1) {
            AdTrackerReporter.getInstance().reportEventWithEntry(s, s1);
        }

        @Override
        public void onEvent(String s, Map<String, Object> map) {
            // Each value is converted with toString, so a null value or a null map throws. The
            // catch below drops the whole event in that case instead of reporting part of it.
            try {
                Map<String, String> stringMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    stringMap.put(entry.getKey(), entry.getValue().toString());
                }
                AdTrackerReporter.getInstance().reportEventMap(s, stringMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives RichOX info updates. Only an update of type 0 whose json equals the fixed label
     * below and whose value is positive is passed to FeatureSwitch. All other updates are ignored.
     */
    public InfoUpdateCallback infoUpdateCallback = new InfoUpdateCallback() {
        @Override
        public void updateInfo(int infoType, String json, int value) {
            if (json.equals("转盘") && infoType == 0 && value > 0) {
                FeatureSwitch.getInstance().updateTurntable(SecurityApp.getContext(), value);
            }
        }
    };

    /**
     * Starts MainActivity with intent_goto=GameBox. handleIntent then forwards to
     * GamePlayActivity, either from setupViewPager in onCreate or from onNewIntent when an
     * existing instance receives the intent.
     */
    public static void startGameBox(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("intent_goto", "GameBox");
        activity.startActivity(intent);
    }

    /**
     * Builds the tabs, wires the adapter, the bottom bar and the page listeners, restores or
     * selects the first tab, then handles the launch intent. If the tab list were empty, only the
     * status bar style would be set and the intent would not be handled. createTabs always returns
     * at least three items.
     */
    public final void setupViewPager(Bundle savedInstanceState) {
        tabs = createTabs();
        bottomNavigationBar.setVisibility(View.VISIBLE);
        if (null != tabs && !tabs.isEmpty()) {
            viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return tabs.size();
                }

                @Override
                public Fragment getItem(int position) {
                    try {
                        // Returns the instances created in createTabs rather than creating new
                        // ones. Each position therefore always maps to the same fragment object.
                        Fragment fragment = tabs.get(position).fragment;
                        // Position 0 holds FlowCoinFragment for non-organic users and FlowFragment
                        // otherwise, matching createTabs. The cast depends on both methods seeing
                        // the same isNonOrganicUser result. A mismatch throws ClassCastException,
                        // which is caught below and returns null.
                        if (position == 0) {
                            if (AppUtils.isNonOrganicUser()) {
                                if (flowCoinFragment == null) {
                                    flowCoinFragment = (FlowCoinFragment) fragment;
                                }
                            } else {
                                if (flowFragment == null) {
                                    flowFragment = (FlowFragment) fragment;
                                }
                            }
                        }
                        return fragment;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            });
            // The offscreen limit equals the tab count, so every loaded tab fragment is kept alive
            // while swiping. Example: with five tabs the limit is 5.
            viewPager.setOffscreenPageLimit(tabs.size());
            // The four arrays are parallel, one entry per tab in list order, built by
            // TabItemArrays.
            bottomNavigationBar.setItems(TabItemArrays.getTitleRes(tabs), TabItemArrays.getIconRes(tabs),
                    TabItemArrays.getSelectedIconRes(tabs), TabItemArrays.getFlags(tabs));

            // The bottom bar is itself a page-change listener, so its highlighted item follows
            // swipes.
            viewPager.addOnPageChangeListener(bottomNavigationBar);
            // In review mode this second listener is never added. Tab changes then report no enter
            // events, show no switch ads and leave the status bar style unchanged.
            if (!SettingsStore.getInstance().isReviewMode()) {
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        reportTabEnter(position);
                        showSwitchTabAd();
                        try {
                            // Passes false for the VideoFragment tab and true for every other tab.
                            // An index outside the list throws, and the exception is ignored,
                            // leaving the style as it was.
                            TabItem item = tabs.get(position);
                            if (item.fragment instanceof VideoFragment) {
                                setAndroidNativeLightStatusBar(false);
                            } else {
                                setAndroidNativeLightStatusBar(true);
                            }
                        } catch (Exception ignore) {

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            // A bottom-bar tap scrolls the pager, and the pager's listeners then fire. Taps and
            // swipes therefore share the same reporting and ad path.
            bottomNavigationBar.setOnItemSelectedListener(position -> viewPager.setCurrentItem(position, true));
            // Restores the index saved by onSaveInstanceState under the same key. A fresh start
            // goes through selectTab(0) instead, which also reports the enter event directly.
            if (savedInstanceState != null) {
                int selectedItemIndex = savedInstanceState.getInt("selected_fragment_item", 0);
                bottomNavigationBar.setSelectedItem(selectedItemIndex);
            } else {
                selectTab(0);
            }

            // The intent is handled only after the pager is set up, so a forwarded screen opens on
            // top of a fully built main screen.
            handleIntent(getIntent());
        }
        setAndroidNativeLightStatusBar(true);
    }

    /**
     * Reports "enter_" plus the tab tag. Example: position 1 for a non-organic user gives
     * enter_turntable_fragment for the WifiFragment tab, which shares its tag with the
     * DailyTurntableFragment tab. An out-of-range position throws and is only printed.
     */
    public final void reportTabEnter(int position) {
        try {
            String m = "enter_";
            m = m + tabs.get(position).tag;
            AdTrackerReporter.getInstance().reportEvent(m);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            updateSwitchTabState();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Acts only while a delayed ad is pending, turning it into a skip flag that the queued
     * runnable consumes. A touch with nothing pending leaves skipFullScreenAd unchanged, so no
     * later ad is skipped by mistake.
     */
    public final void updateSwitchTabState() {
        Logger2.info("turbo", "updateSwitchTabState");
        if (pendingFullScreenAd) {
            skipFullScreenAd = true;
            pendingFullScreenAd = false;
        }
    }

    /**
     * Starts WeChat authorization from the new-user reward dialog. Every outcome, success or any
     * failure, continues to showMixVideo, so binding never blocks the reward video. Only the error
     * and success callbacks report their own events.
     */
    public final void bindWechatOnOpenReward() {
        AdTrackerReporter.getInstance().reportEvent("bind_wechat_on_open_reward");
        WechatLoginHelper.requestWechatAuth(this, "mine", new WechatLoginHelper.LoginCallback() {
            @Override
            public void onCodeExpired(String ds) {
                ToastUtil.show(ds);
                showMixVideo();
            }

            @Override
            public void onError(String ds) {
                ToastUtil.show(ds);
                AdTrackerReporter.getInstance().reportEvent("bind_wechat_failure_on_open_reward");
                showMixVideo();
            }

            @Override
            public void onUserBlocked(String ds) {
                ToastUtil.show(ds);
                showMixVideo();
            }

            @Override
            public void onSuccess2() {
                AdTrackerReporter.getInstance().reportEvent("bind_wechat_success_on_open_reward");
                showMixVideo();
            }
        });
    }

    /**
     * Routes an incoming intent. The intent_goto key picks a known feature screen. Without it,
     * extra_next_activity is treated as a class name to start, with all extras copied. An unknown
     * intent_goto key does nothing. For most keys the incoming intent is retargeted with setClass,
     * so all its extras, intent_goto included, travel to the target.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String extra = intent.getStringExtra("intent_goto");
        Logger2.debug("MainActivity", "check go to : " + extra);
        if (TextUtils.isEmpty(extra)) {
            extra = intent.getStringExtra("extra_next_activity");
            Logger2.warn("MainActivity", "next activity : " + extra);
            if (!TextUtils.isEmpty(extra)) {
                try {
                    // A name that cannot be loaded throws ClassNotFoundException or a linkage
                    // Error. Both are caught and only logged, and nothing is started.
                    Class c = Class.forName(extra);
                    if (c != null) {
                        Intent i = new Intent(this, c);
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            i.putExtras(bundle);
                        }
                        startActivity(i);
                    }
                } catch (Exception | Error e) {
                    Logger2.error("MainActivity", "error : " + e);
                }
            }
            // Returns here whether or not a class was started, so the switch below runs only when
            // intent_goto is present.
            return;
        }
        switch (extra) {
            case "GameBox":
                intent.setClass(this, GamePlayActivity.class);
                break;
            case "Cooler":
                intent.setClass(this, CoolActivity.class);
                break;
            case "BatterySaver":
                intent.setClass(this, SaverActivity.class);
                break;
            case "Boost":
                intent.setClass(this, BoostActivity.class);
                break;
            case "Applock":
                // is_lock defaults to true, so LockMasterAct opens until the setting is stored
                // false. The false branch builds a fresh intent, dropping the incoming extras and
                // adding only the package and source extras below.
                boolean isLockPassword = SettingsStore.getInstance().getBoolean("is_lock", true);
                if (isLockPassword) {
                    intent = new Intent(this, LockMasterAct.class);
                } else {
                    intent = new Intent(this, LockDeleteSelfPasswordAct.class);
                    intent.putExtra("lock_package_name", "com.data.stream.save.support.tool");
                    intent.putExtra("lock_from", "lock_from_lock_main_activity");
                }
                break;
            case "SafePhoto":
                intent.setClass(this, SafePhotoHomeActivity.class);
                break;
            case "NotificationCleaner":
                // Reads entry_point from getIntent(), not from the intent argument. For intents
                // arriving in onNewIntent the two are the same object, because setIntent runs
                // first.
                if (getIntent().hasExtra("entry_point") && getIntent().getStringExtra("entry_point").equalsIgnoreCase("junk_notification_cleaner")) {
                    AdTrackerReporter.getInstance().reportEvent("notification_clear_click");
                }
                // Without notification-listener access, the guide opens for result with request
                // code 0, which onActivityResult does not handle, and the cleaner itself is not
                // started. Returning skips the slide transition.
                if (PermissionUtils.hasNotificationListenerPermission(this)) {
                    intent.setClass(this, NotificationCleanerActivity.class);
                } else {
                    Intent reminderNotification = new Intent(this, NotificationGuideActivity.class);
                    startActivityForResult(reminderNotification, 0);
                    return;
                }
                break;
            case "Clean":
                // Below API 26 usage access is not checked and the cleaner opens directly.
                // Otherwise, without access, the retargeted intent, extras included, opens
                // JunkGuideActivity for result with code 2, so onActivityResult can report a
                // grant.
                if (Build.VERSION.SDK_INT < 26 || PermissionUtils.hasUsageStatsPermission(this)) {
                    intent.setClass(this, JunkCleanActivity.class);
                } else {
                    intent.setClass(this, JunkGuideActivity.class);
                    startActivityForResult(intent, 2);
                    return;
                }
                break;
            case "Security":
                intent.setClass(this, ScanActivity.class);
                break;
            case "Wechat":
                intent.setClass(this, WeChatCleanActivity.class);
                break;
            case "Setting":
                intent.setClass(this, SettingsActivity.class);
                break;
            default:
                return;
        }
        // Reached only by cases that break. The two guide branches returned early, so they get no
        // slide transition.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
    }

    /**
     * QuickWithdrawnDialog cannot be dismissed by back or an outside touch. It stays until its own
     * controls close it.
     */
    public final void showBlockingDialog() {
        Dialog dialog = new QuickWithdrawnDialog(this);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the interstitial only when the new-user gift is claimed and today's sign-in is done.
     * If remote config hides the sign-in red packet, sign-in counts as done. Example: gift
     * claimed, not signed in, packet hidden → the ad shows.
     */
    public final void checkNewsRedPacketDone() {
        final boolean newsRedPacketTaskDone = SettingsStore.getInstance().getBoolean("charge_new_user_gift", false);
        boolean todaySignDone = SignInHelper.isTodaySignDone(this);
        if (!RemoteConfig.isSignRedPacketShown()) {
            todaySignDone = true;
        }
        Logger2.info("turbo", "newsRedPacketTaskDone : " + newsRedPacketTaskDone + " , todaySignDone : " + todaySignDone);
        if (newsRedPacketTaskDone && todaySignDone) {
            InterstitialAds.show(this, this, getSupportFragmentManager());
        }
    }

    /**
     * delay_show in the policy chooses between a delayed ad that a touch can cancel
     * (prepareFullScreenAd) and an immediate attempt on page selection. A null policy takes the
     * immediate path, which itself returns without showing.
     */
    public final void showSwitchTabAd() {
        if (null != switchTabAdConfig && switchTabAdConfig.delayShow) {
            prepareFullScreenAd();
        } else {
            showMixAdOnPageSelected();
        }
    }

    /**
     * Either shows the exit guide and keeps the activity, or marks the guide inactive and leaves.
     * When move-back is enabled, the task goes to the background after one second instead of
     * finishing, unless the activity started finishing meanwhile. Otherwise super.finish() skips
     * this class's finish override, so there is no recursion.
     */
    public final void exitWithGuide() {
        if (ExitGuideManager.getInstance().shouldShowExitGuide()) {
            AdTrackerReporter.getInstance().reportEvent("event_show_exit_guide");
            ExitGuideManager.getInstance().showExitGuide(this);
        } else {
            ExitGuideManager.getInstance().active = false;
            AdTrackerReporter.getInstance().reportEvent("event_finish_main");
            if (MoveBackHelper.isMoveBackEnabled()) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {

                        } else {
                            Logger2.warn("turbo", "moveTaskToBack");
                            moveTaskToBack(false);
                        }
                    }
                }, 1000);
            } else {
                super.finish();
            }
        }
    }

    /**
     * For non-organic users every finish() call goes through exitWithGuide, so the activity may
     * stay alive or only move to the background. Other users finish normally.
     */
    @Override
    public void finish() {
        if (AppUtils.isNonOrganicUser()) {
            exitWithGuide();
        } else {
            super.finish();
        }
    }

    /**
     * Shows RewardDialog. Its action tries the random WeChat-bind roll first, then the
     * direct-claim channel test, and otherwise the rewarded video. Only the direct-channel branch
     * claims the gift at once. The two video paths claim it only when the video ad closes, and get
     * no claim if the video never loads.
     */
    public final void showPermissionGuide() {
        RewardDialog dialog = new RewardDialog(this, false);
        dialog.setListener(new RewardDialog.Listener() {
            @Override
            public void onAction() {
                if (hitBindWechatRate()) {
                    bindWechatOnOpenReward();
                } else {
                    if (isSubmitDirectChannel()) {
                        claimNewUserGift();
                    } else {
                        showMixVideo();
                    }
                }
            }
        });
        dialog.show2(this);
    }

    /**
     * Non-organic users get five tabs: earn, WiFi, video, daily turntable and me. Others get
     * three: flow, video and me. The me tab is always last, which the OpenMeTabEvent handler
     * relies on. The WiFi and daily turntable tabs share the tag turntable_fragment, so their
     * enter events cannot be told apart.
     */
    public final List<TabItem> createTabs() {
        List<TabItem> qs = new ArrayList<>();
        if (AppUtils.isNonOrganicUser()) {
            qs.add(new TabItem("earn_fragment", new FlowCoinFragment(), R.string.navi_flow, R.drawable.ic_navi_flow, R.drawable.ic_navi_flow_select, false));
            qs.add(new TabItem("turntable_fragment", new WifiFragment(), R.string.navi_wifi, R.drawable.ic_navi_wifi, R.drawable.ic_navi_wifi_select, false));
        } else {
            qs.add(new TabItem("flow_fragment", new FlowFragment(), R.string.navi_flow, R.drawable.ic_navi_flow, R.drawable.ic_navi_flow_select, false));
        }
        qs.add(new TabItem("video_fragment", new VideoFragment(), R.string.navi_video, R.drawable.ic_navi_video, R.drawable.ic_navi_video_select, false));
        if (AppUtils.isNonOrganicUser()) {
            qs.add(new TabItem("turntable_fragment", new DailyTurntableFragment(), R.string.navi_turntable, R.drawable.icon_navi_turntable, R.drawable.icon_navi_turntable_select, false));
        }
        qs.add(new TabItem("me_fragment", new FlowMeFragment(), R.string.navi_main_me, R.drawable.ic_navi_main_me, R.drawable.ic_navi_main_me_select, false));
        return qs;
    }

    /**
     * Opens the system usage-access settings for result with code 1, which onActivityResult does
     * not handle. It then starts a guide window second, after the settings screen. The label
     * starts as the udesk app_name string and is replaced with the installed app label when that
     * can be loaded.
     */
    public final void openUsageAccessSettings() {
        startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1);
        Intent guide = new Intent(this, AppUsgGuideWindowActivity.class);
        String label = getString(cn.udesk.R.string.app_name);
        try {
            label = getApplicationInfo().loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            // ignore
        }
        guide.putExtra("msg_guide_window_show", getString(R.string.al_data_usage_guide_msg, label));
        startActivity(guide);
    }

    /**
     * Runs from onCreate and again from every onRestart. With a cached user it sets ids, refreshes
     * the profile and initializes RichOX without a new login. Otherwise it logs in through
     * RewardAdLoader.login, passing a value from the days since first activity capped by
     * LoginConfig's limit, and a flag for whether the limit exceeds that value.
     */
    public final void tryLogin() {
        Logger2.error("MFB", "tryToLogin");
        UserInfo user = CoinManager.getUser();
        if (user != null) {
            TurboApiClient.getInstance().setUserId(user.userId);
            refreshUserInfo();
            SecurityApp.setUserId(user.userId);
            AdTrackerReporter.getInstance().reportEventWithEntry("user_id", user.userId);
            initRichOX(user);
        } else {
            long registrationTime = ActiveTimeStore.getFirstActiveTime();
            // elapsed days since the stored active time, scaled by 10000
            int health = (int) ((System.currentTimeMillis() - ActiveTimeStore.getFirstActiveTime()) / 8.64E07F * 10000.0F);
            int limit = LoginConfig.getInstance().getLimit();
            int min = Math.min(health, limit);
            // The guard sends 0 when min is negative, for example when the stored first-active
            // time is later than the current clock.
            RewardAdLoader.login(this, min <= 0 ? 0 : min, registrationTime, limit > health, new RewardCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo user) {
                    // A null user counts as a failure, so nothing is saved and RichOX is not
                    // initialized.
                    if (user == null) {
                        loginFailed = true;
                        return;
                    }
                    // Reporting and server sync have their own try, so a failure there still lets
                    // the user be saved and RichOX set up below.
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("source", user.userId);
                        params.put("user", user.userId);
                        params.put("device", user.deviceId);
                        AdTrackerReporter.getInstance().reportEventMap("user_info_report", params);
                        AdTrackerReporter.getInstance().reportEventWithEntry("user_login", user.userId);
                        if (StringUtils2.isTrue(user.newUserMark)) {
                            AdTrackerReporter.getInstance().reportEvent("user_new");
                        }
                        TurboApiClient.getInstance().syncUser(MainActivity.this, user.userId, true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Once the user is saved, later tryLogin calls, for example from onRestart,
                    // take the cached branch and only refresh.
                    CoinManager.saveUser(user);
                    SecurityApp.setUserId(user.userId);
                    AdTrackerReporter.getInstance().reportEventWithEntry("user_id", user.userId);
                    initRichOX(user);
                }

                @Override
                public void onFailed(int error, String msg) {
                    // Only error -611 shows the server message, as a toast posted 800 ms later.
                    // Every failure code sets loginFailed.
                    if (error == -611) {
                        ThreadUtils.postDelayed(() -> ToastUtil.show("登录失败:" + msg), 800L);
                    }
                    loginFailed = true;
                }
            });
        }
    }

    /**
     * Fetches the profile with the loader flag false. On success it overwrites the cached user and
     * sends the same user_info_report and user_login events as a fresh login. Failures are
     * ignored, so the previous cache stays.
     */
    public final void refreshUserInfo() {
        RewardAdLoader.fetchUserInfo(this, false, new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                if (user != null) {
                    CoinManager.saveUser(user);
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("source", user.userId);
                        params.put("user", user.userId);
                        params.put("device", user.deviceId);
                        AdTrackerReporter.getInstance().reportEventMap("user_info_report", params);
                        AdTrackerReporter.getInstance().reportEventWithEntry("user_login", user.userId);
                        if (StringUtils2.isTrue(user.newUserMark)) {
                            AdTrackerReporter.getInstance().reportEvent("user_new");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int error, String msg) {
            }
        });
    }

    /**
     * Called after each successful login path, including each cached-user tryLogin from onRestart.
     * RichOX init and callback registration can therefore run more than once for one activity.
     */
    public final void initRichOX(UserInfo user) {
        RichOX.init(MainActivity.this, getString(R.string.wesdk_app_id), user.userId, user.deviceId);
        RichOX.registerEventCallback(eventCallback);
        RichOX.registerInfoUpdateCallback(infoUpdateCallback);
    }

    /**
     * Requests the new-user coin reward with the remote-configured amount. On success, or on
     * failure codes -7 and -8, the gift is marked claimed in charge_new_user_gift and task lists
     * refresh through RefreshTaskEvent. Other failures leave the flag unset, so startAfterLaunch
     * offers the gift again later.
     */
    public final void claimNewUserGift() {
        displayLoadingDialog("正在加载...");
        int newUserScore = RemoteConfig.getNewUserCoin();
        RewardAdLoader.requestReward(null, "charge_new_user_gift", newUserScore, 0, "新人礼包", new RewardCallback<RewardResponse>() {
            @Override
            public void onFailed(int code, String message) {
                dismissLoadingDialog();
                // These two codes open NewRedPackageActivity directly and skip the quick-withdraw
                // check that the success path makes.
                if (code == -7 || code == -8) {
                    EventBus.getDefault().post(new RefreshTaskEvent());
                    AdTrackerReporter.getInstance().reportEventWithEntry("first_new_coin", "failed");
                    SettingsStore.getInstance().saveBoolean("charge_new_user_gift", true);
                    NewRedPackageActivity.start(MainActivity.this, "新人礼包Dialog", newUserScore);
                }
            }

            @Override
            public void onSuccess(RewardResponse response) {
                dismissLoadingDialog();
                // When the activity is finishing, every follow-up is skipped, including saving
                // charge_new_user_gift.
                if (!isFinishing()) {
                    EventBus.getDefault().post(new RefreshTaskEvent());
                    AdTrackerReporter.getInstance().reportEventWithEntry("first_new_coin", "success");
                    SettingsStore.getInstance().saveBoolean("charge_new_user_gift", true);
                    showNewUserRedPacket(newUserScore);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        updateSwitchTabState();
        if (bottomNavigationBar.getSelectedItemIndex() != 0) {
            bottomNavigationBar.setSelectedItem(0);
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OpenMeTabEvent event) {
        selectTab(tabs.size() - 1);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoveBackHelper.register(this);
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AdTrackerReporter.getInstance().reportEvent("main_activity_oncreate");
        reportNotificationStatus();
        setupViewPager(savedInstanceState);

        initData();

        RemoteConfig.getRemoteConfig("test_data");

        tryLogin();

        initSwitchTabMixAd();

        // Channel SDK setup runs only for the two channel names compared here. Any other channel
        // skips it.
        if (AppUtils.getChannel(this).equals("vivo")) {
            ChannelSdkManager.getInstance().init("vivo");
        } else if (AppUtils.getChannel(this).equals("huawei")) {
            ChannelSdkManager.getInstance().init("huawei");
        }

        // Non-organic users enter the reward flow. Others are asked for usage access on each
        // creation until it is granted.
        if (AppUtils.isNonOrganicUser()) {
            startAfterLaunch();
        } else {
            if (!PermissionUtils.hasUsageStatsPermission(this)) {
                showPermissionDialog();
            }
        }
    }

    /**
     * Resets the daily counter, parses the policy and preloads the tab-switch ad when is_open
     * equals 1 and today's shown count is below times. Preloading needs exactly 1, while both show
     * paths accept any nonzero is_open. With the built-in default policy is_open is 0, so nothing
     * is preloaded.
     */
    public final void initSwitchTabMixAd() {
        try {
            resetMixAdCountDaily();
            switchTabAdConfig = loadSwitchTabAdPolicy();
            if (null != switchTabAdConfig && switchTabAdConfig.isOpen == 1) {
                if (SettingsStore.getInstance().getInt("sp_switch_tab_show_mix_ad_count", 0) < switchTabAdConfig.times) {
                    String uuid = Constants2.UuidConstants.getUuid7();
                    ActivityLauncher.loadAd(this, uuid, null);
                }
            }
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
    }

    /**
     * Keyed by the formatted day string. The first call on a new day stores today and zeroes the
     * count, and later calls that day return early. Any exception is only logged, leaving the
     * previous count.
     */
    public final void resetMixAdCountDaily() {
        try {
            String date = SettingsStore.getInstance().getString("SP_SWITCH_TAB_SHOW_MIX_AD_DATE", "");
            if (date.equals(DateUtils.format(DateUtils.DAY_PATTERN))) {
                return;
            }
            SettingsStore.getInstance().saveString("SP_SWITCH_TAB_SHOW_MIX_AD_DATE", DateUtils.format(DateUtils.DAY_PATTERN));
            SettingsStore.getInstance().saveInt("sp_switch_tab_show_mix_ad_count", 0);
        } catch (Exception e) {
            Logger2.error("turbo", "error : " + e);
        }
    }

    /**
     * Agree opens the usage-access settings and its guide window, then dismisses. Cancel only
     * dismisses, so the dialog returns on the next creation while access is missing.
     */
    public final void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setListener(new PermissionDialog.PermissionDialogListener() {
            @Override
            public void onAgree(Dialog dialog) {
                openUsageAccessSettings();
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.showIfAlive(this);
    }

    /**
     * The launch helper and the stay service start only when the intent has no entry_point extra.
     * Keep-alive starts when the remote mode is anything other than "0", and only below API 26. An
     * exception from its start is printed and ignored.
     */
    public final void initData() {
        if (!getIntent().hasExtra("entry_point")) {
            MainLaunchHelper.getInstance().onLaunch(this, true);
            if (StayServiceConfig.isEnabled()) {
                startStayService();
            }
        }

        if (!RemoteConfig.getKeepAliveMode().equals("0")) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    KeepAliveHelper.start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MoveBackHelper.unregister(this);
        EventBus.getDefault().unregister(this);
        if (mixVideoTimer != null) {
            mixVideoTimer.cancel();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        tryLogin();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // setupViewPager reads this index back under the same key.
        outState.putInt("selected_fragment_item", bottomNavigationBar.getSelectedItemIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!SettingsStore.getInstance().getBoolean("s_retention_stander", false)) {
            reportRetentionStandard();
        }

        if (!SettingsStore.getInstance().getBoolean("s_retention_main_activity", false)) {
            reportRetentionMain();
        }

        resetSignInCount();
        resetDailyIdiomCounters();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * When the remote value is empty, it falls back to built-in JSON with is_open 0, so the
     * feature stays off by default. A parse error returns null, and every caller treats null as
     * disabled.
     */
    public SwitchTabAdPolicy loadSwitchTabAdPolicy() {
        try {
            String x = RemoteConfig.getRemoteConfig("switch_tab_show_mix_policy");
            if (TextUtils.isEmpty(x)) {
                x = "{\"is_open\":0,\"delay\":5000,\"times\":2,\"rate\":50,\"delay_show\":false}";
            }
            return JsonParser2.fromJson(x, SwitchTabAdPolicy.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * True only for the one channel string compared here. TextUtils.equals accepts a null channel
     * and returns false for it.
     */
    public final boolean isSubmitDirectChannel() {
        String channel = AppUtils.getChannel(getApplicationContext());
        Logger2.info("turbo", "submit new coin direct channel : " + channel);
        if (TextUtils.equals(channel, "bytedance_test")) {
            return true;
        }
        return false;
    }

    /**
     * Offers the gift dialog only while the gift is unclaimed and AppUtils.isShowVideo allows it.
     * One second later it checks the interstitial, which needs the gift already claimed, so the
     * interstitial does not show while the gift is still pending.
     */
    public final void startAfterLaunch() {
        boolean e = SettingsStore.getInstance().getBoolean("charge_new_user_gift", false);
        if (!e) {
            if (AppUtils.isShowVideo(this)) {
                showPermissionGuide();
            }
        }

        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkNewsRedPacketDone();
            }
        }, 1000);
    }

    public final boolean isMixVideoReady() {
        // Checks the rewarded-video slot from getUuid35, which showMixVideoAd also uses.
        boolean ready = ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid35());
        return ready;
    }

    /**
     * The gift claim is tied to closing the ad. onAdShown only defers to the default behaviour.
     */
    public final void showMixVideoAd() {
        ActivityLauncher.showAd(MainActivity.this, Constants2.UuidConstants.getUuid35(), new ActivityLauncher.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                claimNewUserGift();
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
            }
        });
    }

    /**
     * If the video is not loaded yet, shows a loading dialog and checks every second up to the
     * remote timeout. Example: timeout 5000 ms, ready on the tick with 3000 ms left → reports "3",
     * cancels and calls onFinish, which shows the ad. If it is never ready, onFinish reports an
     * error and no gift is claimed.
     */
    public final void showMixVideo() {
        AdTrackerReporter.getInstance().reportEvent("click_show_mix_video");
        if (!isMixVideoReady()) {
            displayLoadingDialog("视频正在加载中...");
            int loadTime = RemoteConfig.getNewsRedpacketTimeout();
            Logger2.info("turbo", "loadTime : " + loadTime);
            mixVideoTimer = new CountDownTimer(loadTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger2.info("turbo", "millisUntilFinished : " + millisUntilFinished);
                    if (isMixVideoReady()) {
                        AdTrackerReporter.getInstance().reportEventWithEntry("show_mix_video_time", "" + millisUntilFinished / 1000);
                        // cancel() stops the timer's own onFinish call, so the manual call below
                        // runs onFinish exactly once.
                        cancel();
                        onFinish();
                    }

                }

                @Override
                public void onFinish() {
                    Logger2.info("turbo", "onFinish");
                    dismissLoadingDialog();
                    if (isMixVideoReady()) {
                        AdTrackerReporter.getInstance().reportEvent("show_mix_video_countdown");
                        showMixVideoAd();
                    } else {
                        AdTrackerReporter.getInstance().reportEvent("show_mix_video_error");
                    }
                }
            };
            mixVideoTimer.start();
        } else {
            AdTrackerReporter.getInstance().reportEvent("show_mix_video_direct");
            showMixVideoAd();
        }
    }

    /**
     * nextInt(100) gives 0..99, so rate acts as a percentage. Rate 30 passes for draws 0..29,
     * about 30% of calls. Rate 0 never passes, and 100 or more always passes.
     */
    public final boolean hitBindWechatRate() {
        int rate = RemoteConfig.getBindWechatOpenRewardRate();
        Random random = new Random();
        final int randomRate = random.nextInt(100);
        Logger2.info("turbo", "random rate : " + randomRate + " , cfg bind rate : " + rate);
        return randomRate < rate;
    }

    /**
     * All four conditions must hold: the remote switch is on, a user with a non-empty wechatId
     * exists, the feature is enabled with no withdrawal today, and today's coins reach the remote
     * minimum. Example: 500 coins today against a minimum of 300 passes the coin check.
     */
    public final boolean canQuickWithdraw() {
        UserInfo user = CoinManager.getUser();
        boolean withdrawOpenToday = FeatureSwitch.getInstance().isEnabled() && !CoinProgress.hasWithdrawnToday();
        boolean todayCoinAllow = (CoinProgress.getTodayCoin() >= RemoteConfig.getDailyWithdrawnMinCoins());
        boolean isAllowQuickWithdrawn = RemoteConfig.isQuickWithdrawnAllowed();
        Logger2.info("turbo", "isAllowQuickWithdrawn : " + isAllowQuickWithdrawn + " , wechat login : " + (user != null && !TextUtils.isEmpty(user.wechatId)) + " , isShow3Withdrawn : " + withdrawOpenToday + " , todayCoinAllow : " + todayCoinAllow);
        return isAllowQuickWithdrawn && (user != null && !TextUtils.isEmpty(user.wechatId)) && withdrawOpenToday && todayCoinAllow;
    }

    /**
     * When quick withdrawal is possible, shows the non-cancelable dialog. Otherwise opens the red
     * packet screen with the coin amount.
     */
    public final void showNewUserRedPacket(int coin) {
        if (canQuickWithdraw()) {
            showBlockingDialog();
        } else {
            NewRedPackageActivity.start(this, "新人礼包Dialog", coin);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (PermissionUtils.hasUsageStatsPermission(this)) {
                AdTrackerReporter.getInstance().reportEvent("usage_permission_granted");
                AdTrackerReporter.getInstance().reportEventWithEntry("junk_permission_grant", "success");
            }
        } else if (requestCode == 7) {
            startActivity(new Intent(this, WeChatCleanActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Compares sp_sign_in_date with today's formatted date. When they differ, it zeroes the
     * remaining-count key and clears the three sign flags. It never writes sp_sign_in_date itself,
     * so the reset repeats on each resume until other code stores today's date.
     */
    public final void resetSignInCount() {
        // 更新签到状态
        String date = SettingsStore.getInstance().getString("sp_sign_in_date", "");
        boolean isResetCount;
        if (!date.equals(DateUtils.format(DateUtils.DAY_PATTERN))) {
            isResetCount = true;
        } else {
            isResetCount = false;
        }
        if (isResetCount) {
            SettingsStore.getInstance().saveInt("sp_sign_in_less_count_every_day", 0);
            SettingsStore.getInstance().saveBoolean("sign_10", false);
            SettingsStore.getInstance().saveBoolean("sign_16", false);
            SettingsStore.getInstance().saveBoolean("sign_24", false);
        }
    }

    /**
     * Each method copies one field of every TabItem into a primitive array in list order, for
     * BottomNavigationBar.setItems. A null or empty list gives null instead of an empty array.
     */
    public static class TabItemArrays {

        public static int[] getIconRes(List<TabItem> list) {
            List<Integer> ls = null;
            if (null != list && !list.isEmpty()) {
                ls = new ArrayList<>(list.size());
                for (TabItem l : list) {
                    ls.add(l.iconRes);
                }
            }
            if (null != ls && !ls.isEmpty()) {
                int[] value = new int[ls.size()];
                for (int i = 0; i < ls.size(); i++) {
                    Integer v = ls.get(i);
                    value[i] = v == null ? 0 : v;
                }
                return value;
            }

            return null;
        }

        public static int[] getSelectedIconRes(List<TabItem> list) {
            List<Integer> ls = null;
            if (null != list && !list.isEmpty()) {
                ls = new ArrayList<>(list.size());
                for (TabItem l : list) {
                    ls.add(l.selectedIconRes);
                }
            }
            if (null != ls && !ls.isEmpty()) {
                int[] value = new int[ls.size()];
                for (int i = 0; i < ls.size(); i++) {
                    Integer v = ls.get(i);
                    value[i] = v == null ? 0 : v;
                }
                return value;
            }

            return null;
        }

        public static boolean[] getFlags(List<TabItem> list) {
            List<Boolean> ls = null;
            if (null != list && !list.isEmpty()) {
                ls = new ArrayList<>(list.size());
                for (TabItem l : list) {
                    ls.add(l.flag);
                }
            }
            if (null != ls && !ls.isEmpty()) {
                boolean[] value = new boolean[ls.size()];
                for (int i = 0; i < ls.size(); i++) {
                    Boolean v = ls.get(i);
                    value[i] = v == null ? false : v;
                }
                return value;
            }

            return null;
        }

        public static int[] getTitleRes(List<TabItem> list) {
            List<Integer> ls = null;
            if (null != list && !list.isEmpty()) {
                ls = new ArrayList<>(list.size());
                for (TabItem l : list) {
                    ls.add(l.titleRes);
                }
            }
            if (null != ls && !ls.isEmpty()) {
                int[] value = new int[ls.size()];
                for (int i = 0; i < ls.size(); i++) {
                    Integer v = ls.get(i);
                    value[i] = v == null ? 0 : v;
                }
                return value;
            }

            return null;
        }
    }

    /**
     * One tab: the tag used in enter_ events, its fragment instance, its title string, normal and
     * selected icons, and a flag passed to the bottom bar. The fragment object lives as long as
     * the activity's tab list and is the one the adapter returns.
     */
    public static class TabItem {
        public String tag;
        public int titleRes;
        public Fragment fragment;
        public int iconRes;
        public int selectedIconRes;
        public boolean flag;

        public TabItem(String tag, Fragment fragment, int titleRes, int iconRes, int selectedRes, boolean flag) {
            this.tag = tag;
            this.fragment = fragment;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedRes;
            this.flag = flag;
        }
    }

    /**
     * Ignores out-of-range indexes. Otherwise it records currentTab, scrolls and reports enter
     * directly. If the page really changes, onPageSelected also reports, so one call can produce
     * two enter events outside review mode.
     */
    public void selectTab(int tab) {
        if (tab >= tabs.size() || tab < 0) {
            return;
        }

        currentTab = tab;
        viewPager.setCurrentItem(tab);
        reportTabEnter(currentTab);
    }

    /**
     * Shows the preloaded tab-switch ad if it is ready. Otherwise, with rate percent chance, it
     * loads the ad and shows it once loaded. Example with rate 50: draw 37 loads, draw 72 does
     * nothing. Both paths first need today's count below times, and any exception is swallowed.
     */
    public final void showMixAdOnPageSelected() {
        Logger2.info("turbo", "readyShowSwitchMixFullScreenFlOnPageSelected");
        try {
            if (null != switchTabAdConfig && switchTabAdConfig.isOpen != 0) {
                if (SettingsStore.getInstance().getInt("sp_switch_tab_show_mix_ad_count", 0) < switchTabAdConfig.times) {
                    if (ActivityLauncher.isAdReady(this, Constants2.UuidConstants.getUuid7())) {
                        showMixFullscreenAd();
                    } else {
                        int rate = switchTabAdConfig.rate;
                        Random random = new Random();
                        final int randomRate = random.nextInt(100);
                        Logger2.info("turbo", "random rate : " + randomRate + " , bean rate : " + rate);
                        if (randomRate < rate) {
                            ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid7(), new ActivityLauncher.AdCloseCallback() {
                                @Override
                                public void onAdFailure() {
                                    Logger2.info("turbo", "onAdFailure : " + Constants2.UuidConstants.getUuid7());
                                }

                                @Override
                                public void onAdLoaded() {
                                    showMixFullscreenAd();
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Queues the ad to run after delay ms. When the runnable fires, a skip flag set by a touch or
     * back press since scheduling is cleared and nothing shows. Otherwise it tries to show the ad,
     * and preloads one when none was ready. Example, delay 5000: switch tab, tap at 2 s, nothing
     * shows at 5 s.
     */
    public final void prepareFullScreenAd() {
        Logger2.info("turbo", "readyShowSwitchMixFullScreenFl");
        try {
            if (null != switchTabAdConfig && switchTabAdConfig.isOpen != 0) {
                if (SettingsStore.getInstance().getInt("sp_switch_tab_show_mix_ad_count", 0) < switchTabAdConfig.times) {
                    pendingFullScreenAd = true;
                    // This clears every message on handler, which only ever holds this runnable,
                    // so quick tab switches restart the delay instead of stacking ads.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(() -> {
                        pendingFullScreenAd = false;
                        if (skipFullScreenAd) {
                            skipFullScreenAd = false;
                            return;
                        }
                        Logger2.info("turbo", "load and show mixed fullscreen");
                        try {
                            if (!ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid7(), new MixAdShowListener(this))) {
                                Logger2.info("turbo", "preload and show mixed fullscreen");
                                ActivityLauncher.loadAd(this, Constants2.UuidConstants.getUuid7(), null);
                            }
                        } catch (Exception ex) {

                        }
                    }, switchTabAdConfig.delay);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The daily count rises only when the ad closes, so a shown ad that is never closed does not
     * count toward times.
     */
    public final void showMixFullscreenAd() {
        ActivityLauncher.showAd(this, Constants2.UuidConstants.getUuid7(), new ActivityLauncher.AdCloseCallback() {
            @Override
            public void onAdClosed() {
                try {
                    SettingsStore.getInstance().saveInt("sp_switch_tab_show_mix_ad_count", SettingsStore.getInstance().getInt("sp_switch_tab_show_mix_ad_count", 0) + 1);
                } catch (Exception e) {
                    Logger2.error("turbo", "error : " + e);
                }
            }
        });
    }

    /**
     * Reports once, when the hours since first launch fall strictly between start and start + end.
     * Example: start 24, end 24 → 30 hours reports, 24 and 48 do not. The flag is saved only on
     * reporting, so checks repeat each resume until the window is hit.
     */
    public final void reportRetentionMain() {
        String launchedTime = SettingsStore.getInstance().getString("sp_first_launched_time", "");
        int start = RemoteConfig.getMainTimeStart();
        int end = RemoteConfig.getRetentionMainActivityTime();
        String now = DateUtils.now();
        if (DateUtils.diff(now, launchedTime, 3600000) > start) {
            if (DateUtils.diff(now, launchedTime, 3600000) < (start + end)) {
                AdTrackerReporter.getInstance().reportEvent("s_retention_main_activity");
                SettingsStore.getInstance().saveBoolean("s_retention_main_activity", true);
            }
        }
    }

    /**
     * Reports once, on a resume where DateUtils.diffDays gives exactly 1 from first launch.
     * Resumes on day 0 or day 2 and later do not report, and the check keeps running.
     */
    public final void reportRetentionStandard() {
        String launchedTime = SettingsStore.getInstance().getString("sp_first_launched_time", "");
        String now = DateUtils.now();
        if (DateUtils.diffDays(now, launchedTime) == 1) {
            AdTrackerReporter.getInstance().reportEvent("s_retention_stander");
            SettingsStore.getInstance().saveBoolean("s_retention_stander", true);
        }
    }

    /**
     * Reports "on" or "off" from NotificationManagerCompat. Any exception is swallowed, and
     * nothing is reported in that case.
     */
    public final void reportNotificationStatus() {
        try {
            AdTrackerReporter.getInstance().reportEventWithEntry("notification_enable", NotificationManagerCompat.from(this).areNotificationsEnabled() ? "on" : "off");
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void swicthTabEvent(SwitchTabEvent event) {
        if (event == null) return;
        if (TextUtils.equals(event.tab, "EARNMONEY_LIST_TAB")) {
            viewPager.setCurrentItem(2);
        } else if (TextUtils.equals(event.tab, "SCRATCH_TAB")) {
            viewPager.setCurrentItem(1);
        }

        if (TextUtils.equals(event.tab, "TURNTABLE_TAB")) {
            viewPager.setCurrentItem(3);
        }
    }

    /**
     * The DrawerListener callbacks do nothing here.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void startStayService() {
        // ContextCompat uses startForegroundService on API 26+, which requires StayService to call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(this, new Intent(this, StayService.class));
    }

    /**
     * Unlike resetSignInCount, this stores today's date when it resets, so the two idiom counters
     * are zeroed at most once per day. An empty stored date, as on first run, also triggers the
     * reset.
     */
    public final void resetDailyIdiomCounters() {
        String dailyDate = SettingsStore.getInstance().getString("daily_date", "");
        String currentDate = DateUtils.format(DateUtils.DAY_PATTERN);
        if (TextUtils.isEmpty(dailyDate) || !dailyDate.equals(currentDate)) {
            SettingsStore.getInstance().saveString("daily_date", currentDate);
            SettingsStore.getInstance().saveInt("daily_idiom_answer_count", 0);
            SettingsStore.getInstance().saveInt("daily_idiom_click_answer_count", 0);
        }
    }

}
