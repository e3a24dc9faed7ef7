// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of an interstitial
// adapter.
package com.tornerel.ads.core.custom;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.custom.base.BaseCustomAd;
import com.tornerel.ads.core.internal.Listeners;

public abstract class CustomInterstitial extends BaseCustomAd {
    private AdListener adListener;

    public CustomInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return adListener != null ? adListener : Listeners.NONE;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public abstract void loadAd();

    public abstract void show(Activity activity);

    public InterstitialData getInterstitialData() {
        return null;
    }
}
