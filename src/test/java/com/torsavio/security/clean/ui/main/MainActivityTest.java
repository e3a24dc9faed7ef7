/*
 * Exercises MainActivity under Robolectric through the MainTests helper, which records each opened
 * controller so tearDown can destroy them all. Each test first picks coin or plain mode through
 * the attribution preference, then opens the screen. It then checks the tabs, the flags for the
 * tab-switch full-screen ad, the intent_goto and extra_next_activity routes, the new-user gift
 * dialog, or the Back sequence. Remote settings are written through ConfigManager2 and counters
 * through SettingsStore before the step that should see them. Asynchronous work is waited out with
 * EarnTests.waitFor and idleFor.
 */
package com.torsavio.security.clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.earnmoney.EarnTests;
import com.torsavio.security.clean.earnmoney.act.NewRedPackageActivity;
import com.torsavio.security.clean.earnmoney.flow.FlowCoinFragment;
import com.torsavio.security.clean.earnmoney.flow.FlowFragment;
import com.torsavio.security.clean.earnmoney.flow.FlowMeFragment;
import com.torsavio.security.clean.earnmoney.flow.TrafficTests;
import com.torsavio.security.clean.earnmoney.fragment.DailyTurntableFragment;
import com.torsavio.security.clean.earnmoney.idiom.GamePlayActivity;
import com.torsavio.security.clean.earnmoney.wifi.WifiFragment;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.permissionguide.NotificationGuideActivity;
import com.torsavio.security.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.rtp.RTPShowPassActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.settings.SettingsActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.CoinManager;
import unnamed.ConfigManager2;
import unnamed.Constants2;
import unnamed.ExitGuideManager;
import unnamed.OpenMeTabEvent;
import unnamed.RewardDialog;
import unnamed.SettingsStore;
import unnamed.VideoFragment;

/** The main screen: its tabs in both modes, the tab-switch ad, the routes, the new-user gift, Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's application for the current test. It is used to build the route intents and to
     * clear the queue of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the ad loader and clears the active flag on the shared exit-guide instance, so a
        // test does not inherit that state from an earlier test.
        TorneRelAdLoader.reset();
        ExitGuideManager.getInstance().active = false;
    }

    @After
    public void tearDown() {
        // Destroys each MainActivity opened through MainTests, so events posted by the next test,
        // such as OpenMeTabEvent, reach only that test's screens.
        MainTests.closeAll();
    }

    private static void setCoinMode(boolean coinMode) {
        MainTests.setCoinMode(coinMode);
    }

    /**
     * Reads the bottom bar's title views in bar order, so the assertions check both which tabs
     * exist and their order.
     */
    private static List<String> tabTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (TextView title : main.bottomNavigationBar.titleViews) {
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Collects the runtime class of each tab's fragment in tab order, so the list lines up index
     * for index with tabTitles.
     */
    private static List<Class<?>> tabFragments(MainActivity main) {
        List<Class<?>> classes = new ArrayList<>();
        for (MainActivity.TabItem tab : main.tabs) {
            classes.add(tab.fragment.getClass());
        }
        return classes;
    }

    /**
     * Looks the view up inside the fragment's own view. getView() is null until the fragment has
     * created its view, and then this line throws.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void coinModeHasFiveTabsEachShowingItsContent() {
        setCoinMode(true);
        MainActivity main = MainTests.open();
        // In coin mode there are five titles, and the fragments below must match them in the same
        // order.
        assertEquals(Arrays.asList("流量", "WiFi", "视频", "转盘", "我的"), tabTitles(main));
        assertEquals(Arrays.<Class<?>>asList(FlowCoinFragment.class, WifiFragment.class, VideoFragment.class,
                DailyTurntableFragment.class, FlowMeFragment.class), tabFragments(main));
        // the visitor account is made at the first start
        EarnTests.waitFor(() -> CoinManager.getUser() != null);

        // Clicks each bar item in turn and idles 500 ms so the page change settles. The pager and
        // the bar must both follow the click, so clicking item 3 gives 3 for both.
        for (int i = 0; i < main.tabs.size(); i++) {
            main.bottomNavigationBar.itemViews[i].performClick();
            EarnTests.idleFor(500);
            assertEquals(i, main.viewPager.getCurrentItem());
            assertEquals(i, main.bottomNavigationBar.getSelectedItemIndex());
        }
        Fragment coin = main.tabs.get(0).fragment;
        // The coin tab shows the balance as the plain decimal number that CoinManager.getCoins
        // returns.
        assertEquals(String.valueOf(CoinManager.getCoins()), text(coin, R.id.tv_coin_num));
        Fragment wifi = main.tabs.get(1).fragment;
        assertFalse(text(wifi, R.id.wifi_name_tv).isEmpty());
        assertEquals("视频", text(main.tabs.get(2).fragment, R.id.video_title));
        Fragment me = main.tabs.get(4).fragment;
        // The last tab is resumed directly before its ID line is read. The expected text is the
        // fixed prefix followed by CoinManager's user ID for the account created above.
        me.onResume();
        assertEquals("ID：" + CoinManager.getUserId(), text(me, R.id.tv_mine_id));
    }

    @Test
    public void plainModeHasTrafficVideoAndMeTabs() {
        setCoinMode(false);
        MainActivity main = MainTests.open();
        // Plain mode has three tabs, and its traffic tab is FlowFragment rather than
        // FlowCoinFragment.
        assertEquals(Arrays.asList("流量", "视频", "我的"), tabTitles(main));
        assertEquals(Arrays.<Class<?>>asList(FlowFragment.class, VideoFragment.class, FlowMeFragment.class), tabFragments(main));
    }

    @Test
    public void aNonNumericRetentionHourConfigFallsBackToTheDefault() {
        setCoinMode(true);
        // Both hour settings hold non-numbers. The test passes only if setup still reaches
        // RESUMED, which means parsing them does not abort the screen's creation.
        ConfigManager2.getInstance().putString("main_time_start", "abc");
        ConfigManager2.getInstance().putString("retention_main_activity_time", "abc");
        MainActivity main = MainTests.open();
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
    }

    @Test
    public void theOpenMeTabEventSelectsTheLastTab() {
        setCoinMode(true);
        MainActivity main = MainTests.open();
        // With five tabs, index 4 is the last tab. The event must select it on both the pager and
        // the bar.
        assertEquals(5, main.tabs.size());
        EventBus.getDefault().post(new OpenMeTabEvent());
        EarnTests.idleFor(500);
        assertEquals(4, main.viewPager.getCurrentItem());
        assertEquals(4, main.bottomNavigationBar.getSelectedItemIndex());
    }

    /**
     * Sends a single ACTION_DOWN at (10, 10) through the activity's dispatchTouchEvent, with down
     * time and event time both set to now, as for a fresh touch.
     */
    private static void touch(MainActivity main) {
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void tabSwitchAdFollowsItsPolicy() {
        setCoinMode(true);
        // the default policy is closed: a switch prepares nothing
        MainActivity closed = MainTests.open();
        closed.viewPager.setCurrentItem(1);
        assertFalse(closed.pendingFullScreenAd);

        // open, shown after a delay: a switch waits for it, a touch meanwhile drops it
        ConfigManager2.getInstance().putString("switch_tab_show_mix_policy",
                "{\"is_open\":1,\"delay\":3000,\"times\":2,\"rate\":100,\"delay_show\":true}");
        // A second screen is opened after the policy is written. The policy's delay of 3000 is the
        // reason the test idles 3000 ms further down.
        MainActivity open = MainTests.open();
        open.viewPager.setCurrentItem(1);
        assertTrue(open.pendingFullScreenAd);
        touch(open);
        assertTrue(open.skipFullScreenAd);
        // Idling past the 3000 ms delay settles the pending show. Because the touch was recorded,
        // both flags end false and no ad is left waiting.
        EarnTests.idleFor(3000);
        assertFalse(open.pendingFullScreenAd);
        assertFalse(open.skipFullScreenAd);

        // today's shows used up: nothing more is prepared
        SettingsStore.getInstance().saveInt("sp_switch_tab_show_mix_ad_count", 2);
        open.viewPager.setCurrentItem(2);
        assertFalse(open.pendingFullScreenAd);
    }

    @Test
    public void eachRouteOpensItsScreen() {
        setCoinMode(true);
        // open(null) keeps the controller, so the same running activity can receive each route
        // through newIntent.
        ActivityController<MainActivity> controller = MainTests.open(null);
        MainActivity main = controller.get();
        // Empties the queue of started activities left by the opening, so each
        // getNextStartedActivity below returns only that route's own start.
        shadowOf(app).clearNextStartedActivities();
        // Each row pairs an intent_goto value with the screen it must start. Clean maps to
        // JunkGuideActivity here because usage access is not yet granted; the case with access
        // follows the loop.
        Object[][] routes = {
                {"GameBox", GamePlayActivity.class}, {"Cooler", CoolActivity.class}, {"BatterySaver", SaverActivity.class},
                {"Boost", BoostActivity.class}, {"Applock", LockMasterAct.class}, {"SafePhoto", SafePhotoHomeActivity.class},
                {"NotificationCleaner", NotificationGuideActivity.class}, {"Clean", JunkGuideActivity.class},
                {"Security", ScanActivity.class}, {"Wechat", WeChatCleanActivity.class}, {"Setting", SettingsActivity.class}};
        for (Object[] route : routes) {
            controller.newIntent(new Intent(app, MainActivity.class).putExtra("intent_goto", (String) route[0]));
            Intent started = shadowOf(main).getNextStartedActivity();
            // The route name is used as the assertion message, so a failure names the route that
            // started nothing or started the wrong screen.
            assertNotNull((String) route[0], started);
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), started.getComponent().getClassName());
        }

        // with usage access, Clean goes straight to the junk clean
        TrafficTests.setUsageAccess(true);
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("intent_goto", "Clean"));
        assertEquals(JunkCleanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // an unknown value opens nothing
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("intent_goto", "Nowhere"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theNextActivityExtraOpensTheNamedScreenWithTheExtras() {
        setCoinMode(true);
        // The target screen is named by class name in extra_next_activity. The package list must
        // reach the started intent unchanged under the same extra key.
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("extra_next_activity", RTPShowPassActivity.class.getName())
                .putStringArrayListExtra("extra_app_pass_app", new ArrayList<>(Arrays.asList("com.example.a")));
        MainActivity main = MainTests.open(intent).get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RTPShowPassActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("com.example.a"), started.getStringArrayListExtra("extra_app_pass_app"));
    }

    @Test
    public void theNewUserGiftPlaysTheVideoThenClaimsTheCoins() {
        setCoinMode(true);
        MainActivity main = MainTests.open();
        EarnTests.waitFor(() -> CoinManager.getUser() != null);
        // Reads the coin server's balance before the claim, so the final check can require an
        // increase of exactly the gift.
        int before = StandIns.coinServer().account(CoinManager.getUserId()).coins;
        // After setup the gift dialog must already be the latest dialog and be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardDialog);
        assertTrue(dialog.isShowing());

        // the red-packet video is ready (the splash preloads it)
        ActivityLauncher.loadAd(main, Constants2.UuidConstants.getUuid35(), null);
        EarnTests.waitFor(() -> ActivityLauncher.isAdReady(main, Constants2.UuidConstants.getUuid35()));
        dialog.findViewById(R.id.go_now_text_layout).performClick();

        // charge_new_user_gift turning true marks the claim. The extra 100 ms lets the following
        // start of NewRedPackageActivity run.
        EarnTests.waitFor(() -> SettingsStore.getInstance().getBoolean("charge_new_user_gift", false));
        EarnTests.idleFor(100);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewRedPackageActivity.class.getName(), opened.getComponent().getClassName());
        // The gift amount comes from remote config. For example, with a gift of 500 and a starting
        // balance of 1000, the intent must carry 500 and the server balance must read 1500.
        int gift = unnamed.RemoteConfig.getNewUserCoin();
        assertEquals(gift, opened.getIntExtra(NewRedPackageActivity.EXTRA_COIN, 0));
        assertEquals(before + gift, StandIns.coinServer().account(CoinManager.getUserId()).coins);
    }

    @Test
    public void aTapOnTheGiftCanAskForWechatBindingFirst() {
        setCoinMode(true);
        // the remote rate sends every tap to the WeChat binding first
        ConfigManager2.getInstance().putString("bind_wechat_on_open_reward_rate", "100");
        MainActivity main = MainTests.open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardDialog);
        dialog.findViewById(R.id.go_now_text_layout).performClick();
        // The 500 ms idle lets the binding attempt run before the toast is read.
        EarnTests.idleFor(500);
        // without WeChat on the phone it says so, and the gift waits
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());
        // The gift flag stays false and no activity starts, so the claim does not go ahead while
        // binding fails.
        assertFalse(SettingsStore.getInstance().getBoolean("charge_new_user_gift", false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backGoesToTheFirstTabThenShowsTheExitGuideThenMovesTheTaskBack() {
        setCoinMode(true);
        MainActivity main = MainTests.open();
        // Item 2 is the video tab in coin mode. Back from that tab returns to tab 0 rather than
        // leaving.
        main.bottomNavigationBar.itemViews[2].performClick();
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());

        // Back on the first tab goes to the system, which asks the activity to finish
        // (Activity.finishAfterTransition); Robolectric's system side finishes it without asking,
        // so the test asks as the system does.
        main.finishAfterTransition();
        // In coin mode the finish request shows the exit-guide dialog, and the activity stays
        // unfinished while the dialog shows.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.exit_guide_leave));
        assertFalse(main.isFinishing());

        // Leaving through the guide moves the task to the back after the idle instead of
        // finishing, so the screen stays alive.
        guide.findViewById(R.id.exit_guide_leave).performClick();
        EarnTests.idleFor(1000);
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());

        // shown once a day: the next Back leaves without it
        assertFalse(ExitGuideManager.getInstance().shouldShowExitGuide());
    }

    @Test
    public void inPlainModeBackOnTheFirstTabFinishes() {
        setCoinMode(false);
        MainActivity main = MainTests.open();
        // as the system asks on Back (see above)
        main.finishAfterTransition();
        // In plain mode the same request finishes the activity directly, with no task move.
        assertTrue(main.isFinishing());
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }
}
