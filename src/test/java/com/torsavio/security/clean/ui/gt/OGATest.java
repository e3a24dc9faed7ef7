/*
 * Robolectric test of the GT ad screen. The ad loader is reset, and a tracker listener records the
 * network of every ad shown, so the test can see which network served. With a prior show count of
 * 2, building the screen loads and shows the splash ad in its container. The show count then
 * becomes 3 and the last show time is stored. The splash here is dismissed right after it shows,
 * so the screen finishes without waiting for its timeout.
 */
package com.torsavio.security.clean.ui.gt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.stream.save.support.tool.R;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class OGATest {
    private final List<Integer> shownNetworks = new ArrayList<>();
    /**
     * Adds the network id of each shown ad to shownNetworks, in the order the ads are shown.
     */
    private final SimpleTrackerListener tracker = new SimpleTrackerListener() {
        @Override
        public void onAdShown(TrackerInfo info) {
            shownNetworks.add(info.getNetworkId());
        }
    };

    @Before
    public void setUp() {
        // Clears any loader state left from earlier tests, so this screen makes its own load.
        TorneRelAdLoader.reset();
        TorneRelAdsTracker.getInstance().registerListener(tracker);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the singleton tracker from calling into a test that has ended.
        TorneRelAdsTracker.getInstance().unRegisterListener(tracker);
    }

    @Test
    public void showsTheGroMoreSplashCountsTheShowAndClosesWhenDismissed() {
        SettingsStore.getInstance().setCurrentGtShowCount(2);
        ActivityController<OGA> controller = Robolectric.buildActivity(OGA.class).setup();
        OGA oga = controller.get();
        // Idling lets the posted ad load and show run to the end.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = oga.findViewById(R.id.ad_container);
        // The ad view is the first child of the first child of ad_container.
        TextView ad = (TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        // There must be exactly one show, and it must come from the MOBRAIN network.
        assertEquals(Collections.singletonList(Network.MOBRAIN.getNetworkId()), shownNetworks);
        // The screen adds one to the stored show count, so 2 becomes 3.
        assertEquals(3, SettingsStore.getInstance().getCurrentGtShowCount());
        assertTrue(SettingsStore.getInstance().getLastGtShowTime() > 0);
        // the splash was dismissed: OGA closed before its timeout
        assertTrue(oga.isFinishing());
    }
}
