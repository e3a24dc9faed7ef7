// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.tracker;

/** One ad event's facts. */
public class TrackerInfo {
    public double geteCPM() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public int getNetworkId() {
        return 0;
    }

    public String getAdUnitId() {
        return null;
    }

    public String getAdUnitName() {
        return null;
    }
}
