// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): SDK entry. initialize marks the
// config loaded on the main looper and then calls the waiting config callbacks; nothing is fetched.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches no config: initialize ignores appId and marks the config loaded on the next main-looper
 * turn, while the real SDK waits for its network settings.
 */
public class TTMediationAdSdk {
    private static final List<TTSettingConfigCallback> CALLBACKS = new ArrayList<>();
    private static boolean initialized;
    private static boolean configLoaded;

    public static synchronized void initialize(Context context, String appId) {
        if (initialized) {
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<TTSettingConfigCallback> waiting;
                synchronized (TTMediationAdSdk.class) {
                    configLoaded = true;
                    waiting = new ArrayList<>(CALLBACKS);
                }
                for (TTSettingConfigCallback callback : waiting) {
                    callback.configLoad();
                }
            }
        });
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    public static synchronized void registerConfigCallback(TTSettingConfigCallback callback) {
        if (!CALLBACKS.contains(callback)) {
            CALLBACKS.add(callback);
        }
    }

    public static synchronized void unregisterConfigCallback(TTSettingConfigCallback callback) {
        CALLBACKS.remove(callback);
    }

    public static String getSdkVersion() {
        return "2.6.1.0";
    }
}
