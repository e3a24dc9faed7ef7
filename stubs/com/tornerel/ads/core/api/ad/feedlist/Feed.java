// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): one loaded feed ad of a feed
// list; its view is built by the adapter that loaded it.
package com.tornerel.ads.core.api.ad.feedlist;

import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

public class Feed<T> {
    private final CustomFeedList<T> feedList;
    private final T feed;

    public Feed(CustomFeedList<T> feedList, T feed) {
        this.feedList = feedList;
        this.feed = feed;
    }

    public T getFeed() {
        return feed;
    }

    /** A new view of this ad, laid out with the given layout (the default one when null). */
    public View getTorneRelAdLoaderView(NativeAdLayout nativeAdLayout) {
        return feedList.renderFeed(this, nativeAdLayout);
    }

    public static <T> Feed<T> findFeed(T feed, List<Feed<T>> feeds) {
        if (feeds != null) {
            for (Feed<T> f : feeds) {
                if (f.feed == feed) {
                    return f;
                }
            }
        }
        return null;
    }
}
