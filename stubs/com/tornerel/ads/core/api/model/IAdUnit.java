// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): an ad unit (placement).
package com.tornerel.ads.core.api.model;

import com.tornerel.ads.core.api.segment.Segment;

import java.util.List;

public interface IAdUnit {
    String getId();

    String getName();

    List<ILineItem> getLineItemList();

    Segment getSegment();
}
