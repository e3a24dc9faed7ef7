/*
 * Checks that the attribution answer requested at application start is stored as "Non-organic" and
 * that AppUtils then reports the user as non-organic.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsavio.security.clean.SecurityApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttributionFetcherTest {

    @Test
    public void appStartStoresTheAttributionServiceAnswer() throws Exception {
        // The app asked at start (SecurityApp.onCreate); the stand-in service answers "1".
        AttributionFetcher fetcher = AttributionFetcher.getInstance(SecurityApp.getContext());
        // Polls for up to 10 s of wall time, idling the main looper to deliver the reply and
        // sleeping 5 ms so the request thread runs. If time runs out, the status is still null and
        // the assertion below fails.
        long end = System.currentTimeMillis() + 10_000;
        while (fetcher.getStoredStatus() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals("Non-organic", fetcher.getStoredStatus());
        assertTrue(AppUtils.isNonOrganicUser());
    }
}
