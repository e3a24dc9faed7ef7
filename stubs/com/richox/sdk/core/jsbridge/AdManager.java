// Stand-in for the rewards SDK's ad loader, which unnamed/JsBridgeHandler names AdManager (its
// package was lost; it sits beside BaseJsHandler because the app has its own unnamed.AdManager):
// finds the page's ad unit by key and loads it. Nothing is fetched here: a load only records the
// unit as loaded.
package com.richox.sdk.core.jsbridge;

import android.content.Context;

import com.richox.sdk.core.model.AdUnit;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    public final Set<String> loadedPlacements = new CopyOnWriteArraySet<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdUnit findAdUnit(String adUnitKey, List<AdUnit> adUnits) {
        if (adUnitKey == null || adUnits == null) {
            return null;
        }
        for (AdUnit unit : adUnits) {
            if (unit != null && adUnitKey.equals(unit.adUnitKey)) {
                return unit;
            }
        }
        return null;
    }

    public void loadAd(Context context, BaseJsHandler handler, String adUnitKey, List<AdUnit> adUnits, JSONObject params) {
        AdUnit unit = findAdUnit(adUnitKey, adUnits);
        if (unit != null) {
            loadedPlacements.add(unit.placementId);
        }
    }
}
