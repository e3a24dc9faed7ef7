// Stand-in for the JD ad SDK: a feed native ad of a gateway answer: one placeholder item.
package unnamed;

import java.util.Collections;

public class FeedNativeAd extends NativeAdData {
    public FeedNativeAd(GwResponse response, NativeAdRequest request, String tag) {
        super(Collections.singletonList(new JadNativeItem("Ad", "", "",
                Collections.singletonList("placeholder://" + request.getPlacementId()))));
    }
}
