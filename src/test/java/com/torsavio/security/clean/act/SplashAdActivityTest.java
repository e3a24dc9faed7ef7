/*
 * Follows SplashAdActivity.launch from a plain host activity into the splash screen. It checks
 * that the splash ad is placed in its container and reported as shown once, by Network.JAD, and
 * that the splash then finishes and starts the class passed to launch. A tracker listener records
 * the network id of each shown ad. It is registered after the loader reset and unregistered in
 * tearDown, so it collects only during this test.
 */
package com.torsavio.security.clean.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.tracker.SimpleTrackerListener;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    /**
     * Filled by onAdShown; JUnit builds a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<Integer> shownNetworks = new ArrayList<>();
    private final SimpleTrackerListener tracker = new SimpleTrackerListener() {
        @Override
        public void onAdShown(TrackerInfo info) {
            shownNetworks.add(info.getNetworkId());
        }
    };

    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
        TorneRelAdsTracker.getInstance().registerListener(tracker);
    }

    @After
    public void tearDown() {
        TorneRelAdsTracker.getInstance().unRegisterListener(tracker);
    }

    @Test
    public void showsTheSplashThenOpensTheNextActivity() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdActivity.launch(from, ExitingActivity.class);
        // launch only queues an intent, which Robolectric does not run, so the splash is built
        // from that captured intent.
        Intent splashIntent = shadowOf(from).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, splashIntent).setup().get();
        // Runs the posted load and show, so the ad view, the tracker callback and the finish all
        // happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = splash.splashAdContainer;
        TextView ad = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        assertEquals(1, shownNetworks.size());
        assertEquals(Network.JAD.getNetworkId(), (int) shownNetworks.get(0));
        assertTrue(splash.isFinishing());
        // The follow-up intent is taken from the splash's own started activities, not from the
        // host's.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExitingActivity.class.getName(), next.getComponent().getClassName());
    }
}
