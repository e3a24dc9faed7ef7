package unnamed;

import com.data.stream.save.support.tool.R;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;

/**
 * Which kinds of ads are shown, and the layout of each kind of feed ad.
 */
public class AdTypeConfig {
    public static final AdTypeConfig INSTANCE = new AdTypeConfig();
    public static final Companion Companion = new Companion();

    /** Every kind of ad shows unless ads are disabled. */
    public boolean shouldShowAd(int adType) {
        return !ActivityLauncher.adsDisabled;
    }

    public static class Companion {
        /**
         * 4: the big card of the Wi-Fi result pages, 5: the scan result card, any other type: the
         * large native layout.
         */
        public NativeAdLayout getAdLayout(int adType) {
            switch (adType) {
                case 4:
                    return AdLayoutFactory.nativeAdLayout(R.layout.ad_fl_layout_for_big_card_alert);
                case 5:
                    return AdLayoutFactory.nativeAdLayout(R.layout.ad_native_scanorclean_result_layout);
                default:
                    return AdLayoutFactory.nativeAdLayout(R.layout.ad_native_large);
            }
        }
    }
}
