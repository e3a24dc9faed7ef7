// Stand-in for the RichOX rewards SDK entry (com.richox.sdk, not served by any registry): it reports
// itself initialised after init, keeps the registered callbacks, and fetches nothing.
package com.richox.sdk;

import android.content.Context;

import com.richox.sdk.core.EventCallback;
import com.richox.sdk.core.InfoUpdateCallback;

public class RichOX {

    private static boolean initialized;
    private static EventCallback eventCallback;
    private static InfoUpdateCallback infoUpdateCallback;

    public static void init(Context context, String appId, String userId, String deviceId) {
        initialized = true;
    }

    public static boolean initialized() {
        return initialized;
    }

    public static void registerEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    public static void registerInfoUpdateCallback(InfoUpdateCallback callback) {
        infoUpdateCallback = callback;
    }
}
