/*
 * Tests GlobalAwardCoinDialog as ActManager drives it for the "CONFIG_TYPE_SPINNER" placement.
 * showAwardFlow claims 100 coins and shows them; the watch-video button claims the same amount
 * again and replaces the dialog; closing reports "awarded" to the callback. A second test claims
 * 10 coins through RewardAdLoader.requestReward, then calls claimDoubleReward twice with the same
 * key and open time. The second call must fail with a toast and "cancelled" and leave the balance
 * unchanged. The last test loads the bottom ad placement first and expects the dialog to place
 * that ad in its bottom container.
 */
package com.torsavio.security.clean.earnmoney.dialog;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.manager.ActManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdManager;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.RewardResponse;
import unnamed.UserInfo;

/** The coin reward dialog as the wheel's big prize shows it (ActManager). */
@RunWith(RobolectricTestRunner.class)
public class GlobalAwardCoinDialogTest {

    /**
     * Events from every recorder in call order; the tests check either the last entry or the whole
     * list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each call returns a fresh callback, but all of them append to the same heard list.
     */
    private ActManager.AwardCallback recorder() {
        return new ActManager.AwardCallback() {
            @Override
            public void onAwarded() {
                heard.add("awarded");
            }

            @Override
            public void onCancelled() {
                heard.add("cancelled");
            }
        };
    }

    @Test
    public void showsPlusNAndTheVideoDoublesTheCoins() {
        UserInfo user = login(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ActManager.showAwardFlow(activity, "CONFIG_TYPE_SPINNER", false, recorder());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog dialog = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        // The first claim leaves 100 coins while the dialog shows "+100".
        assertEquals(100, StandIns.coinServer().account(user.userId).coins);
        assertEquals("恭喜获得+100金币", dialog.contentTextView.getText().toString());
        // The double-coin button becomes visible only after some looper work, so the test waits
        // for it before reading its texts.
        waitFor(() -> dialog.watchAwardTv.getVisibility() == View.VISIBLE);
        assertEquals("看视频领取2倍金币", dialog.watchAwardTv.getText().toString());
        assertEquals("x2", dialog.watchAwardBadgeTv.getText().toString());

        dialog.watchAwardTv.performClick();
        // Waits until a new dialog has replaced the first one. Its title shows the extra 100, and
        // the balance reaches 200.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);

        assertFalse(dialog.isShowing());
        GlobalAwardCoinDialog doubled = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得 100 金币", doubled.titleTextView.getText().toString());
        assertEquals(200, StandIns.coinServer().account(user.userId).coins);
        // The close button must be visible after three seconds on the looper.
        idleFor(3000);
        assertEquals(View.VISIBLE, doubled.bottomCloseBtn.getVisibility());
        doubled.bottomCloseBtn.performClick();
        idleFor(100);
        // Closing the doubled dialog must report "awarded" as the latest event.
        assertEquals("awarded", heard.get(heard.size() - 1));
    }

    @Test
    public void aClaimIsDoubledOnceOnly() {
        UserInfo user = login(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = ActManager.getRewardKey("CONFIG_TYPE_SPINNER", false);
        String[] openTime = new String[1];
        // Claims 10 coins directly under the spinner reward key and keeps the record's openTime,
        // which is passed with the key to claimDoubleReward.
        RewardAdLoader.requestReward(null, key, 10, 0, "转盘", new RewardCallback<RewardResponse>() {
            @Override
            public void onSuccess(RewardResponse response) {
                openTime[0] = response.data.record.openTime;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        waitFor(() -> openTime[0] != null);

        // With multiplier 2 the balance goes from 10 to 20, so the doubling adds one extra 10.
        ActManager.claimDoubleReward(activity, "CONFIG_TYPE_SPINNER", key, openTime[0], 2, recorder());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        assertEquals(20, StandIns.coinServer().account(user.userId).coins);

        ActManager.claimDoubleReward(activity, "CONFIG_TYPE_SPINNER", key, openTime[0], 2, recorder());
        // The first claim's dialog is never closed and reports nothing. The single "cancelled"
        // entry therefore comes from the second call, which fails with the "already claimed" toast
        // and leaves the balance at 20.
        waitFor(() -> !heard.isEmpty());
        assertEquals("翻倍失败：已经领取过翻倍奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("cancelled"), heard);
        assertEquals(20, StandIns.coinServer().account(user.userId).coins);
    }

    @Test
    public void theBottomAdShowsWhenThePlacementsAdIsAlreadyLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String placementId = ActManager.getAdId("CONFIG_TYPE_SPINNER", ActManager.AdType.BOTTOM_FL);
        // An earlier load leaves the placement's ad waiting in the pool.
        boolean[] done = {false};
        // Loads the bottom placement's ad and waits for its finish listener, so the ad is already
        // available before the dialog opens.
        AdManager.getInstance().loadAd(activity, placementId, null, null).setOnFinishListener(() -> done[0] = true);
        waitFor(() -> done[0]);

        GlobalAwardCoinDialog dialog = new GlobalAwardCoinDialog(activity);
        dialog.setPlacementId(placementId);
        dialog.showForActivity(activity);
        idleFor(200);

        assertEquals(View.VISIBLE, dialog.bottomAdContainer.getVisibility());
        // The dialog must show the preloaded ad as the single child of its bottom container.
        assertEquals(1, dialog.bottomAdContainer.getChildCount());
    }
}
