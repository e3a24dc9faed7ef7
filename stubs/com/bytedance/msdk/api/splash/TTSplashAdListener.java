// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): splash events.
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
    void onAdShow();

    void onAdSkip();

    void onAdDismiss();

    void onAdClicked();
}
