/*
 * Connects the TorneRel mediation layer to the Jad SDK. It sets up the SDK, reads per-line-item
 * settings from the server extras map and turns Jad error codes into AdError values, and every
 * accessor logs the value it read. JadInterstitial calls init from its constructor, before any ad
 * is built, and passes the app id that getAppId returns. init also installs a controller that
 * answers the SDK's OAID requests.
 */
package com.tornerel.ads.mediation.helper;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.satori.sdk.io.event.oaid.Util;
import com.tornerel.ads.core.api.TorneRelAds;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

import unnamed.JadConfig;
import unnamed.JadCustomController;
import unnamed.JadSdk;

public class JadHelper {

    public static final String TAG = "JadHelper";

    // app_id : Jad 应用ID
    public static final String KEY_APP_ID = "app_id";
    // placement_id : Jad 广告位ID
    public static final String KEY_PLACEMENT_ID = "placement_id";
    /**
     * interstitial_size
     * EX:
     * Jad: Size_3_2, Size_2_3 分别代表 3:2, 2:3 的比例创建的插屏广告
     */
    public static final String KEY_INTERSTITIAL_SIZE = "interstitial_size";
    /**
     * Feed List
     */
    public static final String KEY_FEEDLIST_MODE = "feedlist_mode";
    public static final String KEY_FEEDLIST_RATIO = "feedlist_ratio";

    /**
     * Synchronized on the class, so two callers never run the SDK init and controller setup at the
     * same time. It runs in full on every call, and each call reads the debug flag again.
     */
    public static synchronized void init(Context context, String appId) {
        LogUtil.d(TAG, "Jad SDK Version: " + getSdkVersion()
                + ", Mediation SDK Version: " + getMediationVersion()
                + ", TorneRel Version Must >= 1.16.7");
        Application application = (Application) context.getApplicationContext();
        JadConfig.Builder builder = new JadConfig.Builder();
        builder.setAppId(appId);
        // Debug mode follows the TorneRel per-network setting for JAD, so it is not configured
        // separately here.
        builder.setDebugMode(isDebugMode());
        JadSdk.init(application, builder.build());
        // Each getOaid call returns Util.getOAID() and logs it, so a null or empty OAID shows up
        // in the log.
        JadSdk.setCustomController(new JadCustomController() {
            @Override
            public String getOaid() {
                String oaid = Util.getOAID();
                LogUtil.d(TAG, "JadCustomController.getOaid: " + oaid);
                return oaid;
            }
        });
    }

    /**
     * Returns null when the key is absent, and passes the value through untrimmed.
     */
    public static String getAppId(Map<String, String> extras) {
        String appId = extras.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getPlacementId(Map<String, String> extras) {
        String placementId = extras.get(KEY_PLACEMENT_ID);
        LogUtil.d(TAG, KEY_PLACEMENT_ID + ": " + placementId);
        return placementId;
    }

    /**
     * A missing, null or blank value gives 0. Otherwise the trimmed text must be a decimal
     * integer, so " 2 " gives 2, while "abc" makes Integer.parseInt throw a NumberFormatException
     * that is not caught here.
     */
    public static int getFeedListMode(Map<String, String> extras) {
        String mode = extras.get(KEY_FEEDLIST_MODE);
        int result = 0;
        if (mode != null && !TextUtils.isEmpty(mode.trim())) {
            result = Integer.parseInt(mode.trim());
        }
        LogUtil.d(TAG, KEY_FEEDLIST_MODE + ": " + result);
        return result;
    }

    /**
     * Defaults to 16/9 (about 1.778) when the key is missing or blank. A value such as "1.5"
     * overrides the default, and non-numeric text throws a NumberFormatException.
     */
    public static float getFeedListRatio(Map<String, String> extras) {
        String ratioStr = extras.get(KEY_FEEDLIST_RATIO);
        float result = 16 / 9f;
        if (ratioStr != null && !TextUtils.isEmpty(ratioStr.trim())) {
            result = Float.parseFloat(ratioStr.trim());
        }
        LogUtil.d(TAG, KEY_FEEDLIST_RATIO + ": " + result);
        return result;
    }

    /**
     * Parsed the same way as getFeedListMode. JadInterstitial treats 1 as the 3:2 layout and every
     * other value, including the default 0, as 2:3.
     */
    public static int getInterstitialSize(Map<String, String> extras) {
        String sizeStr = extras.get(KEY_INTERSTITIAL_SIZE);
        int result = 0;
        if (sizeStr != null && !TextUtils.isEmpty(sizeStr.trim())) {
            result = Integer.parseInt(sizeStr.trim());
        }
        LogUtil.d(TAG, KEY_INTERSTITIAL_SIZE + ": " + result);
        return result;
    }

    /**
     * Reads TorneRel's per-network debug flag for Network.JAD when called. Since init reads it, a
     * changed flag only takes effect on later init calls.
     */
    public static boolean isDebugMode() {
        boolean debugMode = TorneRelAds.getDefault().isNetworkDebugMode(Network.JAD);
        LogUtil.d(TAG, "isDebugMode: " + debugMode);
        return debugMode;
    }

    /**
     * Starts from INTERNAL_ERROR and narrows it for known codes: 3000 becomes NO_FILL, 3002 to
     * 3005 become INVALID_REQUEST, and any other code, such as 3001, stays INTERNAL_ERROR. The Jad
     * code and message are appended in every case.
     */
    public static AdError getAdError(int code, String message) {
        AdError result = AdError.INTERNAL_ERROR();
        switch (code) {
            case 3000:
                result = AdError.NO_FILL();
                break;
            case 3002:
            case 3003:
            case 3004:
            case 3005:
                result = AdError.INVALID_REQUEST();
                break;
            default:
                break;
        }
        return result.appendError(code, message);
    }

    public static String getSdkVersion() {
        return JadSdk.getVersion();
    }

    /**
     * Hard-coded; JadInterstitial returns the same string from its own getMediationVersion, so the
     * two must be changed together.
     */
    public static String getMediationVersion() {
        return "1.1.8.0";
    }
}
