/*
 * Robolectric tests of the popups started from package and Wi-Fi broadcasts. PopupTestSupport
 * registers PackageReceiver, sends the broadcasts, sets the remote configs and picks the popup
 * screen out of the activities started. The tests check which events open a popup and which extras
 * it carries. They also check that local switches, remote switches and show limits stop it, and
 * that a popup screen of the app already in front blocks all of them.
 */
package com.torsavio.security.clean.ui.appsListener;

import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.enableWifiPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.installApp;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.nextPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.openUninstallPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.registerPackageReceiver;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.sendPackageBroadcast;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.sendWifiState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.NetworkInfo;

import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class AppsListenerTest {

    @Before
    public void setUp() {
        // The receiver is registered in code before each test, because the broadcasts below need
        // it registered with the package data scheme.
        registerPackageReceiver();
    }

    @Test
    public void updatesThisAppAndASwitchedOffInstallPopupOpenNothing() {
        // Chat is installed so the package manager can resolve it for the broadcasts below.
        installApp("com.example.chat", "Chat");
        // Broadcasts with replacing set are updates, and the added broadcast for this app's own
        // package is a self-install; none of the three may open a popup.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", true);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.chat", true);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, RuntimeEnvironment.getApplication().getPackageName(), false);
        assertNull(nextPopup());

        // With the install switch off, even a fresh install opens nothing.
        SettingsStore.getInstance().saveBoolean("install_applock_enable", false);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", false);
        assertNull(nextPopup());
    }

    @Test
    public void theUninstallPopupNeedsItsRemoteSwitchAndStopsAtItsMostShows() {
        // Without the remote uninstall config, a removal opens nothing.
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.chat", false);
        assertNull(nextPopup());

        // A limit of one show: the first removal opens the popup with its type and app name, and
        // the second opens nothing.
        openUninstallPopup(1);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.chat", false);
        Intent popup = nextPopup();
        assertEquals("dialog_type_uninstall", popup.getStringExtra("extra_dialog_type"));
        assertEquals("com.example.chat", popup.getStringExtra("extra_app_name"));
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.album", false);
        assertNull(nextPopup());

        // The local switch turned off blocks the popup even with the remote limit raised to 20.
        SettingsStore.getInstance().saveBoolean("uninstall_clean_enable", false);
        openUninstallPopup(20);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.album", false);
        assertNull(nextPopup());
    }

    @Test
    public void noPopupWhileAScreenOfTheAppIsInFront() {
        openUninstallPopup(20);
        enableWifiPopup(5);
        // The app's popup screen is set up and left in front, and while it stays there none of the
        // three events opens another.
        Robolectric.buildActivity(OutSceneRedPacketDialogActivity.class).setup();

        installApp("com.example.chat", "Chat");
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", false);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.album", false);
        sendWifiState(NetworkInfo.State.CONNECTED);
        assertNull(nextPopup());
    }

    @Test
    public void onlyAWifiChangeCountsUpToThePolicysMostShows() {
        // At most two Wi-Fi popups, with no gaps required between them.
        enableWifiPopup(2);
        // A first DISCONNECTED state opens nothing.
        sendWifiState(NetworkInfo.State.DISCONNECTED);
        assertNull(nextPopup());

        sendWifiState(NetworkInfo.State.CONNECTED);
        assertNotNull(nextPopup());
        // A repeated CONNECTED state is not a change, so it opens nothing.
        sendWifiState(NetworkInfo.State.CONNECTED);
        assertNull(nextPopup());

        sendWifiState(NetworkInfo.State.DISCONNECTED);
        assertEquals("dialog_type_wifi_disconnect", nextPopup().getStringExtra("extra_dialog_type"));
        sendWifiState(NetworkInfo.State.CONNECTED);
        // The third change is blocked, because the stored count has reached the limit of 2.
        assertNull(nextPopup());
        assertEquals(2, SettingsStore.getInstance().getInt("wifi_connect_times_scene", 0));
    }
}
