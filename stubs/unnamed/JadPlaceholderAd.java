// Stand-in for the JD ad SDK: the base of the ads every JD stand-in load answers with (SplashAd2,
// NativeAd, InterstitialAd, BannerAd). Its view is a placeholder showing the word "Ad"; showing it
// reports exposure (and, for a full-screen ad, close).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Returns fixed data instead of data from a loaded ad: getExposureReport and getClickReport ignore
 * their argument and return constant words, the URL getters return empty arrays, and refresh and
 * setDownloadListener do nothing, so this stub reports no tracking, media or download events.
 */
public class JadPlaceholderAd implements ExpressAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final GwResponse response;
    private Activity activity;
    private AdView.InteractionListener listener;
    private View adView;
    private FrameLayout container;

    public JadPlaceholderAd(GwResponse response) {
        this.response = response != null ? response : new GwResponse(0.0);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static View placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public void setInteractionListener(AdView.InteractionListener listener) {
        this.listener = listener;
    }

    public View getAdView(Activity activity, int sizeCode) {
        if (adView == null) {
            adView = placeholderView(activity != null ? activity : this.activity);
        }
        return adView;
    }

    public FrameLayout createContainer(Activity activity) {
        return new FrameLayout(activity);
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void render(Activity activity, AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(container != null ? container : adView, response);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup parent) {
        View view = container != null ? container : adView;
        if (view != null && parent != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExposure(adView, response);
                }
            }
        });
    }

    public void showIn(Activity activity, ViewGroup root) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExposure(adView, response);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClose(adView, response);
                }
            }
        });
    }

    public void refresh(Activity activity, AdRequest request, GwResponse data) {
    }

    public GwResponse getData() {
        return response;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(AppDownloadListener listener) {
    }

    public String getExposureReport(GwResponse response) {
        return "exposure";
    }

    public String getClickReport(GwResponse response) {
        return "click";
    }

    public String[] getVideoUrls() {
        return new String[0];
    }

    public String[] getImageUrls() {
        return new String[0];
    }
}
