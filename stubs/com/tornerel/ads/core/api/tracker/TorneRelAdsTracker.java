// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.tracker;

import java.util.ArrayList;
import java.util.List;

/** Holds the registered ad-event listeners; the interim stand-in shows no ads, so none is called. */
public class TorneRelAdsTracker {

    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();

    private final List<SimpleTrackerListener> listeners = new ArrayList<>();

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(SimpleTrackerListener listener) {
        listeners.add(listener);
    }

    public synchronized void unRegisterListener(SimpleTrackerListener listener) {
        listeners.remove(listener);
    }
}
