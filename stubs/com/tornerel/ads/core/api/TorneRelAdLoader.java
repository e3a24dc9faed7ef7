// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): one mixed full-screen ad and
// one feed list per ad unit, and their ready state.
package com.tornerel.ads.core.api;

import android.content.Context;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedList;
import com.tornerel.ads.core.api.ad.mixfull.MixFullScreenAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TorneRelAdLoader {
    private static final Map<String, MixFullScreenAd> MIX_FULL_SCREEN_ADS = new HashMap<>();
    private static final Map<String, FeedList> FEED_LISTS = new HashMap<>();

    public static synchronized MixFullScreenAd getMixFullScreenAd(Context context, String adUnitId) {
        MixFullScreenAd ad = MIX_FULL_SCREEN_ADS.get(adUnitId);
        if (ad == null) {
            ad = new MixFullScreenAd(context, adUnitId);
            MIX_FULL_SCREEN_ADS.put(adUnitId, ad);
        } else {
            ad.setContext(context);
        }
        return ad;
    }

    public static synchronized boolean isMixFullScreenAdReady(String adUnitId) {
        MixFullScreenAd ad = MIX_FULL_SCREEN_ADS.get(adUnitId);
        return ad != null && ad.isReady();
    }

    public static synchronized FeedList getFeedList(Context context, String adUnitId) {
        FeedList feedList = FEED_LISTS.get(adUnitId);
        if (feedList == null) {
            feedList = new FeedList(context, adUnitId);
            FEED_LISTS.put(adUnitId, feedList);
        } else {
            feedList.setContext(context);
        }
        return feedList;
    }

    public static synchronized boolean isFeedListReady(String adUnitId) {
        FeedList feedList = FEED_LISTS.get(adUnitId);
        return feedList != null && feedList.isReady();
    }

    /** Takes the loaded feeds of the unit; the feed list is then no longer ready. */
    @SuppressWarnings("rawtypes")
    public static synchronized List<Feed> getFeedListAds(String adUnitId) {
        FeedList feedList = FEED_LISTS.get(adUnitId);
        return feedList != null ? feedList.takeFeeds() : null;
    }

    /** Forgets every unit's ads (used between tests). */
    public static synchronized void reset() {
        MIX_FULL_SCREEN_ADS.clear();
        FEED_LISTS.clear();
    }
}
