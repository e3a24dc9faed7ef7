// Stand-in for the JD ad SDK: a video native ad of a gateway answer: one placeholder item.
package unnamed;

import java.util.Collections;

public class VideoNativeAd extends NativeAdData {
    public VideoNativeAd(GwResponse response, NativeAdRequest request, String tag) {
        super(Collections.singletonList(new JadNativeItem("Ad", "", "",
                Collections.singletonList("placeholder://" + request.getPlacementId()))));
    }
}
