/*
 * Hosts BoostScanningFragment and BoostFragment in a plain FragmentActivity, with running apps set
 * up through RunningApps and process memory supplied by ProcessMemoryShadow. It checks the listed
 * apps, which packages get stopped, and the result intent each page starts for a result. The pages
 * talk to their host through EventBus: an Events subscriber registered per test records
 * BoostStartEvent and CoolingDownEvent colours. The test itself swaps in the boost page, as a real
 * host would on BoostStartEvent. idleFor advances time so the pages' timed steps run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.data.stream.save.support.tool.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The scanning page and the boost page, hosted the way the boost and cooler screens host them
 * (in their content, the boost page swapped in on BoostStartEvent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessMemoryShadow.class)
public class BoostScanningFragmentTest {

    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(BoostStartEvent event) {
            received.add(event);
        }

        @Subscribe
        public void onEvent(CoolingDownEvent event) {
            // The colour is recorded rather than the event, so the cooler test can compare it with
            // a colour resource.
            received.add(event.color);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /**
     * commitNow, not commit, so the fragment's view exists by the time this method returns.
     */
    private static FragmentActivity host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return activity;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void boostScanListsTheAppsToStopThenTheBoostPageStopsThemAndOpensTheResult() throws Exception {
        // Memory is given in KB: 200 * 1024 shows as 200.0MB. The system app is expected to be
        // left out, so the total is 200 + 100 = 300.0MB.
        new RunningApps()
                .app("com.example.boostpage.game", "Game", 4001, 200 * 1024)
                .app("com.example.boostpage.chat", "Chat", 4002, 100 * 1024)
                .systemApp("com.example.boostpage.phone", "Phone", 4003, 80 * 1024)
                .start();
        FragmentActivity activity = RunningApps.openAndScan(() -> host(BoostScanningFragment.newInstance(false)), Duration.ZERO);
        idle(100);

        // The title counts 2 apps, which confirms the system app is excluded.
        assertEquals("2 个应用正在运行", text(activity, R.id.scan_title));
        assertEquals("300.0MB", text(activity, R.id.scan_size));
        RecyclerView list = activity.findViewById(R.id.running_app_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Game", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("200.0MB", ((TextView) list.getChildAt(0).findViewById(R.id.app_size)).getText().toString());
        assertEquals("Chat", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
        // The scan only lists apps; stopping them is left to the boost page.
        assertTrue(RunningApps.stopped().isEmpty());

        // the scan is over: the page reports it and the boost screen swaps in the boost page
        idle(1000);
        // After 1000 ms exactly one event has arrived, and it is the BoostStartEvent.
        assertEquals(1, events.received.size());
        assertTrue(events.received.get(0) instanceof BoostStartEvent);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, BoostFragment.newInstance(false, false)).commitNow();
        // 2100 ms lets the boost page stop the apps and start the result page.
        idle(2100);

        // Apps are stopped in list order, game then chat, and the system app never.
        assertEquals(Arrays.asList("com.example.boostpage.game", "com.example.boostpage.chat"), RunningApps.stopped());
        assertTrue(SettingsStore.getInstance().isRecentlyBoosted());
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, result.requestCode);
        assertEquals("com.torsavio.security.clean.ui.cleanresult.CleanResultActivity", result.intent.getComponent().getClassName());
        assertEquals(1, result.intent.getIntExtra("extra_clean_mode", 0));
        // The result text carries the same 300.0MB the scan showed; request code 5 and mode 1 are
        // the values asserted.
        assertEquals("已释放 300.0MB 内存", result.intent.getStringExtra("extra_junk_clean_info"));
    }

    @Test
    public void coolerScanStopsTheAppsWhileTheScreenCoolsThenOpensTheResult() throws Exception {
        new RunningApps().app("com.example.coolpage.video", "Video", 5001, 150 * 1024).start();
        // The no-argument instance is the cooler variant: it shows the cooling title and stops the
        // app during the scan itself, unlike the boost variant.
        FragmentActivity activity = RunningApps.openAndScan(() -> host(BoostScanningFragment.newInstance()), Duration.ZERO);
        assertEquals("正在降温…", text(activity, R.id.scan_title));
        assertEquals(Collections.singletonList("com.example.coolpage.video"), RunningApps.stopped());
        idle(3100);

        // the colour the screen takes goes from hot red to blue
        assertFalse(events.received.isEmpty());
        // The last colour received must be the blue resource; earlier entries are the colours
        // before it.
        assertEquals(activity.getResources().getColor(R.color.bg_color_blue), events.received.get(events.received.size() - 1));
        assertFalse(SettingsStore.getInstance().isCoolerDue());
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, result.requestCode);
        assertEquals(2, result.intent.getIntExtra("extra_clean_mode", 0));
        assertEquals("已降温", result.intent.getStringExtra("extra_junk_clean_info"));
    }

    @Test
    public void boostPageWithoutAScanPageScansItselfAndWithNothingToStopStillRecordsTheBoost() throws Exception {
        // With no running apps, the boost page hosted alone has to scan for itself and finds
        // nothing to stop.
        new RunningApps().start();
        FragmentActivity activity = RunningApps.openAndScan(() -> host(BoostFragment.newInstance(true, true)), Duration.ZERO);
        idle(2100);

        assertTrue(RunningApps.stopped().isEmpty());
        assertTrue(SettingsStore.getInstance().isRecentlyBoosted());
        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, result.intent.getIntExtra("extra_clean_mode", 0));
        assertEquals("已加速", result.intent.getStringExtra("extra_junk_clean_info"));
        // The auto-boost extra is true for this instance created with both flags true.
        assertTrue(result.intent.getBooleanExtra("is_boost_auto", false));
    }
}
