/*
 * Tests the daily lucky wheel fragment in an empty FragmentActivity. Remote config strings set
 * before open() decide what a spin lands on and whether a video comes before payment.
 * SettingsStore keys hold the day and the number of spins used. The tests cover a paid spin that
 * lowers the 10 daily spins to 9, refusal at the limit, resets when the stored day is old (on
 * opening and on a tap), and a second spin after a doubled award.
 */
package com.torsavio.security.clean.earnmoney.fragment;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dailyturntable.DailyTurntableWheelSurfPanView;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigManager2;
import unnamed.DateUtils;
import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The daily lucky wheel as the coin tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class DailyTurntableFragmentTest {

    private static DailyTurntableFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyTurntableFragment fragment = new DailyTurntableFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(100);
        return fragment;
    }

    @Test
    public void spinLandsOnTheSequenceSlotPaysAfterTheVideoAndRunsOutAtTheLimit() {
        // Starting at 0 coins makes the server balance after payment equal to the award alone.
        UserInfo user = login(0);
        // The remote sequence: the first spin is a small coin award ("1"), paid after a video.
        ConfigManager2.getInstance().putString("spinner_sequence", "{\"act_config\":[{\"k\":\"1,0,-1\"}]}");
        DailyTurntableFragment fragment = open();
        // A fresh day allows 10 spins.
        assertEquals("剩余次数:10", fragment.leftTimesTv.getText().toString());

        fragment.goIv.performClick();
        // Three seconds let the spin animation finish and the award dialog appear.
        idleFor(3000);

        // Slot 1 (coins) has come to rest under the pointer at the top.
        DailyTurntableWheelSurfPanView pan = fragment.dailyTurntableWheelSurfView.panView;
        // The wheel ends turned by 360° minus the slot's angle: a slot at 45° leaves the rotation
        // at 315°, bringing that slot to the top.
        assertEquals((360f - pan.getSlotAngle()) % 360f, pan.getRotation() % 360f, 0.01f);
        GlobalAwardCoinDialog offer = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("恭喜获得+20金币", offer.contentTextView.getText().toString());
        // The watch button appears only after a delay, so the test waits for it before tapping.
        waitFor(() -> offer.watchAwardTv.getVisibility() == View.VISIBLE);

        offer.watchAwardTv.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != offer);
        GlobalAwardCoinDialog paid = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        // The 20 coins reach the server only after the watch step, and a second dialog shows the
        // paid amount.
        assertEquals(20, StandIns.coinServer().account(user.userId).coins);
        assertEquals("恭喜获得+20金币", paid.contentTextView.getText().toString());
        idleFor(3000);
        paid.bottomCloseBtn.performClick();
        idleFor(100);

        assertFalse(paid.isShowing());
        // Closing the paid dialog counts the spin: 1 used, so 10 − 1 = 9 left.
        assertEquals(1, SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0));
        assertEquals("剩余次数:9", fragment.leftTimesTv.getText().toString());

        // The day's spins used up: a tap only tells so.
        SettingsStore.getInstance().saveInt("sp_lottery_turntable_used_times", 10);
        // Kept to prove that a refused tap opens no new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        fragment.goIv.performClick();
        idleFor(3000);
        assertEquals("次数已用完，请明天再来吧", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewDayGivesTheSpinsBack() {
        SettingsStore.getInstance().saveString("sp_lottery_turntable_date", "2000-01-01");
        // An old stored day with all 10 spins used tests the reset on opening.
        SettingsStore.getInstance().saveInt("sp_lottery_turntable_used_times", 10);

        DailyTurntableFragment fragment = open();

        assertEquals("剩余次数:10", fragment.leftTimesTv.getText().toString());
        // On opening, the stored day is replaced by today's date in DAY_PATTERN form, and the used
        // count starts again.
        assertEquals(DateUtils.format(DateUtils.DAY_PATTERN),
                SettingsStore.getInstance().getString("sp_lottery_turntable_date", ""));
    }

    @Test
    public void aSpinAfterAnAcceptedDoubledAwardStarts() {
        // All config strings are set before opening so the fragment reads them on its first load.
        login(0);
        // Videos off for this channel, so a great award ("2") is paid doubled at once.
        ConfigManager2.getInstance().putString("get_video_config_by_taurus_x", "false");
        ConfigManager2.getInstance().putString("shop_version", "{\"market_version\":[{\"channel\":\"Official\",\"version\":0}]}");
        ConfigManager2.getInstance().putString("spinner_sequence", "{\"act_config\":[{\"k\":\"2,0,-1\"},{\"k\":\"2,0,-1\"}]}");
        DailyTurntableFragment fragment = open();

        fragment.goIv.performClick();
        idleFor(3000);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog paid = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        idleFor(3000);
        paid.bottomCloseBtn.performClick();
        idleFor(100);
        // Closing the doubled award counts one spin, just as closing a normal award does.
        assertEquals(1, SettingsStore.getInstance().getInt("sp_lottery_turntable_used_times", 0));

        // The next tap spins again and offers the next award.
        fragment.goIv.performClick();
        idleFor(3000);
        // The second tap must lead to a new dialog, so a spin starts again after the first award
        // closes.
        waitFor(() -> ShadowDialog.getLatestDialog() != paid);
    }

    @Test
    public void aSpinAfterMidnightOnAnOpenPageStartsOnTheNewDay() {
        // The page is opened first and the stale day is written afterwards, so the reset must
        // happen when the tap is handled and not only on opening.
        DailyTurntableFragment fragment = open();
        // Yesterday's spins used up while the page stayed open.
        SettingsStore.getInstance().saveString("sp_lottery_turntable_date", "2000-01-01");
        SettingsStore.getInstance().saveInt("sp_lottery_turntable_used_times", 10);

        fragment.goIv.performClick();

        assertNotEquals("次数已用完，请明天再来吧", ShadowToast.getTextOfLatestToast());
        // The tap is not refused and the wheel starts turning, because the day changed since the
        // stored date.
        assertTrue(fragment.spinning);
    }
}
