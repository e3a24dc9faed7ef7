/*
 * A full-screen activity that requests one SplashAd into its ad_container as soon as it is
 * created. It closes itself when the ad fails, is clicked or is closed, when back is pressed, or
 * when 3 seconds pass without a load. A single Handler holds the timeout: loadSplashAd arms it
 * after starting the request, and a successful load cancels it before reporting the load time.
 * Each time the ad is shown, SettingsStore records the show time and adds one to the show count.
 * The static helpers let the anonymous listener reach the activity's state.
 */
package com.torsavio.security.clean.ui.gt;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.data.stream.save.support.tool.R;
import com.tornerel.ads.core.api.ad.SplashAd;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.listener.AdListener;

import java.util.HashMap;

import unnamed.AdTrackerReporter;
import unnamed.Logger2;
import unnamed.SettingsStore;

public final class OGA extends Activity {

    /**
     * Created lazily and maps a view id to its found view; a null lookup is stored too but reads
     * back as null, so it is searched again next time.
     */
    public HashMap viewCache;
    public long requestTime;
    public final String logTag = "OGA";
    public final Handler timeoutHandler;

    public OGA() {
        // A Handler built without a Looper uses the constructing thread's looper, which is the
        // main thread for an activity.
        Handler handler = new Handler();
        this.timeoutHandler = handler;
    }

    public final void loadSplashAd() {
        SplashAd ad = new SplashAd(this);
        ad.setAdUnitId("YOUR_AD_UNIT_ID");
        ad.setContainer((LinearLayout) this.findViewCached(R.id.ad_container));
        ad.setAdListener((AdListener) (new AdListener() {
            public void onAdLoaded() {
                OGA.cancelTimeoutOf(OGA.this);
                // Integer division truncates, so a load after 2.9 seconds is reported as "2".
                long timeSpent = (System.currentTimeMillis() - OGA.getRequestTime(OGA.this)) / (long) 1000;
                AdTrackerReporter.getInstance().reportEventWithEntry("gt_load", String.valueOf(timeSpent));
            }

            public void onAdFailedToLoad(AdError error) {
                OGA.this.finish();
            }

            public void onAdShown() {
                AdTrackerReporter.getInstance().reportEvent("gt_show");
                SettingsStore settingHelper = SettingsStore.getInstance();
                settingHelper.markLastGtShowTime();
                int currentGtCount = settingHelper.getCurrentGtShowCount();
                settingHelper.setCurrentGtShowCount(currentGtCount + 1);
            }

            public void onAdClicked() {
                AdTrackerReporter.getInstance().reportEvent("gt_click");
                OGA.this.finish();
            }

            public void onAdClosed() {
                OGA.this.finish();
            }
        }));
        ad.loadAd();
        this.requestTime = System.currentTimeMillis();
        AdTrackerReporter.getInstance().reportEvent("gt_request");
        // The 3-second timeout is armed only after the request and its tracking event.
        this.startTimeout();
    }

    public final void cancelTimeout() {
        Logger2.log(this.logTag, "remote state");
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, including the timeout
            // runnable.
            handler.removeCallbacksAndMessages(null);
        }

    }

    public final void startTimeout() {
        String tag = this.logTag;
        Logger2.log(tag, "set time out state");
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.postDelayed((Runnable) (new Runnable() {
                public final void run() {
                    OGA.cancelTimeoutOf(OGA.this);
                    // Skips a second finish when the activity is already closing, for example
                    // after a failed load.
                    if (!OGA.this.isFinishing()) {
                        String tag = OGA.getLogTag(OGA.this);
                        Logger2.log(tag, "time out finish");
                        OGA.this.finish();
                    }

                }
            }), 3000L);
        }

    }

    /**
     * Back closes the ad screen directly instead of going through the default back handling.
     */
    public void onBackPressed() {
        this.finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gt);
        // The request time is cleared here; loadSplashAd sets it once loadAd returns.
        this.requestTime = 0L;
        this.loadSplashAd();
    }

    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static final long getRequestTime(OGA splashActivity) {
        return splashActivity.requestTime;
    }

    public static final String getLogTag(OGA splashActivity) {
        return splashActivity.logTag;
    }

    public static final void cancelTimeoutOf(OGA splashActivity) {
        splashActivity.cancelTimeout();
    }
}
