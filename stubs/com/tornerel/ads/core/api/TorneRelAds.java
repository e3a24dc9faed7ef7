// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the SDK entry. Nothing is
// fetched: the ad units come from the core's unit table.
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.segment.Segment;

public class TorneRelAds {
    private static final TorneRelAds DEFAULT = new TorneRelAds();

    private Context context;
    private String appId;
    private boolean logEnable;
    private boolean gdprConsent;
    private Segment segment;

    public static TorneRelAds getDefault() {
        return DEFAULT;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setGdprConsent(boolean consent) {
        this.gdprConsent = consent;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    /** Debug mode of a network's SDK; off. */
    public boolean isNetworkDebugMode(Network network) {
        return false;
    }
}
