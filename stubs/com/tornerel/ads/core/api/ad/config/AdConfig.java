// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): per-request ad settings that
// the core hands to an adapter (no express size set, videos muted).
package com.tornerel.ads.core.api.ad.config;

import android.content.Context;

import com.tornerel.ads.core.api.utils.ScreenUtil;

public class AdConfig {
    private final Context context;
    private AdSize expressAdSize;
    private boolean muted = true;

    public AdConfig(Context context) {
        this.context = context;
    }

    /** Null unless the app set one. */
    public AdSize getExpressAdSize() {
        return expressAdSize;
    }

    /** The set size, else the screen width in dp with no height. */
    public AdSize getExpressAdSizeOrDefault() {
        if (expressAdSize != null) {
            return expressAdSize;
        }
        return new AdSize(ScreenUtil.getScreenWidthDp(context), 0);
    }

    public boolean isMuted() {
        return muted;
    }
}
