// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a banner. A load answers on the main
// looper with a placeholder view showing "Ad"; the banner reports shown once that view is attached.
package com.bytedance.msdk.api.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTPlaceholderAd;

/**
 * Answers every load with a placeholder view and sends no request, ignoring the AdSlot, while the
 * real SDK can fail a load.
 */
public class TTBannerViewAd extends TTPlaceholderAd {
    private final Activity activity;
    private TTAdBannerListener listener;
    private View bannerView;

    public TTBannerViewAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    /**
     * Refresh time is ignored here.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setTTAdBannerListener(TTAdBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, final TTAdBannerLoadCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                bannerView = placeholderView(activity);
                bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        if (listener != null && !destroyed) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }
}
