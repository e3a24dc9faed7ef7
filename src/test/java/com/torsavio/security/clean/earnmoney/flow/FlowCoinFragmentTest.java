/*
 * Drives the coin home tab inside MainActivity under Robolectric, with coin mode on and a user
 * logged in with 500 coins before each test. The tests check the balance text, today's progress
 * bar toward 3000 coins, the Wi-Fi label, the coin button's cooldown and daily cap, and which
 * screen the withdraw row opens. Each test reaches the fragment through open(), which lets the
 * main looper run for 1.5 s so the first tab is built and filled. tearDown calls
 * MainTests.closeAll after every test.
 */
package com.torsavio.security.clean.earnmoney.flow;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;


import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.earnmoney.act.ScratchCardActivity;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.ui.main.MainActivity;
import com.torsavio.security.clean.ui.main.MainTests;

import com.tornerel.ads.core.api.TorneRelAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import unnamed.ActivityLauncher;
import unnamed.CoinManager;
import unnamed.CoinProgress;
import unnamed.CoinRules;
import unnamed.CoinTaskUtils;
import unnamed.Constants2;
import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The coin home (the 流量 tab in coin mode): balance, network, withdraw progress, collect coins. */
@RunWith(RobolectricTestRunner.class)
public class FlowCoinFragmentTest {

    /** A user's tap; ButterKnife's click guard takes the next tap only once the looper has run. */
    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper, so the assertions right after
        // a click see its toasts, dialogs and started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private UserInfo user;

    @Before
    public void setUp() {
        // The ad loader is reset and coin mode set before login and before any screen opens; tab 0
        // is a FlowCoinFragment only in coin mode, so the cast in open() depends on this order.
        TorneRelAdLoader.reset();
        MainTests.setCoinMode(true);
        // The 500-coin balance is the base for the "500" text and for the server balance sums in
        // the claim test.
        user = login(500);
    }

    @After
    public void tearDown() {
        MainTests.closeAll();
    }

    /**
     * The one-element array hands the MainActivity back to callers that need its started
     * activities, while the return value gives the fragment.
     */
    private FlowCoinFragment open(MainActivity[] host) {
        MainActivity main = MainTests.open();
        host[0] = main;
        idleFor(1500);
        return (FlowCoinFragment) main.tabs.get(0).fragment;
    }

    @Test
    public void showsTheBalanceTheNetworkAndTodaysWithdrawProgress() {
        // Added before the tab opens, so the first render already shows 1200 of the 3000-coin bar.
        CoinProgress.addTodayCoin(1200);
        FlowCoinFragment coin = open(new MainActivity[1]);
        assertEquals("500", coin.tvCoinNum.getText().toString());
        assertEquals("已赚1200金币", coin.tvTodayCoin.getText().toString());
        assertEquals(3000, coin.todayCoinProgressBar.getMax());
        assertEquals(1200, coin.todayCoinProgressBar.getProgress());

        // on Wi-Fi the network's name shows
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes Wi-Fi the active, connected network and gives it the SSID "HomeNet";
        // updateNetworkText is then called directly so the label reads this state at once.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        coin.updateNetworkText();
        assertEquals("WIFI:HomeNet", coin.tvWifiName.getText().toString());
        assertEquals("WIFI使用中", coin.tvGetCoin.getText().toString());

        // 1200 + 1800 = 3000 fills the bar, and the text switches from the earned count to the
        // can-withdraw-today message.
        CoinProgress.addTodayCoin(1800);
        coin.updateDailyWithdrawnProgress();
        assertEquals("当日可直接提现", coin.tvTodayCoin.getText().toString());
    }

    @Test
    public void collectingCoinsClaimsOnlyOutsideTheCooldownAndBelowTheDailyCap() {
        MainActivity[] host = new MainActivity[1];
        FlowCoinFragment coin = open(host);
        // Waits until the ad unit under getUuid22 reports ready before tapping, as before each
        // later tap that expects a claim.
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid22()));

        click(coin.imgCoinBtn);
        waitFor(() -> CoinTaskUtils.getRewardCoinTimes() == 1);
        // One claim adds exactly CoinRules.getRewardCoins() to the server balance and raises the
        // claim counter to 1.
        assertEquals(500 + CoinRules.getRewardCoins(), StandIns.coinServer().account(user.userId).coins);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);

        // claimed just now: a tap at once is refused too
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid22()));
        click(coin.imgCoinBtn);
        // A refused tap shows the cooldown toast and leaves the counter at 1.
        assertEquals("冷却时间未到，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CoinTaskUtils.getRewardCoinTimes());

        // claimed 5 s ago: still cooling down (the app's clock is the wall clock)
        SettingsStore.getInstance().saveLong("byte_btn_cool_time", System.currentTimeMillis() - 5000);
        click(coin.imgCoinBtn);
        assertEquals("冷却时间未到，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CoinTaskUtils.getRewardCoinTimes());

        // claimed 21 s ago: cooled down, a second claim
        SettingsStore.getInstance().saveLong("byte_btn_cool_time", System.currentTimeMillis() - 21000);
        click(coin.imgCoinBtn);
        waitFor(() -> CoinTaskUtils.getRewardCoinTimes() == 2);

        // cooled down, but today's claims are used up
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid22()));
        // The claim time is set 21 s back first, so the refusal that follows comes from the daily
        // cap and not from the cooldown.
        SettingsStore.getInstance().saveLong("byte_btn_cool_time", System.currentTimeMillis() - 21000);
        // Setting the counter to the maximum uses up today's claims; the balance stays at 500 plus
        // the two rewards already paid.
        SettingsStore.getInstance().saveInt("reward_coin_task_times", CoinRules.getMaxRewardCoinTimes());
        click(coin.imgCoinBtn);
        assertEquals("今日奖励领取完毕，请明天再来！", ShadowToast.getTextOfLatestToast());
        assertEquals(500 + 2 * CoinRules.getRewardCoins(), StandIns.coinServer().account(user.userId).coins);
    }

    @Test
    public void withdrawOpensTheWithdrawScreenOnlyOnceTodaysCoinsReachTheMinimum() {
        MainActivity[] host = new MainActivity[1];
        FlowCoinFragment coin = open(host);
        // Clears activities started while opening, so the next started activity is the one this
        // tap causes.
        shadowOf(host[0]).clearNextStartedActivities();
        click(coin.linearWithDraw);
        Intent next = shadowOf(host[0]).getNextStartedActivity();
        // With no coins earned today the row opens ScratchCardActivity rather than the withdraw
        // screen.
        assertEquals(ScratchCardActivity.class.getName(), next.getComponent().getClassName());

        CoinProgress.addTodayCoin(3000);
        // After 3000 coins today the looper runs for a second so the fragment can take in the new
        // total before the tap.
        idleFor(1000);
        click(coin.linearWithDraw);
        next = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        // Opening the withdraw screen leaves the 500-coin balance unchanged.
        assertEquals(500, CoinManager.getCoins());
    }
}
