// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): a full-screen ad of a unit
// whose line items are interstitial or rewarded-video adapters. loadAd tries them in order and keeps
// the first that loads; show hands it the activity; after it closes the ad is no longer ready.
package com.tornerel.ads.core.api.ad.mixfull;

import android.app.Activity;
import android.content.Context;

import com.tornerel.ads.core.api.ad.RewardedVideoAd;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.AdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.core.custom.CustomRewardedVideo;
import com.tornerel.ads.core.custom.base.BaseCustomAd;
import com.tornerel.ads.core.internal.AdUnits;
import com.tornerel.ads.core.internal.Adapters;

import java.util.List;

public class MixFullScreenAd {
    private final String adUnitId;
    private final IAdUnit unit;
    private Context context;
    private AdListener adListener;
    private NativeAdLayout nativeAdLayout;
    private boolean loading;
    private BaseCustomAd loaded;
    private ILineItem loadedItem;
    private boolean showing;

    public MixFullScreenAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.unit = AdUnits.get(adUnitId);
    }

    /** A newer context is taken only while nothing is loading or loaded. */
    public void setContext(Context context) {
        if (!loading && loaded == null) {
            this.context = context;
        }
    }

    public IAdUnit getAdUnit() {
        return unit;
    }

    public void setADListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    private AdListener listener() {
        return adListener != null ? adListener : new AdListener();
    }

    public boolean isReady() {
        return loaded != null && !showing;
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        if (isReady()) {
            Adapters.post(new Runnable() {
                @Override
                public void run() {
                    listener().onAdLoaded(loadedItem);
                }
            });
            return;
        }
        if (showing) {
            return;
        }
        loading = true;
        loadLineItem(unit.getLineItemList(), 0, null);
    }

    public void show(Activity activity, NativeAdLayout nativeAdLayout) {
        if (!isReady()) {
            return;
        }
        showing = true;
        Adapters.track("callShow", unit, loadedItem, typeOf(loaded), contentOf(loaded));
        if (loaded instanceof CustomInterstitial) {
            ((CustomInterstitial) loaded).show(activity);
        } else {
            ((CustomRewardedVideo) loaded).show(activity);
        }
    }

    private void loadLineItem(final List<ILineItem> items, final int index, AdError lastError) {
        if (index >= items.size()) {
            loading = false;
            final AdError error = lastError != null ? lastError : AdError.NO_FILL().appendError("no line item for " + adUnitId);
            Adapters.post(new Runnable() {
                @Override
                public void run() {
                    listener().onAdFailedToLoad(error);
                }
            });
            return;
        }
        final ILineItem item = items.get(index);
        final Object adapter = Adapters.create(context, item);
        if (!(adapter instanceof CustomInterstitial) && !(adapter instanceof CustomRewardedVideo)) {
            loadLineItem(items, index + 1, lastError);
            return;
        }
        final BaseCustomAd ad = (BaseCustomAd) adapter;
        final int type = typeOf(ad);
        CustomRewardedVideo.RewardedVideoAdListener events = new CustomRewardedVideo.RewardedVideoAdListener() {
            public void onAdLoaded() {
                loading = false;
                loaded = ad;
                loadedItem = item;
                Adapters.track("loaded", unit, item, type, null);
                listener().onAdLoaded(item);
            }

            public void onAdFailedToLoad(AdError adError) {
                ad.destroy();
                loadLineItem(items, index + 1, adError);
            }

            public void onAdShown() {
                Adapters.track("shown", unit, item, type, contentOf(ad));
                listener().onAdShown(item);
            }

            public void onAdClicked() {
                Adapters.track("clicked", unit, item, type, contentOf(ad));
                listener().onAdClicked(item);
            }

            public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
                Adapters.track("rewarded", unit, item, type, contentOf(ad));
            }

            public void onRewardFailed() {
            }

            public void onVideoCompleted() {
            }

            public void onAdClosed() {
                showing = false;
                if (loaded == ad) {
                    loaded = null;
                    loadedItem = null;
                }
                Adapters.track("closed", unit, item, type, contentOf(ad));
                listener().onAdClosed(item);
                ad.destroy();
            }
        };
        if (ad instanceof CustomInterstitial) {
            ((CustomInterstitial) ad).setAdListener(events);
            Adapters.track("request", unit, item, type, null);
            ((CustomInterstitial) ad).loadAd();
        } else {
            ((CustomRewardedVideo) ad).setAdListener(events);
            Adapters.track("request", unit, item, type, null);
            ((CustomRewardedVideo) ad).loadAd();
        }
    }

    private static int typeOf(BaseCustomAd ad) {
        return ad instanceof CustomRewardedVideo ? AdType.RewardedVideo.getType() : AdType.Interstitial.getType();
    }

    private static AdContentInfo contentOf(BaseCustomAd ad) {
        return ad instanceof CustomInterstitial ? ((CustomInterstitial) ad).getInterstitialData() : null;
    }
}
