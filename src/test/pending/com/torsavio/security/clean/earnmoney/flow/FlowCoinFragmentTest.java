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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.preference.PreferenceManager;

import com.torsavio.security.clean.StandIns;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.earnmoney.act.ScratchCardActivity;
import com.torsavio.security.clean.earnmoney.dialog.GlobalAwardCoinDialog;
import com.torsavio.security.clean.ui.main.MainActivity;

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
import unnamed.AttributionFetcher;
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

    private final Application app = RuntimeEnvironment.getApplication();
    private UserInfo user;

    @Before
    public void setUp() {
        waitFor(() -> AttributionFetcher.getInstance(app).getStoredStatus() != null);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_ht_status", "Non-organic").commit();
        user = login(500);
    }

    private FlowCoinFragment open(MainActivity[] host) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        host[0] = main;
        idleFor(1500);
        return (FlowCoinFragment) main.tabs.get(0).fragment;
    }

    @Test
    public void showsTheBalanceTheNetworkAndTodaysWithdrawProgress() {
        CoinProgress.addTodayCoin(1200);
        FlowCoinFragment coin = open(new MainActivity[1]);
        assertEquals("500", coin.tvCoinNum.getText().toString());
        assertEquals("已赚1200金币", coin.tvTodayCoin.getText().toString());
        assertEquals(3000, coin.todayCoinProgressBar.getMax());
        assertEquals(1200, coin.todayCoinProgressBar.getProgress());

        // on Wi-Fi the network's name shows
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        coin.updateNetworkText();
        assertEquals("WIFI:HomeNet", coin.tvWifiName.getText().toString());
        assertEquals("WIFI使用中", coin.tvGetCoin.getText().toString());

        CoinProgress.addTodayCoin(1800);
        coin.updateDailyWithdrawnProgress();
        assertEquals("当日可直接提现", coin.tvTodayCoin.getText().toString());
    }

    @Test
    public void collectingCoinsClaimsOnlyOutsideTheCooldownAndBelowTheDailyCap() {
        MainActivity[] host = new MainActivity[1];
        FlowCoinFragment coin = open(host);
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid22()));

        coin.imgCoinBtn.performClick();
        waitFor(() -> CoinTaskUtils.getRewardCoinTimes() == 1);
        assertEquals(500 + CoinRules.getRewardCoins(), StandIns.coinServer().account(user.userId).coins);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalAwardCoinDialog);

        // 5 s later: still cooling down
        idleFor(5000);
        waitFor(() -> ActivityLauncher.isAdReady(Constants2.UuidConstants.getUuid22()));
        coin.imgCoinBtn.performClick();
        assertEquals("冷却时间未到，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CoinTaskUtils.getRewardCoinTimes());

        // cooled down, but today's claims are used up
        idleFor(20000);
        SettingsStore.getInstance().saveInt("reward_coin_task_times", CoinRules.getMaxRewardCoinTimes());
        coin.imgCoinBtn.performClick();
        assertEquals("今日奖励领取完毕，请明天再来！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawOpensTheWithdrawScreenOnlyOnceTodaysCoinsReachTheMinimum() {
        MainActivity[] host = new MainActivity[1];
        FlowCoinFragment coin = open(host);
        shadowOf(host[0]).clearNextStartedActivities();
        coin.linearWithDraw.performClick();
        Intent next = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(ScratchCardActivity.class.getName(), next.getComponent().getClassName());

        CoinProgress.addTodayCoin(3000);
        idleFor(1000);
        coin.linearWithDraw.performClick();
        next = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(500, CoinManager.getCoins());
    }
}
