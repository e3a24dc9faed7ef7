// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): serves a feed list from a
// banner adapter; its one feed is the banner's view.
package com.tornerel.ads.core.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.custom.CustomBanner;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one banner as a feed list: loadAd sets a listener on the banner, and each load success
 * rebuilds the list to hold the banner's view as its only feed. Shown, clicked and closed events
 * report that feed, or null before any success.
 */
public class BannerFeedList extends CustomFeedList<View> {
    private final CustomBanner banner;
    private final List<Feed<View>> feeds = new ArrayList<>();

    public BannerFeedList(Context context, ILineItem lineItem, CustomBanner banner) {
        super(context, lineItem);
        this.banner = banner;
    }

    @Override
    public void loadAd(int count) {
        banner.setAdListener(new AdListener() {
            public void onAdLoaded() {
                feeds.clear();
                feeds.add(new Feed<>(BannerFeedList.this, banner.getAdView()));
                getFeedAdListener().onAdLoaded();
            }

            public void onAdFailedToLoad(AdError adError) {
                getFeedAdListener().onAdFailedToLoad(adError);
            }

            public void onAdShown() {
                getFeedAdListener().onAdShown(first());
            }

            public void onAdClicked() {
                getFeedAdListener().onAdClicked(first());
            }

            public void onAdClosed() {
                getFeedAdListener().onAdClosed(first());
            }
        });
        banner.loadAd();
    }

    private Feed<View> first() {
        return feeds.isEmpty() ? null : feeds.get(0);
    }

    @Override
    public List<Feed<View>> getFeedList() {
        return new ArrayList<>(feeds);
    }

    @Override
    public View renderFeed(Feed<View> feed, NativeAdLayout nativeAdLayout) {
        View view = feed.getFeed();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public AdContentInfo getContentInfo(Feed<View> feed) {
        return banner.getBannerData();
    }

    @Override
    public Object getNetworkAd() {
        return banner.getNetworkAd();
    }

    @Override
    public void destroy() {
        banner.destroy();
    }
}
