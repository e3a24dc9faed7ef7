/*
 * Drives the popup screen that package and WiFi broadcasts queue, checking each popup's title and
 * where its buttons lead. Every test first makes a broadcast produce a popup Intent, takes it with
 * nextPopup, and opens it through open. It then reads the newest dialog from ShadowDialog, clicks
 * a button, and checks the started activity, the lock state or the toast. Because setUp registers
 * the package receiver before each test, the ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REMOVED
 * broadcasts below have somewhere to go.
 */
package com.torsavio.security.clean.ui.appsListener.ui;

import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.enableWifiPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.installApp;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.nextPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.openUninstallPopup;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.registerPackageReceiver;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.sendPackageBroadcast;
import static com.torsavio.security.clean.ui.appsListener.PopupTestSupport.sendWifiState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
import com.torsavio.optads.news.OutSceneRedPacketDialogActivity;
import com.torsavio.security.clean.ui.applock.gui.LockSetPasswordAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommLockInfoManager;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogActivityTest {

    @Before
    public void setUp() {
        registerPackageReceiver();
    }

    /**
     * Runs the whole create-to-visible lifecycle with the popup Intent, then drains the main
     * looper so work the screen posted, such as showing its dialog, has run before the caller
     * inspects it.
     */
    private static CommonDialogActivity open(Intent popup) {
        CommonDialogActivity activity = Robolectric.buildActivity(CommonDialogActivity.class, popup).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the popup_title TextView of the given dialog, so it relies on the dialog's layout
     * having that id.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.popup_title)).getText().toString();
    }

    @Test
    public void anInstalledAppIsOfferedTheAppLock() {
        // Sets "is_lock" explicitly, where the next test leaves it as it was; the click here then
        // locks the app and ends with a toast and no further screen.
        SettingsStore.getInstance().saveBoolean("is_lock", false);
        installApp("com.example.chat", "Chat");
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", false);

        CommonDialogActivity activity = open(nextPopup());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Chat 安装成功", title(dialog));
        // The action button is the one that takes the offer; the looper is idled afterwards so the
        // toast and the finish happen before the asserts.
        dialog.findViewById(R.id.popup_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CommLockInfoManager.getInstance().isLocked("com.example.chat"));
        assertEquals("已为 Chat 加锁", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // taking the offer is no close: no red packet
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Apart from the "is_lock" setting above, this test makes the same offer, and the same click
     * still locks the app but starts LockSetPasswordAct.
     */
    @Test
    public void withoutAPatternLockingOpensThePatternSetup() {
        installApp("com.example.chat", "Chat");
        sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.chat", false);

        CommonDialogActivity activity = open(nextPopup());
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_action).performClick();

        assertTrue(CommLockInfoManager.getInstance().isLocked("com.example.chat"));
        assertEquals(LockSetPasswordAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRemovedAppIsOfferedJunkCleanForItsLeftovers() {
        // Arms the uninstall popup, and the broadcast is sent after it; the title is built from
        // the package name because the app is gone.
        openUninstallPopup(20);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.chat", false);

        CommonDialogActivity activity = open(nextPopup());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("com.example.chat 已卸载", title(dialog));
        dialog.findViewById(R.id.popup_action).performClick();

        // The click starts the junk-clean screen with entry_point "uninstall_dialog" and finishes
        // the popup.
        Intent junkClean = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torsavio.security.clean.ui.junkclean.JunkCleanActivity", junkClean.getComponent().getClassName());
        assertEquals("uninstall_dialog", junkClean.getStringExtra("entry_point"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wifiConnectAndDisconnectShowTheWifiPopupWhoseCloseOpensTheRedPacket() {
        // Both WiFi states are broadcast and both popup Intents are taken before either is opened,
        // so the two popups are queued independently of each other.
        enableWifiPopup(5);
        sendWifiState(NetworkInfo.State.CONNECTED);
        Intent connected = nextPopup();
        sendWifiState(NetworkInfo.State.DISCONNECTED);
        Intent disconnected = nextPopup();

        CommonDialogActivity activity = open(connected);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("WiFi已连接", title(dialog));
        // Unlike the action button in the earlier tests, the close button dismisses the dialog and
        // starts the red-packet screen before finishing.
        dialog.findViewById(R.id.popup_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(OutSceneRedPacketDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The second Intent opens a fresh popup screen whose title reflects the disconnected
        // state.
        open(disconnected);
        assertEquals("WiFi已断开", title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void resumingAgainKeepsTheOnePopup() {
        openUninstallPopup(20);
        sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.chat", false);
        // Kept as a controller rather than going through open, so the test can drive pause and
        // resume on the same instance afterwards.
        ActivityController<CommonDialogActivity> controller = Robolectric.buildActivity(CommonDialogActivity.class, nextPopup()).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // e.g. the user goes home and comes back
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one fragment after the pause and resume means resuming did not add a second
        // popup on top of the first, and the dialog is still shown.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
