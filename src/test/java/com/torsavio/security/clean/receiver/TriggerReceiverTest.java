/*
 * Robolectric test that registers the auto-boost manager as a TriggerReceiver listener and
 * delivers a user-present unlock to a fresh receiver. It then checks that the stored auto-boost
 * count drops from 20 to 0 and that the ABC popup activity is started on the application.
 */
package com.torsavio.security.clean.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torsavio.security.clean.ui.autoboost.ui.ABC;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AutoBoostManager;
import unnamed.SettingsStore;

/** The unlock that TriggerReceiver passes on opens the auto-boost popup. */
@RunWith(RobolectricTestRunner.class)
public class TriggerReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // TriggerReceiver.listeners is static, so without this removal the manager added in the
        // test would stay registered for later tests in the same process.
        TriggerReceiver.listeners.remove(AutoBoostManager.getInstance(app));
    }

    @Test
    public void aNewDaysUnlockResetsTheAutoBoostCountAndOpensThePopup() {
        SettingsStore settings = SettingsStore.getInstance();
        settings.saveLong("first_launch", 1L);
        // yesterday's auto boosts reached the daily cap
        settings.setCurrentAutoBoostCount(20);
        // as StayService registers it with its TriggerReceiver
        TriggerReceiver.addListener(AutoBoostManager.getInstance(app));

        // A new receiver instance still reaches the manager, because the listener list it notifies
        // is the static one filled above.
        new TriggerReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));

        assertEquals(0, settings.getCurrentAutoBoostCount());
        assertEquals(ABC.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
