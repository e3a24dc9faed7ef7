// Stand-in for the JD ad SDK: a draw (full-screen video feed) native ad of a gateway answer: one placeholder item.
package unnamed;

import java.util.Collections;

public class DrawNativeAd extends NativeAdData {
    public DrawNativeAd(GwResponse response, NativeAdRequest request, String tag) {
        super(Collections.singletonList(new JadNativeItem("Ad", "", "",
                Collections.singletonList("placeholder://" + request.getPlacementId()))));
    }
}
