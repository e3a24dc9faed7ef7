/*
 * Adapts the Mobrain express interstitial to the CustomInterstitial contract. Each load, show,
 * destroy and getter call from the ad core is delegated to the single express interstitial built
 * in the constructor. Each of its five ad events is forwarded to whatever listener getAdListener
 * returns when that event fires.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.InterstitialData;
import com.tornerel.ads.core.custom.CustomInterstitial;
import com.tornerel.ads.mediation.helper.MobrainHelper;

/**
 * Mobrain Interstitial. Serves the line item through the express (template) interstitial, whose
 * events pass on to this adapter's listener and which asks this adapter for the line item request
 * id.
 */
public class MobrainInterstitial extends CustomInterstitial {
    /**
     * Set in the constructor; every lifecycle call and getter below acts on this instance.
     */
    public MobrainExpressInterstitial mExpressInterstitial;

    public MobrainInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // The listener is read at each event, so one set after construction is used.
        mExpressInterstitial = new MobrainExpressInterstitial(this, context, lineItem, new AdListener() {
            @Override
            public void onAdLoaded() {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                getAdListener().onAdFailedToLoad(adError);
            }

            @Override
            public void onAdShown() {
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked() {
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdClosed() {
                getAdListener().onAdClosed();
            }
        });
    }

    @Override
    public String getMediationVersion() {
        // A fixed adapter version string, separate from the network SDK version reported below.
        return "2.6.1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        // Read from the SDK at call time through MobrainHelper.
        return MobrainHelper.getSdkVersion();
    }

    @Override
    public void loadAd() {
        mExpressInterstitial.loadAd();
    }

    @Override
    public void show(@Nullable Activity activity) {
        // With a null activity, the adapter's own context is passed instead.
        mExpressInterstitial.show(activity != null ? activity : getContext());
    }

    @Override
    public void destroy() {
        // Releases the express interstitial; this adapter holds nothing else to free.
        mExpressInterstitial.destroy();
    }

    @Override
    public Object getNetworkAd() {
        // The network ad and the interstitial data both come from the express interstitial, so
        // they reflect whatever it has loaded.
        return mExpressInterstitial.getNetworkAd();
    }

    @Override
    public InterstitialData getInterstitialData() {
        return mExpressInterstitial.getInterstitialData();
    }
}
