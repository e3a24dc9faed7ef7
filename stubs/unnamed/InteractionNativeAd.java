// Stand-in for the JD ad SDK: an interaction (pop-up) native ad of a gateway answer: one placeholder item.
package unnamed;

import java.util.Collections;

public class InteractionNativeAd extends NativeAdData {
    public InteractionNativeAd(GwResponse response, NativeAdRequest request, String tag) {
        super(Collections.singletonList(new JadNativeItem("Ad", "", "",
                Collections.singletonList("placeholder://" + request.getPlacementId()))));
    }
}
