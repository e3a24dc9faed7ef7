// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): impression callback.
package com.tornerel.ads.core.api.ad.track;

public abstract class SimpleImpressionListener {
    public abstract void onImpression();
}
