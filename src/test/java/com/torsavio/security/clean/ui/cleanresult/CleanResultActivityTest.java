/*
 * Opens the clean-result screen with a mode, an info text and a coin amount, then checks the
 * title, the done text, the feature cards that follow and the coin payout. finishAnimation makes
 * the window visible so Lottie can run, then advances the clock until the result text is showing.
 * The card test maps each card type to the screen it should start and clicks through every non-ad
 * card.
 */
package com.torsavio.security.clean.ui.cleanresult;

import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.flow.TrafficTests;
import com.torsavio.security.clean.ui.appmanager.AppManagerActivity;
import com.torsavio.security.clean.ui.applock.gui.LockMasterAct;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.cool.CoolActivity;
import com.torsavio.security.clean.ui.junkclean.JunkCleanActivity;
import com.torsavio.security.clean.ui.largefile.LargeFileActivity;
import com.torsavio.security.clean.ui.permissionguide.NotificationGuideActivity;
import com.torsavio.security.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.torsavio.security.clean.ui.saver.SaverActivity;
import com.torsavio.security.clean.ui.scan.virusscan.ScanActivity;
import com.torsavio.security.clean.ui.wechatclean.WeChatCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.CoinTaskUtils;
import unnamed.FeatureItem;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class CleanResultActivityTest {

    /**
     * The three extras select the screen's content: the mode (0 for junk clean here), the text
     * placed in the done message, and the coins to pay (0 means no payout).
     */
    private static CleanResultActivity open(int mode, String info, int coins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class)
                .putExtra("extra_clean_mode", mode)
                .putExtra("extra_junk_clean_info", info)
                .putExtra("extra_clean_coin", coins);
        return Robolectric.buildActivity(CleanResultActivity.class, intent).setup().get();
    }

    /**
     * The done animation, then (10 ms later, on a timer) what was done beside it. Lottie plays
     * only in a window the system shows; Robolectric leaves the window hidden until told.
     */
    private static void finishAnimation(CleanResultActivity activity) {
        // Calls the hidden dispatchAppVisibility through reflection so the window counts as
        // visible; without this the animation never plays and the result never appears.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits until the done text is visible, since it only appears after the animation and the
        // timer that follows it.
        waitFor(() -> activity.mScanResult.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsWhatWasDoneThenTheNextFeatureCardsAndEachOpensItsFeature() {
        // Usage access is switched on before the screen opens, since it is read while the screen
        // is being built.
        TrafficTests.setUsageAccess(true);
        CleanResultActivity activity = open(0, "2.9KB", 0);
        assertEquals("垃圾清理", activity.getSupportActionBar().getTitle().toString());
        finishAnimation(activity);
        assertEquals("已清理 2.9KB", activity.mScanResult.getText().toString());
        assertEquals(View.VISIBLE, activity.flWrapper.getVisibility());

        // Closing the result part brings up the feature cards after a short delay, which the 500
        // ms idle covers.
        activity.close_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView cards = activity.mRecyclerView;
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(5, cards.getAdapter().getItemCount());

        // Each card's type names the screen it opens.
        Map<Integer, String> opens = new HashMap<>();
        opens.put(0, JunkCleanActivity.class.getName());
        opens.put(1, BoostActivity.class.getName());
        opens.put(2, WeChatCleanActivity.class.getName());
        opens.put(3, LockMasterAct.class.getName());
        opens.put(5, NotificationGuideActivity.class.getName());
        opens.put(6, SaverActivity.class.getName());
        opens.put(7, CoolActivity.class.getName());
        opens.put(8, SafePhotoHomeActivity.class.getName());
        opens.put(9, LargeFileActivity.class.getName());
        opens.put(10, ScanActivity.class.getName());
        opens.put(12, AppManagerActivity.class.getName());
        int checked = 0;
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            FeatureItem item = activity.resultAdapter.items.get(i);
            // Scrolling and idling lets the RecyclerView lay out and bind position i, so
            // findViewHolderForAdapterPosition can return its holder.
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            // View type 0 is an ad row; it is only checked for the ad holder and not clicked.
            if (item.getViewType() == 0) {
                assertTrue(holder instanceof FeatureAdViewHolder);
                continue;
            }
            FeatureViewHolder card = (FeatureViewHolder) holder;
            assertEquals(item.getTitle(), card.tvTitle.getText().toString());
            card.tvAction.performClick();
            // The card's title is the assertion message, so a failure names the card that opened
            // the wrong screen.
            assertEquals(item.getTitle(), opens.get(item.getType()),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            checked++;
        }
        // Three checked cards out of five means two of the rows were ads.
        assertEquals(3, checked);
    }

    @Test
    public void aCleanFromTheCoinHomePaysItsCoins() {
        // Logs in a test user so the coin account exists and can be credited.
        UserInfo user = login(0);
        // An empty info text with 50 coins triggers the award dialog instead of showing a cleaned
        // amount.
        CleanResultActivity activity = open(0, "", 50);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog offer = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> offer.watchAwardTv.getVisibility() == View.VISIBLE);

        offer.watchAwardTv.performClick();
        // Clicking the watch-award button credits the 50 coins to the user's account on the test
        // coin server and counts one clean.
        waitFor(() -> StandIns.coinServer().account(user.userId).coins == 50);
        waitFor(() -> CoinTaskUtils.getOneCleanTimes() == 1);
        assertNotNull(activity);
        finishAnimation(activity);
        // Because the info text was empty, the done text reads as a clean phone rather than an
        // amount cleaned.
        assertEquals("手机很干净", activity.mScanResult.getText().toString());
    }
}
