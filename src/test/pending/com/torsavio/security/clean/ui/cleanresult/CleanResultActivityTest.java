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
import com.torsavio.security.clean.ui.appmanager.AppManagerActivity;
import com.torsavio.security.clean.ui.boost.BoostActivity;
import com.torsavio.security.clean.ui.largefile.LargeFileActivity;
import com.torsavio.security.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.CoinTaskUtils;
import unnamed.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class CleanResultActivityTest {

    private static CleanResultActivity open(int mode, String info, int coins) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanResultActivity.class)
                .putExtra("extra_clean_mode", mode)
                .putExtra("extra_junk_clean_info", info)
                .putExtra("extra_clean_coin", coins);
        return Robolectric.buildActivity(CleanResultActivity.class, intent).setup().get();
    }

    /** The done animation, then (10 ms later, on a timer) what was done beside it. */
    private static void finishAnimation(CleanResultActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> activity.mScanResult.getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsWhatWasDoneThenTheNextFeatureCardsAndEachOpensItsFeature() {
        CleanResultActivity activity = open(0, "2.9KB", 0);
        assertEquals("垃圾清理", activity.getSupportActionBar().getTitle().toString());
        finishAnimation(activity);
        assertEquals("已清理 2.9KB", activity.mScanResult.getText().toString());
        assertEquals(View.VISIBLE, activity.flWrapper.getVisibility());

        activity.close_btn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView cards = activity.mRecyclerView;
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(5, cards.getAdapter().getItemCount());

        Map<String, String> opens = new HashMap<>();
        opens.put(activity.getString(R.string.str_cd_boost), BoostActivity.class.getName());
        opens.put(activity.getString(R.string.str_cd_safe_photo), SafePhotoHomeActivity.class.getName());
        opens.put(activity.getString(R.string.str_cd_files), LargeFileActivity.class.getName());
        opens.put(activity.getString(R.string.str_cd_apps), AppManagerActivity.class.getName());
        int checked = 0;
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(i);
            if (!(holder instanceof FeatureViewHolder)) {
                continue;
            }
            FeatureViewHolder card = (FeatureViewHolder) holder;
            String expected = opens.get(card.tvTitle.getText().toString());
            if (expected == null) {
                continue;
            }
            card.tvAction.performClick();
            assertEquals(expected, shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            checked++;
        }
        assertTrue(checked > 0);
    }

    @Test
    public void aCleanFromTheCoinHomePaysItsCoins() {
        UserInfo user = login(0);
        CleanResultActivity activity = open(0, "", 50);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog offer = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, offer.watchAwardTv.getVisibility());

        offer.watchAwardTv.performClick();
        waitFor(() -> StandIns.coinServer().account(user.userId).coins == 50);
        waitFor(() -> CoinTaskUtils.getOneCleanTimes() == 1);
        assertNotNull(activity);
        finishAnimation(activity);
        assertEquals("手机很干净", activity.mScanResult.getText().toString());
    }
}
