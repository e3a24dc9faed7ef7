// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the reward of a rewarded
// video.
package com.tornerel.ads.core.api.ad;

public class RewardedVideoAd {
    public static class RewardItem {
        private final String type;
        private final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}
