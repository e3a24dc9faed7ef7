// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): what the tracker reports
// about one ad event.
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    private final int adType;
    private final int networkId;
    private final String adUnitId;
    private final String adUnitName;
    private final double eCPM;
    private final AdContentInfo adContentInfo;

    public TrackerInfo(int adType, int networkId, String adUnitId, String adUnitName, double eCPM,
                       AdContentInfo adContentInfo) {
        this.adType = adType;
        this.networkId = networkId;
        this.adUnitId = adUnitId;
        this.adUnitName = adUnitName;
        this.eCPM = eCPM;
        this.adContentInfo = adContentInfo;
    }

    public int getAdType() {
        return adType;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public double geteCPM() {
        return eCPM;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}
