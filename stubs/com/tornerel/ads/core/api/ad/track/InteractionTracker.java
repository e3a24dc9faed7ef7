// Stand-in for the TorneRel ad-mediation core (com.tornerel.ads.core): reports an impression once,
// when the tracked view is attached to a window.
package com.tornerel.ads.core.api.ad.track;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InteractionTracker {
    private boolean reported;

    public void trackImpression(final View view, final SimpleImpressionListener listener) {
        if (view == null || listener == null) {
            return;
        }
        if (view.isAttachedToWindow()) {
            post(listener);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void post(final SimpleImpressionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!reported) {
                    reported = true;
                    listener.onImpression();
                }
            }
        });
    }
}
