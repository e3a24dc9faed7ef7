// Stand-in for the JD ad SDK: a splash ad. b() loads: loaded, then rendered (a placeholder view
// showing "Ad"); d(container) shows it and reports exposure, then dismissed; a() destroys.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.work.JadPlacementParams;

public class ak1 {
    private final Activity activity;
    private final wj1 listener;
    private View adView;
    private boolean destroyed;

    public ak1(Activity activity, JadPlacementParams params, wj1 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void b() {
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

    public void d(ViewGroup container) {
        if (adView != null) {
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdExposure();
                }
            }
        });
        JadPlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onAdDismissed();
                }
            }
        });
    }

    public void a() {
        destroyed = true;
    }
}
