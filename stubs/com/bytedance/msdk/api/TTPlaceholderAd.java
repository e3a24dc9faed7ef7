// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): what every stand-in ad shares: a
// placeholder view that shows the word "Ad", the serving network's ids, and posting to the main
// looper.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTPlaceholderAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String adUnitId;
    protected boolean destroyed;

    protected TTPlaceholderAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static View placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected void post(final Runnable runnable) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    runnable.run();
                }
            }
        });
    }

    /** 1 = the ad came from the Toutiao (Pangle) network. */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
    }
}
