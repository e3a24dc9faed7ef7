// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): the unit table, the setting
// that says which network serves each ad unit. A unit maps to its line items in waterfall order;
// each line item names an adapter class of com.tornerel.ads.mediation and its server extras. A unit
// that is not listed (e.g. the empty id) has no line item and fails to load with NO_FILL.
package com.tornerel.ads.core.internal;

import com.tornerel.ads.core.api.model.BannerAdSize;
import com.tornerel.ads.core.api.model.IAdUnit;
import com.tornerel.ads.core.api.model.Network;

import java.util.HashMap;
import java.util.Map;

public final class AdUnits {
    private static final String MEDIATION = "com.tornerel.ads.mediation.";
    public static final String MOBRAIN_SPLASH = MEDIATION + "splash.MobrainSplash";
    public static final String JAD_SPLASH = MEDIATION + "splash.JadSplash";
    public static final String MOBRAIN_BANNER = MEDIATION + "banner.MobrainBanner";
    public static final String JAD_BANNER = MEDIATION + "banner.JadBanner";
    public static final String MOBRAIN_INTERSTITIAL = MEDIATION + "interstitial.MobrainInterstitial";
    public static final String JAD_INTERSTITIAL = MEDIATION + "interstitial.JadInterstitial";
    public static final String MOBRAIN_REWARDED_VIDEO = MEDIATION + "rewardedvideo.MobrainRewardedVideo";
    public static final String JAD_FEED_LIST = MEDIATION + "feedlist.JadFeedList";

    private static final String GROMORE_APP_ID = "gromore-app";
    private static final String JAD_APP_ID = "jad-app";

    private static final Map<String, AdUnit> UNITS = new HashMap<>();

    static {
        // splash
        unit("79b5ef9a-c2e1-40ca-86f8-39643c524c83", "Splash", mobrain("GroMore Splash", MOBRAIN_SPLASH, "splash-1"));
        unit("YOUR_AD_UNIT_ID", "Out Splash (gt)", mobrain("GroMore Splash", MOBRAIN_SPLASH, "splash-2"));
        unit("a2ce0a61-7c11-4446-b2d1-767d4e6e1285", "Out Splash", jad("JD Splash", JAD_SPLASH, "splash-3"));
        // interstitial
        unit("1e25ec75-ed20-445e-b662-73d4cbf45424", "Exit Interstitial", mobrain("GroMore Interstitial", MOBRAIN_INTERSTITIAL, "inter-1"));
        unit("67ecca39-27e2-4f3e-94e8-5ca1238c93aa", "Wifi Interstitial", mobrain("GroMore Interstitial", MOBRAIN_INTERSTITIAL, "inter-2"));
        unit("951d2d87-62a6-405a-b4cf-781dab267be3", "Result Interstitial", jad("JD Interstitial", JAD_INTERSTITIAL, "inter-3"));
        unit("86ddeeef-5c18-462f-a552-cc578a2bae64", "Close Interstitial", jad("JD Interstitial", JAD_INTERSTITIAL, "inter-4"));
        // rewarded video
        unit("c9ee3329-8cfc-49ee-9b02-ef37c6ce7530", "Reward Video", mobrain("GroMore Rewarded Video", MOBRAIN_REWARDED_VIDEO, "reward-1", "orientation", "1"));
        unit("1e9302d7-88cf-4dd5-a7e0-7647b1912dda", "Game Reward Video", mobrain("GroMore Rewarded Video", MOBRAIN_REWARDED_VIDEO, "reward-2", "orientation", "1"));
        unit("bb2d15e3-5cb8-4057-a012-69efff537571", "Red Packet Video", mobrain("GroMore Rewarded Video", MOBRAIN_REWARDED_VIDEO, "reward-3", "orientation", "1"));
        // feed list (feedlist_mode 0: express, 1: self-rendered)
        unit("b419456a-fbf6-4dce-bcc9-adb0c222d55b", "Native", jad("JD Feed List", JAD_FEED_LIST, "feed-1", "feedlist_mode", "1"));
        unit("2e274cd4-1eb9-4b73-9883-58666cd328e2", "Bottom Feed List", jad("JD Feed List", JAD_FEED_LIST, "feed-2", "feedlist_mode", "0"));
        unit("6de3945a-075c-4621-8288-2b678094964f", "Red Packet Feed List", jad("JD Feed List", JAD_FEED_LIST, "feed-3", "feedlist_mode", "0"));
        unit("73638d4a-8eba-4eee-9978-cd68ab7e3f39", "Main Feed List", jad("JD Feed List", JAD_FEED_LIST, "feed-4", "feedlist_mode", "1"));
        // banner
        unit("a84d5af0-9449-453d-b56f-c32d75a922e3", "Text Banner", new LineItem("JD Banner", Network.JAD, JAD_BANNER,
                BannerAdSize.BANNER_320_50, "app_id", JAD_APP_ID, "placement_id", "banner-1"));
        unit("0467fdd4-9aec-4695-8fc7-6c358ba08fc2", "Slide Banner", new LineItem("GroMore Banner", Network.MOBRAIN, MOBRAIN_BANNER,
                BannerAdSize.BANNER_320_50, "app_id", GROMORE_APP_ID, "code_id", "banner-2"));
    }

    private AdUnits() {
    }

    private static void unit(String id, String name, LineItem... lineItems) {
        UNITS.put(id, new AdUnit(id, name, lineItems));
    }

    private static LineItem mobrain(String name, String adapter, String codeId, String... extras) {
        return withExtras(new LineItem(name, Network.MOBRAIN, adapter, BannerAdSize.BANNER_320_50,
                "app_id", GROMORE_APP_ID, "code_id", codeId), extras);
    }

    private static LineItem jad(String name, String adapter, String placementId, String... extras) {
        return withExtras(new LineItem(name, Network.JAD, adapter, BannerAdSize.BANNER_320_50,
                "app_id", JAD_APP_ID, "placement_id", placementId), extras);
    }

    private static LineItem withExtras(LineItem item, String... extras) {
        for (int i = 0; i + 1 < extras.length; i += 2) {
            item.getServerExtras().put(extras[i], extras[i + 1]);
        }
        return item;
    }

    /** The unit of this id; an unlisted id gives a unit without line items. */
    public static IAdUnit get(String adUnitId) {
        AdUnit unit = adUnitId != null ? UNITS.get(adUnitId) : null;
        return unit != null ? unit : new AdUnit(adUnitId, "Unknown");
    }
}
