// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): what every adapter of
// com.tornerel.ads.mediation inherits (tag, line item, request id, ad config, versions).
package com.tornerel.ads.core.custom.base;

import android.content.Context;

import com.tornerel.ads.core.api.ad.config.AdConfig;
import com.tornerel.ads.core.api.model.ILineItem;

import java.util.UUID;

public abstract class BaseCustomAd {
    public final String TAG = getClass().getSimpleName();

    private final Context baseContext;
    private final ILineItem baseLineItem;
    private final AdConfig adConfig;
    private final String lineItemRequestId = UUID.randomUUID().toString();

    protected BaseCustomAd(Context context, ILineItem lineItem) {
        this.baseContext = context;
        this.baseLineItem = lineItem;
        this.adConfig = new AdConfig(context);
    }

    public Context getContext() {
        return baseContext;
    }

    public ILineItem getLineItem() {
        return baseLineItem;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public String getLineItemRequestId() {
        return lineItemRequestId;
    }

    public String getMediationVersion() {
        return "";
    }

    public String getNetworkSdkVersion() {
        return "";
    }

    public Object getNetworkAd() {
        return null;
    }

    public abstract void destroy();
}
