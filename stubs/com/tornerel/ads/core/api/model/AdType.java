// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): ad types and their codes.
package com.tornerel.ads.core.api.model;

public enum AdType {
    Banner(1),
    Interstitial(2),
    Native(3),
    RewardedVideo(4),
    Splash(5),
    FeedList(8);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
