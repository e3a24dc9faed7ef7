// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of one rendering mode of
// a feed list (e.g. express or self-rendered), created by a CustomMultiFeedList.
package com.tornerel.ads.core.custom.base;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.feedlist.FeedData;
import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.FeedAdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.CustomFeedList;

import java.util.List;

public abstract class BaseFeedList<T> extends BaseCustomAd {
    private final FeedAdListener feedAdListener;

    public BaseFeedList(Context context, ILineItem lineItem, FeedAdListener listener) {
        super(context, lineItem);
        this.feedAdListener = listener;
    }

    public FeedAdListener getFeedAdListener() {
        return feedAdListener;
    }

    public abstract void loadAd(int feedListMode);

    public abstract List<Feed<T>> getFeedList(CustomFeedList<T> feedList);

    public abstract FeedData getFeedData(T feed);

    public abstract FeedType getFeedType(T feed);

    public abstract View getView(T feed, FeedType feedType, NativeAdLayout nativeAdLayout);
}
