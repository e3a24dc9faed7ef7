// Stand-in for the JD ad SDK's gateway loader constants (adsdk.core.base.lib): the ad types (their
// ordinals key the loader's code tables: 1 interstitial, 2 feed, 4 splash, 5 banner) and the
// reporting platform.
package adsdk.core.base.lib.model;

public class AdConstants {
    public enum AdType {
        UNKNOWN, INTERSTITIAL, FEED, NATIVE, SPLASH, BANNER
    }

    public enum Platform {
        AN
    }

    /** The type of an ordinal; UNKNOWN for one out of range. */
    public static AdType typeOf(int ordinal) {
        AdType[] types = AdType.values();
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : AdType.UNKNOWN;
    }
}
