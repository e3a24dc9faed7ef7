// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of a banner adapter.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.BannerData;
import com.tornerel.ads.core.custom.base.BaseCustomAd;
import com.tornerel.ads.core.internal.Listeners;

public abstract class CustomBanner extends BaseCustomAd {
    private AdListener adListener;

    public CustomBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public AdListener getAdListener() {
        return adListener != null ? adListener : Listeners.NONE;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public abstract void loadAd();

    public abstract View getAdView();

    public BannerData getBannerData() {
        return null;
    }
}
