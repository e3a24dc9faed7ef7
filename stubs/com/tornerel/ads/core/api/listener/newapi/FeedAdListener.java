// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the app's listener of a feed
// list.
package com.tornerel.ads.core.api.listener.newapi;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;

public class FeedAdListener {
    public void onAdLoaded(ILineItem lineItem) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdShown(ILineItem lineItem, Feed feed) {
    }

    public void onAdClicked(ILineItem lineItem, Feed feed) {
    }

    public void onAdClosed(ILineItem lineItem, Feed feed) {
    }
}
