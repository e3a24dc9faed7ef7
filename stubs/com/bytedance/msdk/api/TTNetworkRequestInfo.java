// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the backfill network of a splash.
package com.bytedance.msdk.api;

public abstract class TTNetworkRequestInfo {
    public abstract int getAdNetworkFlatFromId();

    public abstract String getAppId();

    public abstract String getAdNetworkSlotId();
}
