// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): content of an interstitial.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class InterstitialData extends AdContentInfo {
    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }
}
