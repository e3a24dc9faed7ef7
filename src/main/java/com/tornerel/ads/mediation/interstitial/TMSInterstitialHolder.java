package com.tornerel.ads.mediation.interstitial;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Hands interstitial data to TMSInterstitialActivity: only an id travels in the intent.
 */
public class TMSInterstitialHolder {
    private static final TMSInterstitialHolder INSTANCE = new TMSInterstitialHolder();

    private final Map<String, TMSInterstitialData> dataMap = new HashMap<>();

    public static TMSInterstitialHolder getInstance() {
        return INSTANCE;
    }

    /** Keeps the data and returns the id to start TMSInterstitialActivity with. */
    public synchronized String putData(TMSInterstitialData data) {
        String id = UUID.randomUUID().toString();
        dataMap.put(id, data);
        return id;
    }

    /** Null for an unknown or null id. */
    public synchronized TMSInterstitialData getData(String id) {
        return id != null ? dataMap.get(id) : null;
    }

    /** Drops the data once its activity has finished. */
    public synchronized void removeData(String id) {
        dataMap.remove(id);
    }
}
