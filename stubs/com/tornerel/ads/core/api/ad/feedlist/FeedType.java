// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the media kind of a feed.
package com.tornerel.ads.core.api.ad.feedlist;

public enum FeedType {
    LARGE_IMAGE,
    GROUP_IMAGE,
    UNKNOWN
}
