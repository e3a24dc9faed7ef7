// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): content of a feed ad.
package com.tornerel.ads.core.api.ad.feedlist;

import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.List;

public class FeedData extends AdContentInfo {
    private List<String> imageUrlList;
    private FeedType feedType = FeedType.UNKNOWN;

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }
}
