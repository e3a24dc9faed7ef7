package com.tornerel.ads.mediation.helper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live Mobrain ads that can tell which network served them, so SDK events can be matched
 * to a line item request.
 */
public class MobrainEventCallback {

    public interface GetAdInfoListener {
        int getAdNetworkPlatformId();

        String getAdNetworkRitId();

        String getLineItemRequestId();
    }

    private static final List<GetAdInfoListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Null is ignored, and a listener is kept once however often it is registered. */
    public static void registerGetAdInfoListener(GetAdInfoListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unRegisterGetAdInfoListener(GetAdInfoListener listener) {
        if (listener != null) {
            LISTENERS.remove(listener);
        }
    }
}
