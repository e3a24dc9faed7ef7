// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): an ad unit of the unit table.
package com.tornerel.ads.core.internal;

import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.segment.Segment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdUnit implements IAdUnit {
    private final String id;
    private final String name;
    private final List<ILineItem> lineItems;
    private final Segment segment;

    public AdUnit(String id, String name, ILineItem... lineItems) {
        this.id = id;
        this.name = name;
        this.lineItems = new ArrayList<>(Arrays.asList(lineItems));
        this.segment = new Segment(null, "");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ILineItem> getLineItemList() {
        return lineItems;
    }

    public Segment getSegment() {
        return segment;
    }
}
