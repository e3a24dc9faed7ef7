// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): hands every ad event to the
// registered listeners.
package com.tornerel.ads.core.api.tracker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TorneRelAdsTracker {
    private static final TorneRelAdsTracker INSTANCE = new TorneRelAdsTracker();

    private final List<SimpleTrackerListener> listeners = new CopyOnWriteArrayList<>();

    public static TorneRelAdsTracker getInstance() {
        return INSTANCE;
    }

    public void registerListener(SimpleTrackerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(SimpleTrackerListener listener) {
        listeners.remove(listener);
    }

    /** Used by the core: event is one of request, loaded, callShow, shown, clicked, rewarded, closed. */
    public void track(String event, TrackerInfo info) {
        for (SimpleTrackerListener l : listeners) {
            switch (event) {
                case "request": l.onAdRequest(info); break;
                case "loaded": l.onAdLoaded(info); break;
                case "callShow": l.onAdCallShow(info); break;
                case "shown": l.onAdShown(info); break;
                case "clicked": l.onAdClicked(info); break;
                case "rewarded": l.onRewarded(info); break;
                case "closed": l.onAdClosed(info); break;
                default: break;
            }
        }
    }
}
