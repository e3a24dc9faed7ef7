// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the ad networks.
package com.tornerel.ads.core.api.model;

public enum Network {
    TOUTIAO(1),
    GDT(2),
    MOBRAIN(3),
    JAD(4);

    private final int networkId;

    Network(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }
}
