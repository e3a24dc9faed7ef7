/*
 * Tests the scratch card screen as the coin tab opens it. The card grid is dealt from the
 * "scratch_sequence" remote config, and synthetic touch strokes scratch the ScratchView cover
 * until it reports completed. The tests then check the coin claim with its reward dialog, the
 * "n/10" used-cards label, and the daily limit kept in SettingsStore under "sp_scratch_used_times"
 * and "sp_scratch_date". Each test logs in and sets the sequence before opening the activity, so
 * the first dealt card follows it. One test points the "turbo.api.base" system property at a
 * closed port to make the claim fail, then restores the property.
 */
package com.torsavio.security.clean.earnmoney.act;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;
import com.torsavio.security.clean.earnmoney.fragment.ScratchCardFragment;
import com.torsavio.security.clean.earnmoney.view.ScratchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigManager2;
import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The scratch card screen as the coin tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardActivityTest {

    /**
     * Builds the activity and runs the looper for 100 ms, so the fragment is laid out and the
     * cover has a non-zero size before any stroke.
     */
    private static ScratchCardFragment open() {
        ScratchCardActivity activity = Robolectric.buildActivity(ScratchCardActivity.class).setup().get();
        idleFor(100);
        return activity.fragment;
    }

    /** One finger stroke across the cover at height y (a share of its height), left to right. */
    private static void stroke(ScratchView view, float y) {
        // Every event in the stroke shares down time t, and event times advance one millisecond
        // each.
        long t = SystemClock.uptimeMillis();
        // The stroke's y position: 0 is the top edge and 1 the bottom edge.
        float py = view.getHeight() * y;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, py, 0));
        // Ten move events step x in tenths of the width; on a 500-pixel cover they land at 50, 100
        // and so on up to 500.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, view.getWidth() * i / 10f, py, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, view.getWidth(), py, 0));
    }

    private static List<Integer> icons(ScratchCardFragment fragment) {
        List<Integer> icons = new ArrayList<>();
        // Each grid item is an icon resource id boxed as an Integer; prize cells equal
        // fragment.prizeIcon.
        for (int i = 0; i < fragment.mGridView.getAdapter().getCount(); i++) {
            icons.add((Integer) fragment.mGridView.getAdapter().getItem(i));
        }
        return icons;
    }

    @Test
    public void scratchingRevealsTheCardAWinPaysAndTheDaysCardsRunOut() {
        UserInfo user = login(0);
        // The remote sequence: the first card is a big win ("2": three to five prize icons).
        ConfigManager2.getInstance().putString("scratch_sequence", "{\"act_config\":[{\"k\":\"2,0,-1\"}]}");
        ScratchCardFragment fragment = open();
        ScratchView cover = fragment.mScratchTopView;
        assertTrue(cover.getWidth() > 0);
        assertEquals("0/10", fragment.lessCardTv.getText().toString());
        List<Integer> icons = icons(fragment);
        // The first card must have six cells, with three to five of them showing the prize icon.
        assertEquals(6, icons.size());
        int prizes = 0;
        for (int icon : icons) {
            if (icon == fragment.prizeIcon) {
                prizes++;
            }
        }
        assertTrue(prizes >= 3 && prizes <= 5);

        // A stroke along the top edge is not enough.
        stroke(cover, 0f);
        assertFalse(cover.completed);
        // One top-edge stroke must leave under 65 percent scratched; completion is expected only
        // after the middle and bottom strokes.
        assertTrue(cover.percent < 65);

        stroke(cover, 0.5f);
        stroke(cover, 1f);
        assertTrue(cover.completed);
        // The lights go on over the prize cells.
        for (int i = 0; i < 6; i++) {
            View light = fragment.lightGridView.getAdapter().getView(i, null, fragment.lightGridView)
                    .findViewById(R.id.scratch_light_iv);
            // Each cell's light must be visible exactly when that cell holds the prize icon.
            assertEquals(icons.get(i) == fragment.prizeIcon, light.getVisibility() == View.VISIBLE);
        }

        // A big win is claimed at once: 100 coins, with a video for twice as much.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog dialog = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        // The win is credited before the dialog is closed: the balance is already 100.
        assertEquals(100, StandIns.coinServer().account(user.userId).coins);
        assertEquals("恭喜获得+100金币", dialog.contentTextView.getText().toString());
        // Runs the looper three seconds so the dialog's close button is shown before it is tapped.
        idleFor(3000);
        dialog.bottomCloseBtn.performClick();
        idleFor(100);

        // Closed: the card counts, and a new one is dealt under a whole cover.
        assertEquals("1/10", fragment.lessCardTv.getText().toString());
        // The newly dealt card starts with a whole cover.
        assertFalse(cover.completed);

        // The day's cards used up: scratching only tells so and puts the cover back.
        SettingsStore.getInstance().saveInt("sp_scratch_used_times", 10);
        stroke(cover, 0.5f);
        stroke(cover, 1f);
        // With the stored count at the limit, two strokes no longer complete the cover.
        assertFalse(cover.completed);
        assertEquals("今天的刮刮卡已刮完，请明天再来～", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the reward dialog closed earlier, so no new claim was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        fragment.getView().findViewById(R.id.scratch_rule).performClick();
        // The rules button opens a MessageDialog whose text mentions the 10 cards a day.
        MessageDialog rules = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(rules.contentText.getText().toString().contains("每天提供10张刮刮卡"));
    }

    @Test
    public void aFailedClaimGivesTheCardBackAndDoesNotCountIt() {
        login(0);
        ConfigManager2.getInstance().putString("scratch_sequence", "{\"act_config\":[{\"k\":\"2,0,-1\"}]}");
        ScratchCardFragment fragment = open();
        // Keeps the current base URL so the finally block can restore it for later tests.
        String base = System.getProperty("turbo.api.base");
        // A loopback port nothing listens on.
        System.setProperty("turbo.api.base", "http://127.0.0.1:1");
        try {
            // Remembers the latest dialog so the test can show that no reward dialog opens when
            // the claim fails.
            Dialog before = ShadowDialog.getLatestDialog();
            stroke(fragment.mScratchTopView, 0.5f);
            stroke(fragment.mScratchTopView, 1f);
            // Waits until a toast appears; it must start with the "reward claim failed" text.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("奖励领取失败"));
            assertSame(before, ShadowDialog.getLatestDialog());
        } finally {
            System.setProperty("turbo.api.base", base);
        }
        // After the failed claim the cover is whole again, the label still reads 0/10, and the
        // stored used count stays 0.
        assertFalse(fragment.mScratchTopView.completed);
        assertEquals("0/10", fragment.lessCardTv.getText().toString());
        assertEquals(0, SettingsStore.getInstance().getInt("sp_scratch_used_times", 0));
    }

    @Test
    public void aCardFinishedAfterMidnightOnAnOpenScreenIsPaid() {
        login(0);
        ConfigManager2.getInstance().putString("scratch_sequence", "{\"act_config\":[{\"k\":\"2,0,-1\"}]}");
        ScratchCardFragment fragment = open();
        // Yesterday's cards used up while the screen stayed open.
        SettingsStore.getInstance().saveString("sp_scratch_date", "2000-01-01");
        // The used count is at the limit but tied to an old date. The screen must treat this as a
        // new day: no limit toast appears and the win is claimed.
        SettingsStore.getInstance().saveInt("sp_scratch_used_times", 10);

        stroke(fragment.mScratchTopView, 0.5f);
        stroke(fragment.mScratchTopView, 1f);

        assertNotEquals("今天的刮刮卡已刮完，请明天再来～", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
    }
}
