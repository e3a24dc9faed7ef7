// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): listener of a splash ad and
// of an adapter (banner, interstitial).
package com.tornerel.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
