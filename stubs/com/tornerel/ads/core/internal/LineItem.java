// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): a line item of the unit
// table.
package com.tornerel.ads.core.internal;

import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a line item as given; extras pair as key, value, an odd trailing key is dropped, and a
 * repeated key keeps the last value.
 */
public class LineItem implements ILineItem {
    private final String name;
    private final Network network;
    private final String adapterClassName;
    private final Map<String, String> serverExtras;
    private final BannerAdSize bannerAdSize;

    public LineItem(String name, Network network, String adapterClassName, BannerAdSize bannerAdSize, String... extras) {
        this.name = name;
        this.network = network;
        this.adapterClassName = adapterClassName;
        this.bannerAdSize = bannerAdSize;
        this.serverExtras = new HashMap<>();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            serverExtras.put(extras[i], extras[i + 1]);
        }
    }

    public Map<String, String> getServerExtras() {
        return serverExtras;
    }

    public BannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    public Network getNetwork() {
        return network;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
