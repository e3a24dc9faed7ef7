// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the feed list of a unit whose
// line items are feed-list or banner adapters. loadAd tries them in order; the feeds of the first
// that loads stay ready until TorneRelAdLoader.getFeedListAds takes them.
package com.tornerel.ads.core.api.ad.feedlist;

import android.content.Context;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.newapi.FeedAdListener;
import com.tornerel.ads.core.api.model.AdType;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.internal.AdUnits;
import com.tornerel.ads.core.internal.Adapters;
import com.tornerel.ads.core.internal.BannerFeedList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FeedList {
    private static final int TYPE = AdType.FeedList.getType();

    private final String adUnitId;
    private final IAdUnit unit;
    private Context context;
    private FeedAdListener adListener;
    private boolean loading;
    private final List<Feed> feeds = new ArrayList<>();
    private ILineItem loadedItem;

    public FeedList(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.unit = AdUnits.get(adUnitId);
    }

    public void setContext(Context context) {
        if (!loading) {
            this.context = context;
        }
    }

    public void setADListener(FeedAdListener adListener) {
        this.adListener = adListener;
    }

    private FeedAdListener listener() {
        return adListener != null ? adListener : new FeedAdListener();
    }

    public boolean isReady() {
        return !feeds.isEmpty();
    }

    public List<Feed> takeFeeds() {
        List<Feed> taken = new ArrayList<>(feeds);
        feeds.clear();
        return taken;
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
        loading = true;
        loadLineItem(unit.getLineItemList(), 0, null);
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
        Object adapter = Adapters.create(context, item);
        final CustomFeedList feedList;
        if (adapter instanceof CustomFeedList) {
            feedList = (CustomFeedList) adapter;
        } else if (adapter instanceof CustomBanner) {
            feedList = new BannerFeedList(context, item, (CustomBanner) adapter);
        } else {
            loadLineItem(items, index + 1, lastError);
            return;
        }
        feedList.setFeedAdListener(new com.tornerel.ads.core.api.listener.FeedAdListener() {
            public void onAdLoaded() {
                loading = false;
                loadedItem = item;
                feeds.clear();
                feeds.addAll(feedList.getFeedList());
                Adapters.track("loaded", unit, item, TYPE, null);
                listener().onAdLoaded(item);
            }

            public void onAdFailedToLoad(AdError adError) {
                feedList.destroy();
                loadLineItem(items, index + 1, adError);
            }

            public void onAdShown(Feed feed) {
                Adapters.track("callShow", unit, item, TYPE, feed != null ? feedList.getContentInfo(feed) : null);
                Adapters.track("shown", unit, item, TYPE, feed != null ? feedList.getContentInfo(feed) : null);
                listener().onAdShown(item, feed);
            }

            public void onAdClicked(Feed feed) {
                Adapters.track("clicked", unit, item, TYPE, feed != null ? feedList.getContentInfo(feed) : null);
                listener().onAdClicked(item, feed);
            }

            public void onAdClosed(Feed feed) {
                Adapters.track("closed", unit, item, TYPE, null);
                listener().onAdClosed(item, feed);
            }
        });
        Adapters.track("request", unit, item, TYPE, null);
        feedList.loadAd(1);
    }
}
