/*
 * Checks CoinTaskUtils in two ways: navigateToPage maps a task's target name to the screen it
 * opens, and claimTaskCoin pays a task only while its daily count is under the limit. open() calls
 * navigateToPage and reads back the next started activity from the Robolectric shadow. Reading it
 * also removes it from the queue, so each call sees only its own start. The claim test logs in
 * through EarnTests and sets the task count just under its limit. It then follows the award dialog
 * and checks the server balance and the count reaching the limit.
 */
package unnamed;

import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.flow.TrafficTests;
import com.torsavio.security.clean.ui.appmanager.AppManagerActivity;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.permissionguide.JunkGuideActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.scan.wifiscan.WifiScanActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coin tasks: each task's page, and a claim counted against the task's daily limit. */
@RunWith(RobolectricTestRunner.class)
public class CoinTaskUtilsTest {

    private static String open(Activity activity, String target) {
        CoinTaskUtils.navigateToPage(activity, target);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the target started nothing, as happens for an empty target.
        return next == null ? null : next.getComponent().getClassName();
    }

    public static class TabListener {
        String tab;

        @Subscribe
        public void onEvent(SwitchTabEvent event) {
            tab = event.tab;
        }
    }

    @Test
    public void eachTaskOpensItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(ScanActivity.class.getName(), open(activity, "ScanActivity"));
        assertEquals(BoostActivity.class.getName(), open(activity, "BoostActivity"));
        assertEquals(CoolActivity.class.getName(), open(activity, "CoolActivity"));
        assertEquals(WeChatCleanActivity.class.getName(), open(activity, "WeChatCleanActivity"));
        assertEquals(WifiScanActivity.class.getName(), open(activity, "WifiScanActivity"));
        assertEquals(SaverActivity.class.getName(), open(activity, "SaverActivity"));
        assertEquals(AppManagerActivity.class.getName(), open(activity, "AppManagerActivity"));

        TrafficTests.setUsageAccess(false);
        // Without usage access, junk cleaning opens JunkGuideActivity through
        // startActivityForResult, so it is read from the for-result queue instead of through
        // open().
        CoinTaskUtils.navigateToPage(activity, "JunkCleanActivity");
        assertEquals(JunkGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        TrafficTests.setUsageAccess(true);
        // With access granted, the same target opens JunkCleanActivity directly.
        assertEquals(JunkCleanActivity.class.getName(), open(activity, "JunkCleanActivity"));

        TabListener listener = new TabListener();
        EventBus.getDefault().register(listener);
        // This target switches the main screen's tab by posting a SwitchTabEvent instead of
        // starting an activity. EventBus's default delivery runs on the posting thread, so the
        // listener has the event before it is unregistered.
        CoinTaskUtils.navigateToPage(activity, "EarnMoneyTab");
        EventBus.getDefault().unregister(listener);
        assertEquals("EARNMONEY_LIST_TAB", listener.tab);
        // Clears any started intents, so the empty-target check below cannot read a leftover one.
        shadowOf(activity).clearNextStartedActivities();

        assertNull(open(activity, ""));
        // An empty target starts nothing and shows the load-failure toast instead.
        assertEquals("数据加载失败，请重新加载～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClaimIsCountedAgainstTheTasksDailyLimit() {
        UserInfo user = login(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int limit = CoinTaskUtils.getTaskLimit("phone_boost");
        int coins = CoinTaskUtils.getTaskCoinReward("phone_boost");
        // The limit must exceed 1 so that limit - 1 is a real earlier count; with a limit of 5,
        // the count is set to 4.
        assertTrue(limit > 1 && coins > 0);
        // The task's count is kept in SettingsStore under the task's own key, so this sets it one
        // below the limit.
        SettingsStore.getInstance().saveInt("phone_boost", limit - 1);
        assertFalse(CoinTaskUtils.isTaskFinished("phone_boost"));

        CoinTaskUtils.claimTaskCoin(activity, "phone_boost");
        // The claim shows a GlobalAwardCoinDialog asynchronously, so the test waits for it and
        // then for its watch button to appear.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog offer = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> offer.watchAwardTv.getVisibility() == View.VISIBLE);
        offer.watchAwardTv.performClick();
        // Pressing the button claims, and the count rises from limit - 1 to limit, for example
        // from 4 to 5.
        waitFor(() -> CoinTaskUtils.getTaskTimes("phone_boost") == limit);
        // The account started at 0, so its balance equals one task reward.
        assertEquals(coins, StandIns.coinServer().account(user.userId).coins);
        assertTrue(CoinTaskUtils.isTaskFinished("phone_boost"));

        // The limit is reached: a further claim shows nothing and pays nothing.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        android.app.Dialog last = ShadowDialog.getLatestDialog();
        CoinTaskUtils.claimTaskCoin(activity, "phone_boost");
        // At the limit the claim shows no new dialog, pays nothing and leaves the count at the
        // limit.
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(coins, StandIns.coinServer().account(user.userId).coins);
        assertEquals(limit, CoinTaskUtils.getTaskTimes("phone_boost"));
    }
}
