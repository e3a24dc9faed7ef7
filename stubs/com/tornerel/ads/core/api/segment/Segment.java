// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.segment;

/** The audience condition of an ad unit. */
public class Segment {
    public String getCondition() {
        return "";
    }
}
