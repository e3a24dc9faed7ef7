// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): one line item of an ad unit,
// that is one network placement served by one adapter class.
package com.tornerel.ads.core.api.model;

import java.util.Map;

public interface ILineItem {
    /** Settings of the network placement, e.g. app_id, code_id, placement_id. */
    Map<String, String> getServerExtras();

    BannerAdSize getBannerAdSize();

    Network getNetwork();

    /** The adapter class of com.tornerel.ads.mediation that serves this line item. */
    String getAdapterClassName();

    String getName();
}
