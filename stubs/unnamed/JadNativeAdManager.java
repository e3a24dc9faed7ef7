// Stand-in for the JD ad SDK: loads self-rendered native ads. Every load answers on the main looper
// with one item titled "Ad", with one image URL that is never fetched.
package unnamed;

import android.app.Activity;

import java.util.Collections;

public class JadNativeAdManager {
    private static final JadNativeAdManager INSTANCE = new JadNativeAdManager();

    public static JadNativeAdManager getInstance() {
        return INSTANCE;
    }

    public void loadNativeAd(Activity activity, final NativeAdRequest request, final NativeAdListener listener) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                JadNativeItem item = new JadNativeItem("Ad", "", "", Collections.singletonList("placeholder://" + request.getPlacementId()));
                listener.nativeAdDidLoad(new NativeAdData(Collections.singletonList(item)));
            }
        });
    }
}
