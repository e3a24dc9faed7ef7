// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.model;

import com.tornerel.ads.core.api.segment.Segment;

import java.util.List;

/** An ad unit: its line items and its audience segment. */
public interface IAdUnit {
    List<ILineItem> getLineItemList();

    Segment getSegment();
}
