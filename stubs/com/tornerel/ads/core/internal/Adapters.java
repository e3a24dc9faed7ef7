// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): creates a line item's adapter
// (constructor (Context, ILineItem)) and reports ad events to the tracker.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.TrackerInfo;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.api.utils.LogUtil;

public final class Adapters {
    private static final String TAG = "TorneRelAds";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Adapters() {
    }

    /** The adapter, or null when its class is missing or its constructor throws. */
    public static Object create(Context context, ILineItem lineItem) {
        try {
            Class<?> cls = Class.forName(lineItem.getAdapterClassName());
            return cls.getConstructor(Context.class, ILineItem.class).newInstance(context, lineItem);
        } catch (Throwable t) {
            LogUtil.e(TAG, "create adapter " + lineItem.getAdapterClassName() + " failed: " + t);
            return null;
        }
    }

    public static void track(String event, IAdUnit unit, ILineItem lineItem, int adType, AdContentInfo contentInfo) {
        TrackerInfo info = new TrackerInfo(adType, lineItem != null ? lineItem.getNetwork().getNetworkId() : -1,
                unit.getId(), unit.getName(), 0.0, contentInfo);
        LogUtil.d(TAG, event + ": " + unit.getName() + " / " + lineItem);
        TorneRelAdsTracker.getInstance().track(event, info);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
