// Stand-in for the JD ad SDK: its ad loader (the SDK's own loader, GwAdLoader, extends it). Every
// load answers on the main looper with one placeholder ad of the kind that load delivers; nothing
// is fetched. load(...) is the entry the JD ad objects call; it goes to the matching load method.
package unnamed;

import android.app.Activity;

import adsdk.core.base.lib.model.AdConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each load here ignores the activity, request and tag it is given and posts one fixed placeholder
 * ad to the main looper, where a real SDK loader would request ads from its server; onError is
 * never called, so a caller's failure path is not exercised through this stub.
 */
public class JadAdLoader {
    public interface Callback<T> {
        void onAdLoaded(List<T> ads, int loadEventCase);

        void onError(int code, String message);
    }

    public interface ExpressAdListener {
        void onAdsLoaded(List<ExpressAd> ads);

        void onError(int code, String message);
    }

    public interface InterstitialAdListener {
        void onAdLoaded(BannerAd ad);

        void onError(int code, String message);
    }

    /** Banner load; loadEventCase 0 is the first load, 1 a refresh. */
    public void load(Activity activity, int loadEventCase, AdRequest request, Callback<AdView> callback, String requestId) {
        loadBannerAd(activity, loadEventCase, request, callback, requestId);
    }

    public void load(Activity activity, AdRequest request, ExpressAdListener listener, String requestId) {
        loadSplashAd(activity, request, listener, requestId);
    }

    public void loadSplashAd(Activity activity, AdRequest request, final ExpressAdListener listener, String tag) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                List<ExpressAd> ads = new ArrayList<>();
                ads.add(new NativeAd(new GwResponse(0.0)));
                listener.onAdsLoaded(ads);
            }
        });
    }

    public void loadBannerAd(Activity activity, final int adStyle, AdRequest request, final Callback<AdView> listener, String tag) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                List<AdView> ads = new ArrayList<>();
                ads.add(new SplashAd2(new GwResponse(0.0)));
                listener.onAdLoaded(ads, adStyle);
            }
        });
    }

    public void loadFeedAd(Activity activity, AdRequest request, final Callback<AdView> listener, String tag) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                List<AdView> ads = new ArrayList<>();
                ads.add(new InterstitialAd(new GwResponse(0.0)));
                listener.onAdLoaded(ads, 0);
            }
        });
    }

    public void loadInterstitialAd(Activity activity, final AdRequest request, final InterstitialAdListener listener, int style, String tag) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new BannerAd(new GwResponse(0.0), request));
            }
        });
    }

    public void loadFullScreenAd(Activity activity, AdRequest request, InterstitialAdListener listener, String tag) {
        loadInterstitialAd(activity, request, listener, 5, tag);
    }

    public void loadNativeAd(Activity activity, final NativeAdRequest request, final NativeAdListener listener, String tag, AdConstants.AdType type) {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                JadNativeItem item = new JadNativeItem("Ad", "", "", Collections.singletonList("placeholder://" + request.getPlacementId()));
                listener.nativeAdDidLoad(new NativeAdData(Collections.singletonList(item)));
            }
        });
    }
}
