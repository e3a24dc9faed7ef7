/*
 * Tests the profile tab of MainActivity in coin mode: the account id, nickname, coin count and
 * cash figure, the agreement and privacy pages, the withdraw options and the notification switch.
 * setUp only resets the ad loader and turns coin mode on, so each test logs in or not as it needs;
 * tearDown calls MainTests.closeAll after every test.
 */
package com.torsavio.security.clean.earnmoney.flow;

import static com.torsavio.security.clean.earnmoney.EarnTests.idleFor;
import static com.torsavio.security.clean.earnmoney.EarnTests.login;
import static com.torsavio.security.clean.earnmoney.EarnTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.act.WithdrawActivity;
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

import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The profile (the 我的 tab): id, nickname, coins and cash, the notification switch, the pages. */
@RunWith(RobolectricTestRunner.class)
public class FlowMeFragmentTest {

    /** A user's tap; ButterKnife's click guard takes the next tap only once the looper has run. */
    private static void click(View view) {
        // The same tap helper as in the coin home test: a click, then the main looper is run so
        // the click's work is done before asserting.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
        // Coin mode must be on before MainActivity opens so tab 4 is a FlowMeFragment.
        MainTests.setCoinMode(true);
    }

    @After
    public void tearDown() {
        MainTests.closeAll();
    }

    @Test
    public void showsTheAccountAndOpensThePagesAndTheWithdrawScreen() {
        // Logging in with 12345 coins gives both the coin text and the cash figure derived from
        // it.
        UserInfo user = login(12345);
        MainActivity main = MainTests.open();
        // Index 4 of the bottom bar is the profile tab; the one-second idle lets it load the
        // account.
        click(main.bottomNavigationBar.itemViews[4]);
        idleFor(1000);
        FlowMeFragment me = (FlowMeFragment) main.tabs.get(4).fragment;
        assertEquals("ID：" + user.userId, me.tvMineId.getText().toString());
        assertEquals(user.nickname, me.tvMineName.getText().toString());
        assertEquals("12345", me.mineCurrentCoinTv.getText().toString());
        assertEquals("1.23", me.mineCurrentCashTv.getText().toString());
        // In coin mode the cash block shows and the save-bytes row is hidden.
        assertEquals(View.VISIBLE, me.clCashRoot.getVisibility());
        assertEquals(View.GONE, me.linearSaveBytes.getVisibility());

        // Clears the activities started while opening, so each check below reads the one its tap
        // started.
        shadowOf(main).clearNextStartedActivities();
        click(me.linearYonghu);
        idleFor(100);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), agreement.getComponent().getClassName());
        // The privacy row opens the same web activity as the agreement row; the pages they load
        // are not compared.
        click(me.linearYinsi);
        idleFor(100);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());

        click(me.withdraw30Ll);
        idleFor(100);
        // Choosing the 30 option selects it, deselects the 25 option and opens the withdraw
        // screen.
        assertTrue(me.withdraw30Ll.isSelected());
        assertFalse(me.withdraw25Ll.isSelected());
        assertEquals(WithdrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationSwitchKeepsTheSetting() {
        // No login here; the switch reads only the stored setting.
        MainActivity main = MainTests.open();
        FlowMeFragment me = (FlowMeFragment) main.tabs.get(4).fragment;
        // With no stored choice the notification switch starts on.
        assertTrue(me.aSwitch.isChecked());
        // Each tap flips the switch and writes the new state to SettingsStore at once.
        click(me.aSwitch);
        assertFalse(SettingsStore.getInstance().isNotificationEnabled());
        click(me.aSwitch);
        assertTrue(SettingsStore.getInstance().isNotificationEnabled());
    }
}
