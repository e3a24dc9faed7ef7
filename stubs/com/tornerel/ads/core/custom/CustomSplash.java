// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): base of a splash adapter. The
// core sets the listener and the container, calls loadAd, and after onAdLoaded adds getAdView() to
// the app's container.
package com.tornerel.ads.core.custom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.custom.base.BaseCustomAd;

public abstract class CustomSplash extends BaseCustomAd {
    public interface SplashAdListener extends AdListener {
        void onAdSkipped();
    }

    private SplashAdListener splashAdListener;
    private FrameLayout container;

    public CustomSplash(Context context, ILineItem lineItem) {
        super(context, lineItem);
        container = new FrameLayout(context);
    }

    public SplashAdListener getSplashAdListener() {
        return splashAdListener != null ? splashAdListener : NONE;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public abstract void loadAd();

    public abstract View getAdView();

    private static final SplashAdListener NONE = new SplashAdListener() {
        public void onAdSkipped() {
        }

        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(AdError adError) {
        }

        public void onAdShown() {
        }

        public void onAdClicked() {
        }

        public void onAdClosed() {
        }
    };
}
