package com.torsavio.security.clean.act;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.earnmoney.act.Benefit_3Activity;
import com.torsavio.security.clean.earnmoney.dialog.MessageDialog;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CoinManager;
import unnamed.CoinProgress;
import unnamed.ConfigManager2;
import unnamed.Constants2;
import unnamed.RewardAdLoader;
import unnamed.RewardCallback;
import unnamed.ActivityLauncher;
import unnamed.UserInfo;

/** Withdraw: the amount, the terms, the checks, the video, then the submit through the coin account. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Before
    public void setUp() {
        // Clears ad state, so the readiness of the withdraw video depends only on loads made in
        // this test.
        TorneRelAdLoader.reset();
    }

    /** A user's tap; ButterKnife's click guard takes the next tap only once the looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void bindWechat() {
        // A one-element array lets the anonymous callback set a flag the lambda can read; a
        // failure also ends the wait, so a failed bind shows up only in later checks.
        final boolean[] done = {false};
        RewardAdLoader.bindWechat(null, "wx-app", "code-" + System.nanoTime(), new RewardCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    private static String messageOf(MessageDialog dialog) {
        return dialog.contentText.getText().toString();
    }

    @Test
    public void eachCheckRefusesWithItsMessageInOrder() {
        login(500);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // the daily ¥0.3 is offered and chosen first
        assertEquals(View.VISIBLE, withdraw.withDraw03.getVisibility());
        assertEquals("withdraw_0.3_for_all", withdraw.withdrawKey);
        // 500 coins read as ¥0.05, which matches the later submit where ¥0.3 takes 3000 coins:
        // 10000 coins to the yuan.
        assertEquals("¥0.05", withdraw.withdrawTotalMoney.getText().toString());

        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());

        click(withdraw.read);
        idleFor(100);
        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        assertEquals("今日金币获取不足，请去获取金币", ShadowToast.getTextOfLatestToast());

        click(withdraw.withDraw25);
        idleFor(100);
        // With ¥25 chosen the refusal becomes the balance one, because 500 coins (¥0.05) is far
        // below ¥25.
        assertEquals(25f, withdraw.withdrawAmount, 0f);
        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        assertEquals("金币余额不足，无法提现", ShadowToast.getTextOfLatestToast());

        // enough coins today for the ¥0.3, but no WeChat bound
        CoinProgress.addTodayCoin(3000);
        click(withdraw.withDraw03);
        idleFor(100);
        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        // From here on, refusals come as a MessageDialog, and the test reads its content text.
        MessageDialog noWechat = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("提现失败: 您还未绑定微信, 请先去绑定微信", messageOf(noWechat));
        noWechat.dismiss();

        // bound, but the app is older than the remote minimum
        bindWechat();
        // A min_version_code of 100000 is set above the app's own version code, so the version
        // check refuses the withdrawal.
        ConfigManager2.getInstance().putString("withdrawn_condition",
                "{\"min_version_code\":100000,\"upgrade_url\":\"http://upgrade.invalid/app.apk\"}");
        idleFor(100);
        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        assertEquals("提现失败: 当前版本过低，请升级最新版本", messageOf((MessageDialog) ShadowDialog.getLatestDialog()));
        // This refusal starts no activity, so the upgrade URL is not opened from here.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    @Test
    public void withTheChecksPassedTheVideoPlaysThenTheSubmitTakesTheCoins() {
        // 5000 coins cover the ¥0.3 (3000 coins) and leave 2000 after the submit.
        UserInfo user = login(5000);
        bindWechat();
        CoinProgress.addTodayCoin(3000);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The tap plays the rewarded video only once it is loaded, so the test waits for getUuid9
        // to be ready before tapping.
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid9()));
        click(withdraw.read);
        idleFor(100);
        click(withdraw.findViewById(com.data.stream.save.support.tool.R.id.with_draw_draw));
        // 1000 ms of looper time lets the video show and close, and lets the submit screen be
        // started.
        idleFor(1000);
        Intent submit = shadowOf(withdraw).getNextStartedActivity();
        assertNotNull(submit);
        assertEquals(Benefit_3Activity.class.getName(), submit.getComponent().getClassName());

        Benefit_3Activity benefit = Robolectric.buildActivity(Benefit_3Activity.class, submit).setup().get();
        waitFor(() -> benefit.progressBar.getVisibility() == View.GONE);
        assertEquals(2000, StandIns.coinServer().account(user.userId).coins);
        assertEquals(2000, CoinManager.getCoins());
        assertTrue(CoinProgress.hasWithdrawnToday());
        assertEquals(1, StandIns.coinServer().account(user.userId).withdrawals);

        // a second submit the same day is refused as already claimed
        Benefit_3Activity again = Robolectric.buildActivity(Benefit_3Activity.class, submit).setup().get();
        // A second screen built from the same intent submits again; the server balance stays at
        // 2000, so the repeat claim takes nothing.
        waitFor(() -> again.progressBar.getVisibility() == View.GONE);
        assertEquals("您已经领取过奖励了,请不要重复领取", messageOf((MessageDialog) ShadowDialog.getLatestDialog()));
        assertEquals(2000, StandIns.coinServer().account(user.userId).coins);

        // "keep earning" returns to the main screen
        click(again.ivBottom);
        // After the refusal dialog, tapping the bottom image starts the main screen.
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals("com.torsavio.security.clean.ui.main.MainActivity", main.getComponent().getClassName());
    }
}
