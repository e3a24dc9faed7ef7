// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): a feed-list adapter that
// picks one BaseFeedList (createFeedList) and passes loading and drawing to it.
package com.tornerel.ads.core.custom.multi;

import android.content.Context;
import android.view.View;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.tornerel.ads.core.custom.CustomFeedList;
import com.tornerel.ads.core.custom.base.BaseFeedList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CustomMultiFeedList extends CustomFeedList<Object> {
    private BaseFeedList feedList;

    public CustomMultiFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract BaseFeedList createFeedList(Context context, ILineItem lineItem);

    @Override
    public void loadAd(int count) {
        feedList = createFeedList(getContext(), getLineItem());
        if (feedList == null) {
            getFeedAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("createFeedList() returned null"));
            return;
        }
        feedList.loadAd(count);
    }

    @Override
    public List<Feed<Object>> getFeedList() {
        return feedList != null ? feedList.getFeedList(this) : new ArrayList<Feed<Object>>();
    }

    @Override
    public View renderFeed(Feed<Object> feed, NativeAdLayout nativeAdLayout) {
        NativeAdLayout layout = nativeAdLayout != null ? nativeAdLayout : NativeAdLayout.getFullLayout5();
        layout.inflate(getContext());
        Object item = feed.getFeed();
        return feedList.getView(item, feedList.getFeedType(item), layout);
    }

    @Override
    public AdContentInfo getContentInfo(Feed<Object> feed) {
        return feedList != null ? feedList.getFeedData(feed.getFeed()) : null;
    }

    @Override
    public Object getNetworkAd() {
        return feedList != null ? feedList.getNetworkAd() : null;
    }

    @Override
    public void destroy() {
        if (feedList != null) {
            feedList.destroy();
        }
    }
}
