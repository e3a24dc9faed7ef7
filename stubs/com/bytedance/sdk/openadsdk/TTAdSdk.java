// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): SDK entry; keeps the config only.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }
}
