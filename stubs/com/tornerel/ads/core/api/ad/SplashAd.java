// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): a splash ad. loadAd tries the
// unit's splash line items in order; once one has loaded and a container is set, the adapter's view
// is put into the container.
package com.tornerel.ads.core.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomSplash;
import com.tornerel.ads.core.internal.AdUnits;
import com.tornerel.ads.core.internal.Adapters;
import com.tornerel.ads.core.internal.Listeners;

import java.util.List;

public class SplashAd {
    private static final int TYPE = AdType.Splash.getType();

    private final Context context;
    private String adUnitId;
    private ViewGroup container;
    private AdListener adListener;
    private IAdUnit unit;
    private CustomSplash loaded;
    private ILineItem loadedItem;
    private boolean shown;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
        showIfReady();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    private AdListener listener() {
        return adListener != null ? adListener : Listeners.NONE;
    }

    public boolean isReady() {
        return loaded != null && !shown;
    }

    public void loadAd() {
        unit = AdUnits.get(adUnitId);
        loadLineItem(unit.getLineItemList(), 0, null);
    }

    private void loadLineItem(final List<ILineItem> items, final int index, AdError lastError) {
        if (index >= items.size()) {
            final AdError error = lastError != null ? lastError : AdError.NO_FILL().appendError("no splash line item for " + adUnitId);
            Adapters.post(new Runnable() {
                @Override
                public void run() {
                    listener().onAdFailedToLoad(error);
                }
            });
            return;
        }
        final ILineItem item = items.get(index);
        Object adapter = Adapters.create(context, item);
        if (!(adapter instanceof CustomSplash)) {
            loadLineItem(items, index + 1, lastError);
            return;
        }
        final CustomSplash splash = (CustomSplash) adapter;
        splash.setSplashAdListener(new CustomSplash.SplashAdListener() {
            public void onAdLoaded() {
                loaded = splash;
                loadedItem = item;
                Adapters.track("loaded", unit, item, TYPE, null);
                listener().onAdLoaded();
                showIfReady();
            }

            public void onAdFailedToLoad(AdError adError) {
                splash.destroy();
                loadLineItem(items, index + 1, adError);
            }

            public void onAdShown() {
                Adapters.track("shown", unit, item, TYPE, null);
                listener().onAdShown();
            }

            public void onAdClicked() {
                Adapters.track("clicked", unit, item, TYPE, null);
                listener().onAdClicked();
            }

            public void onAdSkipped() {
            }

            public void onAdClosed() {
                Adapters.track("closed", unit, item, TYPE, null);
                listener().onAdClosed();
                splash.destroy();
            }
        });
        Adapters.track("request", unit, item, TYPE, null);
        splash.loadAd();
    }

    private void showIfReady() {
        if (loaded == null || shown || container == null) {
            return;
        }
        shown = true;
        Adapters.track("callShow", unit, loadedItem, TYPE, null);
        View view = loaded.getAdView();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
