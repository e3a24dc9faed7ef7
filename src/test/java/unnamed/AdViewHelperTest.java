/*
 * Tests AdViewHelper placing a native feed ad into a FrameLayout, reusing a preloaded ad, and
 * handling a unit that cannot fill. setUp resets the loader, registers a tracker that collects the
 * network ids of loaded ads, and sets a hidden container as the content view. The recorder's
 * callbacks and the tracker's list belong to each test instance, so the counts asserted cover only
 * that test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewHelperTest {
    /**
     * One entry per SDK load, used to tell a fresh load from reuse of a preloaded ad.
     */
    private final List<Integer> loadedNetworks = new ArrayList<>();
    private final SimpleTrackerListener tracker = new SimpleTrackerListener() {
        @Override
        public void onAdLoaded(TrackerInfo info) {
            loadedNetworks.add(info.getNetworkId());
        }
    };
    private Activity activity;
    private FrameLayout container;
    private final List<String> callbacks = new ArrayList<>();

    @Before
    public void setUp() {
        TorneRelAdLoader.reset();
        TorneRelAdsTracker.getInstance().registerListener(tracker);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The container starts GONE, so VISIBLE after a load shows the helper revealed it, and
        // GONE after a failure shows it was left alone.
        container.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        TorneRelAdsTracker.getInstance().unRegisterListener(tracker);
    }

    private AdViewHelper.AdCallback recorder() {
        return new AdViewHelper.AdCallback() {
            @Override
            public void onLoaded() {
                callbacks.add("loaded");
            }

            @Override
            public void onShown() {
                callbacks.add("shown");
            }

            @Override
            public void onFailed() {
                callbacks.add("failed");
            }
        };
    }

    @Test
    public void aFeedAdFromTheJdAdapterAppearsInTheContainer() {
        AdViewHelper.loadFeedAd(activity, null, container, Constants2.UuidConstants.getUuid19(), 5, recorder());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        TextView title = container.findViewById(R.id.native_title);
        // The inflated native layout's title view must read "Ad".
        assertEquals("Ad", title.getText().toString());
        assertEquals(1, loadedNetworks.size());
        // Exactly one load, and it came from the JD adapter's network.
        assertEquals(Network.JAD.getNetworkId(), (int) loadedNetworks.get(0));
        assertTrue(callbacks.contains("loaded"));
        assertTrue(callbacks.contains("shown"));
        // the ad was taken for this container
        assertFalse(TorneRelAdLoader.isFeedListReady(Constants2.UuidConstants.getUuid19()));
    }

    @Test
    public void aPreloadedFeedAdShowsAtOnceWithoutASecondLoad() {
        String placement = Constants2.UuidConstants.getUuid19();
        // The preload takes no container and a null callback. Idling lets it finish, so the feed
        // list is ready before the real call.
        AdViewHelper.loadFeedAdWithoutView(activity, null, placement, 5, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorneRelAdLoader.isFeedListReady(placement));

        // No idle follows this call: the child view, the single tracker load and the lone "shown"
        // callback are all present at once. So the preloaded ad is used synchronously, with no
        // "loaded" callback and no second load.
        AdViewHelper.loadFeedAd(activity, null, container, placement, 5, recorder());

        assertEquals(1, container.getChildCount());
        assertEquals(1, loadedNetworks.size());
        assertEquals(1, callbacks.size());
        assertEquals("shown", callbacks.get(0));
    }

    @Test
    public void aUnitWithoutLineItemsLeavesTheContainerAndReportsFailure() {
        AdViewHelper.loadFeedAd(activity, null, container, Constants2.UuidConstants.getUuid27(), 4, recorder());
        shadowOf(Looper.getMainLooper()).idle();

        // The container stays hidden and empty, and "failed" is reported exactly once.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertEquals(1, callbacks.size());
        assertEquals("failed", callbacks.get(0));
    }
}
