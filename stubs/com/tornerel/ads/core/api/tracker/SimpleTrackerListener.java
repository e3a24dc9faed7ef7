// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.tracker;

/** Listener of ad events; every event is ignored unless overridden. */
public class SimpleTrackerListener {
    public void onAdRequest(TrackerInfo info) {
    }

    public void onAdLoaded(TrackerInfo info) {
    }

    public void onAdCallShow(TrackerInfo info) {
    }

    public void onAdShown(TrackerInfo info) {
    }

    public void onAdClicked(TrackerInfo info) {
    }

    public void onRewarded(TrackerInfo info) {
    }

    public void onAdClosed(TrackerInfo info) {
    }
}
