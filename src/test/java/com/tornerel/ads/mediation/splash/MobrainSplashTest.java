/*
 * Checks that a splash ad built on the application context, not an activity, fails to load with an
 * invalid request error and fires no loaded or shown callback. The listener only records into two
 * lists, and idling the main looper lets posted callbacks run before the assertions read them.
 */
package com.tornerel.ads.mediation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tornerel.ads.core.api.TorneRelAdLoader;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.torsavio.security.clean.SecurityApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobrainSplashTest {

    @Test
    public void aSplashForTheApplicationContextFailsWithInvalidRequest() {
        TorneRelAdLoader.reset();
        final List<AdError> errors = new ArrayList<>();
        final List<String> events = new ArrayList<>();
        // the out-of-app splash unit is served by MobrainSplash
        SplashAd splashAd = new SplashAd(SecurityApp.getContext());
        splashAd.setAdUnitId("YOUR_AD_UNIT_ID");
        splashAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                events.add("loaded");
            }

            public void onAdFailedToLoad(AdError adError) {
                errors.add(adError);
            }

            public void onAdShown() {
                events.add("shown");
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }
        });
        splashAd.loadAd();
        // Without idling, callbacks posted to the main looper would not have run yet and both
        // lists would still be empty, so the error checks would fail.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.isEmpty());
        // Exactly one failure: a second report would also fail here.
        assertEquals(1, errors.size());
        assertEquals(AdError.CODE_INVALID_REQUEST, errors.get(0).getCode());
        assertTrue(errors.get(0).getMessage().contains("Context is not Activity"));
    }
}
