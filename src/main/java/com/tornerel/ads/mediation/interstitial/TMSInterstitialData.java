package com.tornerel.ads.mediation.interstitial;

import android.view.View;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdListener;
import com.tornerel.ads.mediation.helper.task.AdMetaInfoHelper;

/**
 * What TMSInterstitialActivity needs to show one native interstitial: the ad's meta info, the
 * layout to draw it in, the ad screen that takes its clicks and the adapter's listener.
 */
public class TMSInterstitialData {

    /** The network's ad screen; it takes the clicks of the drawn ad. */
    public interface ADScreen {
        void registerViewForInteraction(View view);
    }

    public final String TAG;
    public final AdMetaInfoHelper.AdMetaInfo mAdMetaInfo;
    public final NativeAdLayout mNativeAdLayout;
    public final ADScreen mADScreen;
    public final AdListener mAdListener;

    public TMSInterstitialData(String tag, AdMetaInfoHelper.AdMetaInfo adMetaInfo, NativeAdLayout nativeAdLayout,
                               ADScreen adScreen, AdListener adListener) {
        this.TAG = tag;
        this.mAdMetaInfo = adMetaInfo;
        this.mNativeAdLayout = nativeAdLayout;
        this.mADScreen = adScreen;
        this.mAdListener = adListener;
    }
}
