// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api.ad.mixfull;

import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.segment.Segment;

import java.util.ArrayList;
import java.util.List;

/** A full-screen ad unit; the interim stand-in's units have no line items. */
public class MixFullScreenAd {
    public IAdUnit getAdUnit() {
        return new IAdUnit() {
            @Override
            public List<ILineItem> getLineItemList() {
                return new ArrayList<>();
            }

            @Override
            public Segment getSegment() {
                return new Segment();
            }
        };
    }
}
