// Stand-in for the JD ad SDK: its ad loader. Every load answers on the main looper with one
// placeholder ad; nothing is fetched.
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class JadAdLoader {
    public interface Callback<T> {
        void onAdLoaded(List<T> ads, int loadEventCase);

        void onError(int code, String message);
    }

    public interface ExpressAdListener {
        void onAdsLoaded(List<ExpressAd> ads);

        void onError(int code, String message);
    }

    /** Banner load; loadEventCase 0 is the first load, 1 a refresh. */
    public void load(Activity activity, final int loadEventCase, AdRequest request, final Callback<AdView> callback, String requestId) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                List<AdView> ads = new ArrayList<>();
                ads.add(new JadPlaceholderAd());
                callback.onAdLoaded(ads, loadEventCase);
            }
        });
    }

    public void load(Activity activity, AdRequest request, final ExpressAdListener listener, String requestId) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                List<ExpressAd> ads = new ArrayList<>();
                ads.add(new JadPlaceholderAd());
                listener.onAdsLoaded(ads);
            }
        });
    }
}
