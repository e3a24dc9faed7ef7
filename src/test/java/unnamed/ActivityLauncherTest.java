/*
 * Tests how ActivityLauncher loads and shows full-screen ads and the order of events callers hear.
 * The tracker's onRewarded and every AdCloseCallback recorder append to one shared list, so
 * assertions check how SDK tracker events and caller callbacks interleave. setUp resets the ad
 * loader and builds a fresh Activity. Ads load and show on the main looper, so each step idles it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.model.AdType;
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
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {
    /**
     * Order matters, because tests compare the whole list against an expected sequence.
     */
    private final List<String> events = new ArrayList<>();
    private final SimpleTrackerListener tracker = new SimpleTrackerListener() {
        @Override
        public void onRewarded(TrackerInfo info) {
            // The entry text is built from network id and ad type and matched against
            // Network.MOBRAIN and AdType.RewardedVideo in the first test.
            events.add("rewarded " + info.getNetworkId() + " " + info.getAdType());
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
        TorneRelAdsTracker.getInstance().registerListener(tracker);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TorneRelAdsTracker.getInstance().unRegisterListener(tracker);
    }

    /**
     * Each call returns a new recorder, but all of them write into the same events list.
     */
    private ActivityLauncher.AdCloseCallback recorder() {
        return new ActivityLauncher.AdCloseCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailure() {
                events.add("failure");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void aRewardedVideoRewardsBeforeItClosesAndTheCallerHearsTheClose() {
        String withdrawVideo = Constants2.UuidConstants.getUuid9();
        ActivityLauncher.loadAd(activity, withdrawVideo, recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ActivityLauncher.isAdReady(withdrawVideo));

        assertTrue(ActivityLauncher.showAd(activity, withdrawVideo, recorder()));
        // While the video is showing, AdGateChecker blocks the activity; once idling has closed
        // it, the block is lifted.
        assertTrue(AdGateChecker.isBlocked(activity));
        shadowOf(Looper.getMainLooper()).idle();

        String rewarded = "rewarded " + Network.MOBRAIN.getNetworkId() + " " + AdType.RewardedVideo.getType();
        // The reward entry must come after "shown" and before "closed".
        assertEquals(Arrays.asList("loaded", "shown", rewarded, "closed"), events);
        assertFalse(AdGateChecker.isBlocked(activity));
        // a shown video is used up
        assertFalse(ActivityLauncher.isAdReady(withdrawVideo));
        assertFalse(ActivityLauncher.showAd(activity, withdrawVideo, recorder()));
    }

    @Test
    public void aUnitWithoutLineItemsReachesTheFailurePath() {
        String unitWithoutLineItems = Constants2.UuidConstants.getUuid1();
        ActivityLauncher.loadAd(activity, unitWithoutLineItems, recorder());
        shadowOf(Looper.getMainLooper()).idle();

        // Only "failure" is heard, with no "loaded" before it, and the unit has nothing to show
        // afterwards.
        assertEquals(Arrays.asList("failure"), events);
        assertFalse(ActivityLauncher.showAd(activity, unitWithoutLineItems, recorder()));
    }

    @Test
    public void anEmptyPlacementOrAContextWithoutActivityFailsAtOnce() {
        ActivityLauncher.loadAd(activity, Constants2.UuidConstants.getUuid7(), recorder());
        // The application context is paired with the same unit that loads in the first test, so
        // this failure comes from the context. Neither call idles the looper, so both failures are
        // reported synchronously.
        ActivityLauncher.loadAd(activity.getApplicationContext(), Constants2.UuidConstants.getUuid9(), recorder());
        assertEquals(Arrays.asList("failure", "failure"), events);
    }
}
