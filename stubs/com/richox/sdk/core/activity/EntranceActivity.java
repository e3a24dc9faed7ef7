// Stand-in for the rewards SDK's entrance screen (com.richox.sdk.core.activity.EntranceActivity)
// and its callback, which unnamed/JsBridgeHandler holds as an EntranceListener.
package com.richox.sdk.core.activity;

import android.app.Activity;

import unnamed.EntranceListener;

public class EntranceActivity extends Activity {
    public static class EntranceCallback implements EntranceListener {
        public final EntranceActivity entranceActivity;

        public EntranceCallback(EntranceActivity entranceActivity) {
            this.entranceActivity = entranceActivity;
        }
    }
}
