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
import android.view.View;

import androidx.preference.PreferenceManager;

import com.torsavio.security.clean.act.CommonWebActivity;
import com.torsavio.security.clean.act.WithdrawActivity;
import com.torsavio.security.clean.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AttributionFetcher;
import unnamed.SettingsStore;
import unnamed.UserInfo;

/** The profile (the 我的 tab): id, nickname, coins and cash, the notification switch, the pages. */
@RunWith(RobolectricTestRunner.class)
public class FlowMeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        waitFor(() -> AttributionFetcher.getInstance(app).getStoredStatus() != null);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_ht_status", "Non-organic").commit();
    }

    @Test
    public void showsTheAccountAndOpensThePagesAndTheWithdrawScreen() {
        UserInfo user = login(12345);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationBar.itemViews[4].performClick();
        idleFor(1000);
        FlowMeFragment me = (FlowMeFragment) main.tabs.get(4).fragment;
        assertEquals("ID：" + user.userId, me.tvMineId.getText().toString());
        assertEquals(user.nickname, me.tvMineName.getText().toString());
        assertEquals("12345", me.mineCurrentCoinTv.getText().toString());
        assertEquals("1.23", me.mineCurrentCashTv.getText().toString());
        assertEquals(View.VISIBLE, me.clCashRoot.getVisibility());
        assertEquals(View.GONE, me.linearSaveBytes.getVisibility());

        shadowOf(main).clearNextStartedActivities();
        me.linearYonghu.performClick();
        idleFor(100);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), agreement.getComponent().getClassName());
        me.linearYinsi.performClick();
        idleFor(100);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());

        me.withdraw30Ll.performClick();
        idleFor(100);
        assertTrue(me.withdraw30Ll.isSelected());
        assertFalse(me.withdraw25Ll.isSelected());
        assertEquals(WithdrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationSwitchKeepsTheSetting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlowMeFragment me = (FlowMeFragment) main.tabs.get(4).fragment;
        assertTrue(me.aSwitch.isChecked());
        me.aSwitch.performClick();
        assertFalse(SettingsStore.getInstance().isNotificationEnabled());
        me.aSwitch.performClick();
        assertTrue(SettingsStore.getInstance().isNotificationEnabled());
    }
}
