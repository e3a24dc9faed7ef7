package com.torsavio.security.clean.earnmoney.fragment;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import androidx.fragment.app.FragmentActivity;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SettingsStore;
import unnamed.TaskManager;
import unnamed.UserInfo;

/** The floating coin bubbles of the home and coin tabs. */
@RunWith(RobolectricTestRunner.class)
public class FloatCoinFragmentTest {

    @Test
    public void aTapClaimsTheBubblesCoinsAndABubbleInCooldownPaysNothing() {
        UserInfo user = login(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FloatCoinFragment fragment = new FloatCoinFragment();
        // commitNow attaches the fragment synchronously, so its floatCoinImages exist before the
        // first click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(100);

        fragment.floatCoinImages[0].performClick();
        // The dialog appears only after the coin server answers, so the test polls for it instead
        // of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog dialog = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得+30金币", dialog.contentTextView.getText().toString());
        assertEquals(30, StandIns.coinServer().account(user.userId).coins);
        // A claimed bubble drops to alpha 0.4. Bubble 1 was not tapped and stays at 1, so the
        // cooldown belongs to each bubble.
        assertEquals(0.4f, fragment.floatCoinImages[0].getAlpha(), 0.001f);
        assertEquals(1f, fragment.floatCoinImages[1].getAlpha(), 0.001f);

        // Cooling down: the tap is refused.
        fragment.floatCoinImages[0].performClick();
        idleFor(100);
        assertEquals("金币还在冷却中，请稍后再来", ShadowToast.getTextOfLatestToast());
        // assertSame proves the refused tap opened no new dialog, and the balance below stays at
        // 30.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(30, StandIns.coinServer().account(user.userId).coins);

        // Once the cooldown has passed the bubble is ready again.
        SettingsStore.getInstance().saveLong(TaskManager.KEY_CLAIM_TIME + 0,
                System.currentTimeMillis() - TaskManager.COOL_DOWN_MS - 1);
        // The claim time was saved as now minus COOL_DOWN_MS minus 1, so the elapsed time is one
        // millisecond past the cooldown. After the refresh the bubble shows full alpha again.
        TaskManager.refreshTaskStatus();
        assertEquals(1f, fragment.floatCoinImages[0].getAlpha(), 0.001f);
        fragment.floatCoinImages[0].performClick();
        // Waiting for a dialog other than the first one; the second claim adds another 30, making
        // 30 + 30 = 60.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(60, StandIns.coinServer().account(user.userId).coins);
    }
}
