// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core, no artifact); interim, only what
// AdTrackerReporter and AppUtils call, until the ads stand-ins replace it.
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.ad.mixfull.MixFullScreenAd;

public class TorneRelAdLoader {
    public static MixFullScreenAd getMixFullScreenAd(Context context, String adUnitId) {
        return new MixFullScreenAd();
    }
}
