package com.torsavio.security.clean.earnmoney.idiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.earnmoney.idiom.config.IdiomConstants;
import com.torsavio.security.clean.earnmoney.idiom.view.WordBlockView;
import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.CoinServer;
import unnamed.ActiveTimeStore;
import unnamed.ConfigManager2;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.SettingsStore;
import unnamed.TurboApiClient;
import unnamed.UserInfo;

/**
 * The idiom game as the player meets it: GamePlayActivity with its levels unpacked from
 * assets/idioms.7z at app start. Level 1 is "一心一意" across and "心想事成" down, with 意 and 成 to
 * place; 意 is the first blank selected.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    /**
     * Kept so a test can pause, stop and destroy the activity and then launch a fresh one to check
     * what survives.
     */
    private ActivityController<GamePlayActivity> controller;
    private GamePlayActivity activity;

    @Before
    public void setUp() {
        // Clears the ad loader so loads from an earlier test do not carry over.
        TorneRelAdLoader.reset();
        // no account until a test logs in
        TurboApiClient.getInstance().setUserId(null);
        // The levels are unpacked at app start without the test waiting, so the test blocks until
        // the idiom directory exists.
        File idioms = new File(FileUtil.getIdiomDir(RuntimeEnvironment.getApplication()));
        waitFor("the levels unpacked", idioms::isDirectory);
    }

    /** Runs the main looper, and lets the coin server's answers come, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier condition) {
        // Ten-second wall-clock deadline, after which the test fails with the given description.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each pass advances the main looper by 100 ms of simulated time, which releases
            // delayed UI work such as the 600 ms finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives threads off the main looper time to deliver the coin
                // server's answers.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void launch() {
        controller = Robolectric.buildActivity(GamePlayActivity.class).setup();
        activity = controller.get();
        // manager() is null until the fragment is attached. mSelectedX stays below zero until a
        // level is laid out and a blank is selected.
        waitFor("a level on the board", () -> manager() != null && manager().mSelectedX >= 0);
    }

    private GamePlayManager manager() {
        // The fragment is found by container id and may be absent early in the launch, in which
        // case null is returned.
        GamePlayFragment fragment = (GamePlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        return fragment != null ? fragment.mGameManager : null;
    }

    private String levelTitle() {
        return ((TextView) activity.findViewById(R.id.tv_idiom_times)).getText().toString();
    }

    private WordBlockView cell(int x, int y) {
        // Cells are indexed [x][y] in the manager's map, so cell(1, 4) and cell(4, 2) name board
        // positions, not grid items.
        return manager().mWordViewMap[x][y];
    }

    /** Taps the word in the answer grid below the board. */
    private void pick(String word) {
        GridView grid = activity.findViewById(R.id.answer_grid);
        // Only VISIBLE items whose text matches are tapped; the first match wins, and if none
        // matches the test fails.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            TextView text = item.findViewById(R.id.text_entity);
            if (item.getVisibility() == View.VISIBLE && word.equals(text.getText().toString())) {
                item.performClick();
                // Running the looper lets the click's effects reach the board before the caller
                // asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + word + " to pick");
    }

    /** Fills the selected blank with its right word until the level is done. */
    private void solveLevel(String title) {
        assertEquals(title, levelTitle());
        // The loop ends once the title changes or the award dialog shows, because either means the
        // level is over.
        while (levelTitle().equals(title) && !(ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog)) {
            GamePlayManager m = manager();
            WordBlockView selected = m.mWordViewMap[m.mSelectedX][m.mSelectedY];
            if (selected.isFilled()) {
                // the board is full: the finish comes 600 ms later
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
                waitFor("the next level or the award dialog",
                        () -> !levelTitle().equals(title) || ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
                return;
            }
            // getCorrectWord gives the answer for the selected blank, so each pass fills one blank
            // correctly and the selection moves on.
            pick(selected.getCorrectWord());
        }
    }

    private static UserInfo login() {
        // Single-element arrays let the anonymous callback store its result, since captured locals
        // must be effectively final.
        final UserInfo[] user = new UserInfo[1];
        RewardAdLoader.login(null, 0, ActiveTimeStore.getFirstActiveTime(), true, new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                user[0] = result;
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed login fails the test from inside the callback.
                fail("login failed: " + code + " " + msg);
            }
        });
        waitFor("the login", () -> user[0] != null);
        return user[0];
    }

    /** The level the account holds on the coin server, as initIdiomLevel reads it. */
    private static String serverLevel() {
        final String[] value = new String[1];
        // A separate done flag is needed because onFailed leaves value null, and null alone could
        // not tell "failed" from "not yet answered".
        final boolean[] done = new boolean[1];
        TurboApiClient.getInstance().fetchUserConfig(RuntimeEnvironment.getApplication(), "idiom_number", new RewardCallback<String>() {
            @Override
            public void onSuccess(String result) {
                value[0] = result;
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                done[0] = true;
            }
        });
        waitFor("the server's answer", () -> done[0]);
        return value[0];
    }

    @Test
    public void aWrongWordIsMarkedWrongAndTheRightWordsFinishTheLevel() {
        launch();
        assertEquals("第  1  题", levelTitle());
        // Per the level layout, cell (1, 4) is the 意 blank, selected first.
        WordBlockView yi = cell(1, 4);
        assertTrue(yi.isPicked);

        // 成 belongs to the other idiom: the row 一心一意 is full but wrong
        pick("成");
        // A full but wrong row shows the placed word in the error colour, and the cell stays
        // selected so it can be taken back.
        int errorColor = activity.getResources().getColor(R.color.idiom_word_error);
        assertEquals("成", yi.textEntity.getText().toString());
        assertEquals(errorColor, yi.textEntity.getCurrentTextColor());
        assertTrue(yi.isPicked);
        // A second of looper time passes with no level change, so a wrong row never finishes the
        // level.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("第  1  题", levelTitle());

        // tapping the cell takes 成 back; 意 is right, then 成 fills 心想事成
        yi.performClick();
        pick("意");
        assertTrue(yi.isCorrect());
        // Once 意 is right, the selection moves to the 成 blank at (4, 2).
        assertTrue(cell(4, 2).isPicked);
        pick("成");
        // 700 ms covers the 600 ms delay before the level finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("第  2  题", levelTitle());
        // Finishing level 1 stores 1 as the finished level, which the restart tests rely on.
        assertEquals(1, SettingsStore.getInstance().getInt(IdiomConstants.KEY_FINISHED_LEVEL, 0));
    }

    @Test
    public void everyIntervalLevelsTheAwardDialogPaysCoinsAndItsVideoDoublesThem() {
        CoinServer server = StandIns.coinServer();
        UserInfo user = login();
        // dialog_interval 2 means the award comes after every second level: none after level 1
        // (coins stay 0), one after level 2 paying 100.
        ConfigManager2.getInstance().putString("idiom_config",
                "{\"open\":\"open\",\"correct_count\":20,\"dialog_interval\":2,\"ad_mix_interval\":6,\"open_channel\":[\"local\"]}");
        launch();

        solveLevel("第  1  题");
        assertEquals("第  2  题", levelTitle());
        assertEquals(0, server.account(user.userId).coins);

        solveLevel("第  2  题");
        waitFor("the award dialog", () -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);
        GlobalAwardCoinDialog award = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("成语金币奖励", award.titleTextView.getText().toString());
        assertEquals("恭喜获得 100 金币", award.contentTextView.getText().toString());
        assertEquals(100, server.account(user.userId).coins);

        // the video button shows once the rewarded video has loaded; the closed video doubles
        waitFor("the video button", () -> award.watchAwardTv.getVisibility() == View.VISIBLE);
        award.watchAwardTv.performClick();
        // The closed rewarded video adds the same 100 again, so the balance goes 100 to 200.
        waitFor("the doubled coins", () -> server.account(user.userId).coins == 200);
        waitFor("the double dialog", () -> ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog
                && ShadowDialog.getLatestDialog() != award);
        GlobalAwardCoinDialog doubled = (GlobalAwardCoinDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得 100 金币", doubled.titleTextView.getText().toString());
        // The first award dialog is closed, the double dialog stands in its place, and play has
        // moved on to level 3.
        assertFalse(award.isShowing());
        assertEquals("第  3  题", levelTitle());
    }

    @Test
    public void theLevelReachedIsKeptAcrossRestarts() {
        launch();
        solveLevel("第  1  题");
        // Destroying the activity drops all in-memory state, so only stored progress can bring the
        // player back to level 2.
        controller.pause().stop().destroy();

        launch();
        assertEquals("第  2  题", levelTitle());
    }

    @Test
    public void withoutTheLocalLevelTheServerCopyIsUsed() {
        login();
        launch();
        solveLevel("第  1  题");
        // The finished level reaches the server asynchronously; polling serverLevel waits until it
        // reads "1".
        waitFor("the level on the server", () -> "1".equals(serverLevel()));
        controller.pause().stop().destroy();

        // as after a reinstall: no level here, the account still on the server
        SettingsStore.getInstance().saveInt(IdiomConstants.KEY_FINISHED_LEVEL, 0);
        launch();
        assertEquals("第  2  题", levelTitle());
    }

    @Test
    public void aFailedAwardStillLeadsToTheNextLevel() {
        // no account: the award claim fails
        ConfigManager2.getInstance().putString("idiom_config",
                "{\"open\":\"open\",\"correct_count\":20,\"dialog_interval\":1,\"ad_mix_interval\":6,\"open_channel\":[\"local\"]}");
        launch();
        solveLevel("第  1  题");
        waitFor("the next level", () -> "第  2  题".equals(levelTitle()));
        // The latest dialog is not the award dialog and is no longer showing, while the title has
        // still moved to level 2.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading instanceof GlobalAwardCoinDialog);
        assertFalse(loading.isShowing());
    }

    @Test
    public void atTheDailyQuotaAWordCannotBePlaced() {
        // 20 answers today equals the default daily quota, so the next placement is refused.
        SettingsStore.getInstance().saveInt("daily_idiom_answer_count", 20);
        launch();
        pick("意");
        assertEquals("今日已完成，请明天再来", ShadowToast.getTextOfLatestToast());
        // The refused word leaves the selected 意 blank empty.
        assertFalse(cell(1, 4).isFilled());
    }

    @Test
    public void theDailyProgressShowsHowManyAreStillNeeded() {
        // the default quota is 20 a day
        SettingsStore.getInstance().saveInt("daily_idiom_answer_count", 3);
        launch();
        // 20 minus the 3 answered leaves 17 still needed.
        assertEquals("今日已答对3题，还需17题",
                ((TextView) activity.findViewById(R.id.tv_day_day_withdraw)).getText().toString());
    }
}
