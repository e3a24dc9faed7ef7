// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): content of a banner.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class BannerData extends AdContentInfo {
}
