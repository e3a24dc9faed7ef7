// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial. A load succeeds on
// the main looper; showAd reports shown, then closed.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTPlaceholderAd;

/**
 * Succeeds every load without a request; showAd opens no ad screen but posts shown, then closed,
 * with no clicks.
 */
public class TTInterstitialAd extends TTPlaceholderAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onInterstitialLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialShow();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialClosed();
                }
            }
        });
    }
}
