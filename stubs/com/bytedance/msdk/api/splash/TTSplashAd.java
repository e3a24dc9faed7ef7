// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a splash. A load succeeds on the main
// looper; showAd puts a placeholder view showing "Ad" into the container and reports shown, then
// dismissed.
package com.bytedance.msdk.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.TTPlaceholderAd;

/**
 * Succeeds every load at once, ignoring slot, backfill network and timeout; showAd adds a
 * placeholder and posts shown then dismissed, never skip.
 */
public class TTSplashAd extends TTPlaceholderAd {
    private final Activity activity;
    private TTSplashAdListener listener;

    public TTSplashAd(Activity activity, String adUnitId) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setTTAdSplashListener(TTSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTNetworkRequestInfo requestInfo, final TTSplashAdLoadCallback callback, int timeout) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(placeholderView(activity), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
    }
}
