package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torsavio.security.clean.ui.autoboost.ui.ABC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What opens the auto-boost popup: the phone unlocked while an auto boost is due. */
@RunWith(RobolectricTestRunner.class)
public class AutoBoostManagerTest {
    private Application app;
    private final SettingsStore settings = SettingsStore.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // installed long ago (the default config waits 30 min after the first launch)
        settings.saveLong("first_launch", 1L);
    }

    private Intent unlock() {
        AutoBoostManager.getInstance(app).onUserPresent(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void unlockOpensThePopupWhenAnAutoBoostIsDue() {
        Intent popup = unlock();
        assertEquals(ABC.class.getName(), popup.getComponent().getClassName());
    }

    @Test
    public void theDailyCapTheIntervalAndTheSettingHoldThePopupBack() {
        // 20 auto boosts today (the default cap)
        settings.setCurrentAutoBoostCount(20);
        assertNull(unlock());
        // a new day, but the last auto boost was just now (the default interval is 15 min)
        settings.setCurrentAutoBoostCount(0);
        settings.markLastAutoBoostTime();
        assertNull(unlock());
        // long enough ago, but the user turned auto boost off
        settings.saveLong("last_auto_boost_time", 1L);
        settings.saveBoolean("enable_auto_boost", false);
        assertNull(unlock());
        settings.saveBoolean("enable_auto_boost", true);
        assertEquals(ABC.class.getName(), unlock().getComponent().getClassName());
    }
}
