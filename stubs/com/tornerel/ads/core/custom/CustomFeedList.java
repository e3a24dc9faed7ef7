// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of a feed-list adapter:
// loads feeds, lists them and draws each one.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.custom.base.BaseCustomAd;
import com.tornerel.ads.core.internal.Listeners;

import java.util.List;

public abstract class CustomFeedList<T> extends BaseCustomAd {
    private FeedAdListener feedAdListener;

    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public FeedAdListener getFeedAdListener() {
        return feedAdListener != null ? feedAdListener : Listeners.NONE_FEED;
    }

    public void setFeedAdListener(FeedAdListener listener) {
        this.feedAdListener = listener;
    }

    /** Loads up to count feeds; reports through getFeedAdListener(). */
    public abstract void loadAd(int count);

    /** The feeds of the last successful load. */
    public abstract List<Feed<T>> getFeedList();

    public abstract View renderFeed(Feed<T> feed, NativeAdLayout nativeAdLayout);

    public AdContentInfo getContentInfo(Feed<T> feed) {
        return null;
    }
}
