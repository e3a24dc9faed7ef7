// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): listener of every ad event.
package com.tornerel.ads.core.api.tracker;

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
