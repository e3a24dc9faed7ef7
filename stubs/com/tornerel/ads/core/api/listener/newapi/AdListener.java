// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the app's listener of a
// mixed full-screen ad; every callback names the line item that served.
package com.tornerel.ads.core.api.listener.newapi;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;

public class AdListener {
    public void onAdLoaded(ILineItem lineItem) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdShown(ILineItem lineItem) {
    }

    public void onAdClicked(ILineItem lineItem) {
    }

    public void onAdClosed(ILineItem lineItem) {
    }
}
