// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of one way of serving an
// interstitial, owned by an interstitial adapter that hands it its listener.
package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;

public abstract class BaseInterstitial extends BaseCustomAd {
    private final AdListener adListener;

    public BaseInterstitial(Context context, ILineItem lineItem, AdListener adListener) {
        super(context, lineItem);
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public abstract void loadAd();

    public abstract void show(Context context);

    public InterstitialData getInterstitialData() {
        return null;
    }
}
