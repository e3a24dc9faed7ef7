// Stand-in for the rewards SDK's ad player (name lost; AdShowManager in unnamed/JsBridgeHandler):
// nothing is shown here, so showAd reports 0 (not shown) and the status checks do nothing.
package unnamed;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class AdShowManager {
    private static final AdShowManager INSTANCE = new AdShowManager();

    public static AdShowManager getInstance() {
        return INSTANCE;
    }

    /** 1 when the ad was shown. */
    public int showAd(Activity activity, String placementId, int adType, JSONObject params) {
        return 0;
    }

    public void checkLoadStatus(Context context, String placementId, int adType) {
    }

    public void checkPlayStatus(Context context, String placementId, int adType, JSONObject params) {
    }
}
