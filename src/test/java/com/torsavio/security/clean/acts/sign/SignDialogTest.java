/*
 * Tests the daily sign-in dialog over a real MainActivity: its day labels and button texts, the
 * coins each sign-in adds to the logged-in user's server account, and the streak counter stored in
 * SettingsStore under "sp_sign_in_continue_days". Each test builds the activity, logs in through
 * EarnTests, opens a SignDialog and clicks it. It then spins the main looper until the sign dialog
 * closes and the reward dialog or new balance appears. The advanced path runs from
 * SignAdvanceRedDialog to SignAdvanceDialog, and a saved streak above seven checks how the last
 * day cell is drawn.
 */
package com.torsavio.security.clean.acts.sign;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.torsavio.security.clean.ui.main.MainTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The daily sign-in dialog over the main screen (the claims need MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {

    /**
     * Reads the balance from the coin server's account for the user's id, so the assertions check
     * what was credited rather than what a dialog displays.
     */
    private static int coins(UserInfo user) {
        return StandIns.coinServer().account(user.userId).coins;
    }

    @Test
    public void aNormalSignInClaimsTheDaysCoinsAndAdvancesTheStreakOnceADay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfo user = login(0);
        int before = coins(user);

        SignDialog dialog = new SignDialog(activity);
        dialog.show();
        // The first sign-in of a day expects seven day cells, the last labelled day 7, a 10-coin
        // offer and all 3 daily sign-ins left.
        assertEquals(7, dialog.dayTvArray.length);
        assertEquals("第7天", dialog.dayTvArray[6].getText().toString());
        assertEquals("签到领10金币", dialog.generalSignTv.getText().toString());
        assertEquals("每日可签到3次，今日还剩3次", dialog.signCountTv.getText().toString());

        dialog.generalSignTv.performClick();
        // The test spins the looper until the sign dialog dismisses and a GlobalAwardCoinDialog is
        // the latest dialog, and only then reads the balance.
        waitFor(() -> !dialog.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        assertEquals(before + 10, coins(user));
        assertEquals(1, SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0));

        // Opened again the same day: day 1 is signed; a second sign-in pays the next day's coins
        // but the streak stays at one day.
        SignDialog again = new SignDialog(activity);
        again.show();
        // Day 1 counts as signed when its tick image was created from ic_finish_sign.
        assertEquals(R.drawable.ic_finish_sign, shadowOf(again.hasSignArray[0].getDrawable()).getCreatedFromResId());
        assertEquals("签到领20金币", again.generalSignTv.getText().toString());
        assertEquals("每日可签到3次，今日还剩2次", again.signCountTv.getText().toString());
        again.generalSignTv.performClick();
        waitFor(() -> !again.isShowing());
        // The test waits on the balance itself: 10 from the first sign-in plus 20 from the second
        // gives before + 30.
        waitFor(() -> coins(user) == before + 30);
        assertEquals(1, SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0));
    }

    @Test
    public void theAdvancedSignInPlaysTheVideoThenClaimsTheBigBonus() {
        // the mode is fixed before the start, so the tabs are not built while it is still unknown
        MainTests.setCoinMode(true);
        // The account starts at 10000 coins, so the balance the result dialog shows can be traced
        // below.
        UserInfo user = login(10000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = coins(user);

        SignDialog dialog = new SignDialog(activity);
        dialog.show();
        dialog.advanceSignTv.performClick();
        // Tapping the advanced button closes the sign dialog at once and the red-packet dialog
        // becomes the latest one; the looper then runs half a second before its open button is
        // tapped.
        assertFalse(dialog.isShowing());
        SignAdvanceRedDialog red = (SignAdvanceRedDialog) ShadowDialog.getLatestDialog();
        idleFor(500);

        red.btnOpen.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignAdvanceDialog);
        SignAdvanceDialog result = (SignAdvanceDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // Starting from 10000 coins, the 200 reward gives 10200 coins, which the balance label
        // must render as 1.02 yuan.
        assertEquals("+200金豆", result.tvCoinDelta.getText().toString());
        // the balance label shows the user's coins in yuan, not the reward
        assertEquals("余额1.02元", result.tvCurCash.getText().toString());
        // The 200-coin bonus also sets the streak to one day, as a normal first sign-in does.
        assertEquals(before + 200, coins(user));
        assertEquals(1, SettingsStore.getInstance().getInt("sp_sign_in_continue_days", 0));
    }

    @Test
    public void aStreakOverSevenDaysShowsAllSevenDaysSigned() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A streak of 8 is more than the seven cells, yet the seventh cell must still be drawn as
        // signed, ticked and not clickable.
        SettingsStore.getInstance().saveInt("sp_sign_in_continue_days", 8);
        SignDialog dialog = new SignDialog(activity);
        dialog.show();
        assertEquals(R.drawable.ic_signed, shadowOf(dialog.coinArray[6].getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_finish_sign, shadowOf(dialog.hasSignArray[6].getDrawable()).getCreatedFromResId());
        assertFalse(dialog.coinArray[6].isClickable());
    }
}
