// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): listeners that ignore every
// event, for adapters the core has not wired yet.
package com.tornerel.ads.core.internal;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.listener.FeedAdListener;

/**
 * Two shared listeners whose every callback does nothing, for wherever a non-null listener is
 * needed.
 */
public final class Listeners {
    private Listeners() {
    }

    public static final AdListener NONE = new AdListener() {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(AdError adError) {
        }

        public void onAdShown() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }
    };

    public static final FeedAdListener NONE_FEED = new FeedAdListener() {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(AdError adError) {
        }

        public void onAdShown(Feed feed) {
        }

        public void onAdClicked(Feed feed) {
        }

        public void onAdClosed(Feed feed) {
        }
    };
}
