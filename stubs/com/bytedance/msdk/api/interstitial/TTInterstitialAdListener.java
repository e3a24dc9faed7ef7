// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): interstitial events.
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onInterstitialAdClick();

    void onInterstitialShow();

    void onInterstitialClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
