// Stand-in for the JD ad SDK: an express (template) feed ad. load answers on the main looper: loaded,
// then rendered (a placeholder view showing "Ad"); render(container) puts that view in the container
// and reports exposure.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.work.JadPlacementParams;

public class JadExpressAd {
    private final Activity activity;
    private final JadExpressAdListener listener;
    private View adView;
    private boolean destroyed;

    public JadExpressAd(Activity activity, JadPlacementParams params, JadExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                adView = JadPlaceholderAd.placeholderView(activity);
                listener.onAdLoadSuccess();
                listener.onAdRenderSuccess(adView);
            }
        });
    }

    public void render(ViewGroup container) {
        if (adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdExposure();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
