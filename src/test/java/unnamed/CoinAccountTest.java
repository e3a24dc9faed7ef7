/*
 * Exercises the coin account end to end: each test logs in through RewardAdLoader against the coin
 * server from StandIns, then compares the server's account record with CoinManager's local copy
 * and, where relevant, CoinProgress and WithdrawStatus. Requests answer through RewardCallback;
 * Outcome captures the answer and pumps the main looper until it arrives, and its ok() also
 * insists on success. setUp fetches the server and clears the static WeChat code callback before
 * each test. The device id kept in SettingsStore decides which account a login reaches: the same
 * id returns the same account, and a new id creates another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.diandian.cleaner.booster.earn.money.android.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torsavio.security.clean.SecurityApp;
import com.torsavio.security.clean.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.CoinServer;

/** The coin account against the stand-in coin server, through RewardAdLoader as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class CoinAccountTest {

    /** The certificate the WeChat SDK checks the installed WeChat app against (from the SDK). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private CoinServer server;

    @Before
    public void setUp() {
        server = StandIns.coinServer();
        // codeCallback is static, so a value left by an earlier test would make the null checks in
        // the WeChat tests meaningless.
        WXEntryActivity.codeCallback = null;
    }

    /** Collects one request's answer; await() runs the main looper until it comes. */
    static final class Outcome<T> extends RewardCallback<T> {
        /**
         * Volatile, so a flag set by a callback on another thread is seen by the polling loop in
         * await().
         */
        volatile boolean done;
        T value;
        /**
         * Stays 0 on success, which is why ok() treats a code of 0 as a successful answer.
         */
        int code;
        String msg;

        @Override
        public void onSuccess(T result) {
            value = result;
            done = true;
        }

        @Override
        public void onFailed(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        Outcome<T> await() {
            // A 10 second deadline turns a lost answer into a test failure instead of a hang.
            long end = System.currentTimeMillis() + 10_000;
            while (!done) {
                if (System.currentTimeMillis() > end) {
                    fail("no answer from the coin server");
                }
                // Callbacks posted to the main looper only run when the test thread idles it, so
                // the loop idles on every pass.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    // A short sleep gives a background network thread time to progress between
                    // idles.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return this;
        }

        T ok() {
            await();
            // A failed request reports its code and server message in the assertion text instead
            // of a bare mismatch.
            assertEquals("failed: " + code + " " + msg, 0, code);
            return value;
        }
    }

    private static UserInfo login(int initialCoins) {
        Outcome<UserInfo> login = new Outcome<>();
        // Logs in with the first active time stored by ActiveTimeStore and fails the test unless
        // the server answers with a user.
        RewardAdLoader.login(null, initialCoins, ActiveTimeStore.getFirstActiveTime(), true, login);
        return login.ok();
    }

    private static RewardResponse claim(String task, int coins) {
        Outcome<RewardResponse> claim = new Outcome<>();
        // Claims coins for a task the way the screens do, failing the test unless the server pays.
        RewardAdLoader.requestReward(null, task, coins, 0, "测试", claim);
        return claim.ok();
    }

    @Test
    public void firstStartLogsVisitorInWithNewUserCoins() {
        UserInfo user = login(500);

        assertNotNull(user.userId);
        assertEquals("1", user.newUserMark);
        // With initialCoins 500 the fresh account starts at 500 coins on the server, and
        // CoinManager mirrors both its id and its balance.
        assertEquals(500, server.account(user.userId).coins);
        assertEquals(user.userId, CoinManager.getUserId());
        assertEquals(500, CoinManager.getCoins());

        // The new-user gift, claimed as the main screen claims it, pays once.
        claim("charge_new_user_gift", RemoteConfig.getNewUserCoin());
        // RemoteConfig.getNewUserCoin() is 108000 here, so the balance goes from 500 to 108500.
        assertEquals(500 + 108000, server.account(user.userId).coins);
        Outcome<RewardResponse> again = new Outcome<>();
        RewardAdLoader.requestReward(null, "charge_new_user_gift", RemoteConfig.getNewUserCoin(), 0, "新人礼包", again);
        // A second claim of the same gift is refused with code -7.
        assertEquals(-7, again.await().code);

        // The same device logs into the same account later.
        UserInfo later = login(500);
        // The device id is unchanged, so the server returns the existing account, now marked "0"
        // as no longer new.
        assertEquals(user.userId, later.userId);
        assertEquals("0", later.newUserMark);
    }

    @Test
    public void claimThenDoubleAddCoinsOnceAndUserInfoMatchesServer() {
        UserInfo user = login(0);

        RewardResponse reward = claim("great_scratch_card_coin", CoinRules.getAwardCoin(false));
        // CoinRules.getAwardCoin(false) pays 100 here, taking the balance from 0 to 100 on both
        // sides.
        assertEquals(100, reward.data.coin);
        assertEquals(100, server.account(user.userId).coins);
        assertEquals(100, CoinManager.getCoins());

        Outcome<DoubleCoinResponse> doubled = new Outcome<>();
        // The double is keyed by the claim's record id and adds the same 100 again: 100 + 100 =
        // 200.
        RewardAdLoader.requestDoubleAward(null, "great_scratch_card_coin", reward.data.record.recordId, 2, "成语", doubled);
        assertEquals(100, doubled.ok().data.coin);
        assertEquals(200, server.account(user.userId).coins);

        // A claim doubles once; the wheel names its claim by the open time.
        Outcome<DoubleRewardResponse> twice = new Outcome<>();
        RewardAdLoader.requestDoubleReward(null, "great_scratch_card_coin", reward.data.record.openTime, 2, "转盘", twice);
        // The wheel's route names the same claim by its openTime; since the claim is already
        // doubled it is refused with -10 and the balance stays 200.
        assertEquals(-10, twice.await().code);
        assertEquals(200, server.account(user.userId).coins);

        Outcome<UserInfo> info = new Outcome<>();
        RewardAdLoader.fetchUserInfo(null, false, info);
        // fetchUserInfo must return the server's balance, and both CoinManager and today's coin
        // tally must count the claim and its double.
        assertEquals(server.account(user.userId).coins, info.ok().coins);
        assertEquals(200, CoinManager.getCoins());
        assertEquals(200, CoinProgress.getTodayCoin());
    }

    @Test
    public void withdrawalTakesItsCoinsAndIsRefusedPastTheBalance() {
        UserInfo user = login(3500);
        assertFalse(CoinProgress.hasWithdrawnToday());
        StringBuilder screen = new StringBuilder();
        // Records show and dismiss calls in order, to check that the loading dialog brackets the
        // request.
        LoadingDialog host = new LoadingDialog() {
            @Override
            public void displayLoadingDialog(String message) {
                screen.append("shown;");
            }

            @Override
            public void dismissLoadingDialog() {
                screen.append("dismissed;");
            }
        };

        Outcome<WithdrawResult> withdraw = new Outcome<>();
        RewardAdLoader.withdraw(host, true, "withdraw_0.3_for_all", "", withdraw);
        // The dialog is shown before the call returns, while the answer is still pending.
        assertEquals("shown;", screen.toString());
        // 3000 coins are taken: 3500 - 3000 leaves 500 on the server and locally, and today's
        // withdrawal is marked in CoinProgress and WithdrawStatus.
        assertEquals(3000, withdraw.ok().cost);
        assertEquals("shown;dismissed;", screen.toString());
        assertEquals(500, server.account(user.userId).coins);
        assertEquals(500, CoinManager.getCoins());
        assertTrue(CoinProgress.hasWithdrawnToday());
        assertTrue(WithdrawStatus.hasWithdrawn());

        Outcome<WithdrawResult> again = new Outcome<>();
        RewardAdLoader.withdraw(null, true, "withdraw_0.3_for_all", "", again);
        // A second withdrawal of the same item is refused with -201.
        assertEquals(-201, again.await().code);

        // Another account with less than 0.3 yuan of coins: the server refuses, its text reaches the caller.
        SettingsStore.getInstance().saveString("turbo_device_id", "second-device");
        // The changed device id makes this login create a separate account with 2999 coins, one
        // short of the 3000 the item cost above.
        UserInfo poor = login(2999);
        Outcome<WithdrawResult> refused = new Outcome<>();
        RewardAdLoader.withdraw(null, true, "withdraw_0.3_for_all", "", refused);
        refused.await();
        // The refusal code is -20, and the server's message text reaches the callback unchanged.
        assertEquals(-20, refused.code);
        assertEquals("金币余额不足", refused.msg);
        assertEquals(2999, server.account(poor.userId).coins);
        // Neither coins nor a withdrawal record are taken from the refused account.
        assertEquals(0, server.account(poor.userId).withdrawals);
    }

    @Test
    public void unreachableServerFailsWithMinusOneAndKeepsTheAccount() {
        UserInfo user = login(40);
        // Requests follow this system property, so it is saved before being pointed elsewhere.
        String base = System.getProperty("turbo.api.base");
        // A loopback port nothing listens on.
        System.setProperty("turbo.api.base", "http://127.0.0.1:1");
        try {
            Outcome<RewardResponse> claim = new Outcome<>();
            RewardAdLoader.requestReward(null, "wifi_check_reward", 30, 0, "领取收益", claim);
            // A connection failure reaches the caller as code -1.
            assertEquals(-1, claim.await().code);
        } finally {
            // Restored in finally, so later tests reach the coin server even when the assertion
            // fails.
            System.setProperty("turbo.api.base", base);
        }
        // The failed claim leaves both the local and the server account untouched at 40 coins.
        assertEquals(40, CoinManager.getCoins());
        assertEquals(user.userId, CoinManager.getUserId());
        assertEquals(40, server.account(user.userId).coins);
    }

    /** A WechatLoginHelper.LoginCallback that records which answer came. */
    static final class Login implements WechatLoginHelper.LoginCallback {
        /**
         * Null until a callback arrives; each callback writes a prefix naming its kind, such as
         * "expired:" followed by the server text.
         */
        String answer;

        @Override
        public void onSuccess2() {
            answer = "ok";
        }

        @Override
        public void onError(String msg) {
            answer = "error:" + msg;
        }

        @Override
        public void onUserBlocked(String errMsg) {
            answer = "blocked:" + errMsg;
        }

        @Override
        public void onCodeExpired(String errMsg) {
            answer = "expired:" + errMsg;
        }
    }

    @Test
    public void wechatNotInstalledIsToldToTheUser() {
        login(0);
        Login callback = new Login();

        WechatLoginHelper.requestWechatAuth(null, "mine", callback);

        // With no WeChat package installed, the user gets this toast, no callback fires and no
        // code callback is registered.
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());
        assertNull(callback.answer);
        assertNull(WXEntryActivity.codeCallback);
    }

    @Test
    public void wechatCodeBindsTheAccountOnTheServer() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        // The package carries WECHAT_CERT as its signature, so the WeChat SDK accepts it as the
        // installed app.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        // Installed before the login and the auth request, so the SDK finds the app when asked.
        shadowOf(SecurityApp.getContext().getPackageManager()).installPackage(wechat);
        UserInfo user = login(0);
        Login callback = new Login();

        WechatLoginHelper.requestWechatAuth(null, "mine", callback);
        // The request registers the static callback that WXEntryActivity uses when WeChat replies.
        assertNotNull(WXEntryActivity.codeCallback);

        // WeChat answers with a granted login carrying its code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the SDK's success code, so the code is passed on to be bound on the
        // server.
        resp.errCode = 0;
        resp.code = "auth-code-1";
        entry.onResp(resp);
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper until the binding answer arrives or 10 seconds pass.
        while (callback.answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("ok", callback.answer);
        String wechatId = server.account(user.userId).wechatId;
        assertNotNull(wechatId);
        // The server stores a WeChat id for the account, and CoinManager's user holds the same id.
        assertEquals(wechatId, CoinManager.getUser().wechatId);
        // WXEntryActivity finishes itself after passing on the response.
        assertTrue(entry.isFinishing());

        // A code is good once: handed over again it has expired.
        Login again = new Login();
        // Binding the already used code directly skips the WeChat round trip.
        WechatLoginHelper.bindWechat(null, "auth-code-1", again);
        end = System.currentTimeMillis() + 10_000;
        while (again.answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server rejects the reused code as expired; the actual answer is shown in the failure
        // message.
        assertTrue(again.answer, again.answer.startsWith("expired:"));
    }

    @Test
    public void logoutClearsTheAccountOnBothSides() {
        UserInfo user = login(0);
        // Claims first, so the account holds coins that logout must clear.
        claim("wifi_check_reward", 30);

        Outcome<LogoutResponse> logout = new Outcome<>();
        RewardAdLoader.logout(null, logout);
        logout.ok();

        // Logout deletes the server account and clears CoinManager's user, its balance and the API
        // client's user id.
        assertNull(server.account(user.userId));
        assertNull(CoinManager.getUser());
        assertEquals(0, CoinManager.getCoins());
        assertNull(TurboApiClient.getInstance().userId);

        // A later start logs the device into a new account.
        UserInfo fresh = login(0);
        // With the local account gone, the same device gets a new id and is marked new again.
        assertNotEquals(user.userId, fresh.userId);
        assertEquals("1", fresh.newUserMark);
    }
}
