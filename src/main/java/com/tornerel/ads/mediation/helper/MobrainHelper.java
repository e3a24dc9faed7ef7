package com.tornerel.ads.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.Network;
import com.tornerel.ads.core.api.utils.LogUtil;

import java.util.Map;

/**
 * GroMore (Mobrain) SDK setup and the server extras of its line items, shared by the Mobrain
 * adapters.
 */
public class MobrainHelper {

    public static final String TAG = "MobrainHelper";

    // app_id : GroMore 应用ID
    public static final String KEY_APP_ID = "app_id";
    // code_id : GroMore 广告位ID
    public static final String KEY_CODE_ID = "code_id";
    /**
     * express_interstitial_size
     * 1: Size_3_2, 2: Size_1_1, 其他: Size_2_3
     */
    public static final String KEY_EXPRESS_INTERSTITIAL_SIZE = "express_interstitial_size";
    // splash_mode : 1 为模板渲染
    public static final String KEY_SPLASH_MODE = "splash_mode";
    // 开屏兜底: 网络 (toutiao / gdt), 应用ID, 广告位ID
    public static final String KEY_SPLASH_BACKFILL_NETWORK = "splash_backfill_network";
    public static final String KEY_SPLASH_BACKFILL_APP_ID = "splash_backfill_app_id";
    public static final String KEY_SPLASH_BACKFILL_ADUNIT_ID = "splash_backfill_adunit_id";
    // rewardedvideo_mode : 1 为模板渲染
    public static final String KEY_REWARDED_VIDEO_MODE = "rewardedvideo_mode";
    // orientation : 1 竖屏, 其他横屏
    public static final String KEY_ORIENTATION = "orientation";

    // Written by addAdnExtras once the serving network is known
    public static final String KEY_ADN_PLATFORM_ID = "adn_platform_id";
    public static final String KEY_ADN_RIT_ID = "adn_rit_id";
    public static final String KEY_ADN_PRE_ECPM = "adn_pre_ecpm";

    private static boolean sInited;

    /**
     * Starts the SDK once; later calls only log. Its config arrives on the main looper, and the
     * adapters wait for it through registerConfigCallback.
     */
    public static synchronized void init(Context context, String appId) {
        LogUtil.d(TAG, "Mobrain SDK Version: " + getSdkVersion() + ", appId: " + appId);
        if (sInited) {
            return;
        }
        TTMediationAdSdk.initialize(context.getApplicationContext(), appId);
        sInited = true;
    }

    public static String getAppId(Map<String, String> extras) {
        String appId = extras.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getCodeId(Map<String, String> extras) {
        String codeId = extras.get(KEY_CODE_ID);
        LogUtil.d(TAG, KEY_CODE_ID + ": " + codeId);
        return codeId;
    }

    /**
     * Records the network that served the ad in the line item's extras.
     */
    public static void addAdnExtras(Map<String, String> extras, int platformId, String ritId, String preEcpm) {
        extras.put(KEY_ADN_PLATFORM_ID, String.valueOf(platformId));
        extras.put(KEY_ADN_RIT_ID, ritId);
        extras.put(KEY_ADN_PRE_ECPM, preEcpm);
    }

    /**
     * The SDK's no-ad code maps to NO_FILL, every other code to INTERNAL_ERROR; the SDK code and
     * message are appended. A null error gives INTERNAL_ERROR.
     */
    public static AdError getAdError(com.bytedance.msdk.api.AdError adError) {
        if (adError == null) {
            return AdError.INTERNAL_ERROR().appendError("AdError is null");
        }
        AdError result = adError.code == com.bytedance.msdk.api.AdError.ERROR_CODE_NO_AD
                ? AdError.NO_FILL() : AdError.INTERNAL_ERROR();
        return result.appendError(adError.code, adError.message);
    }

    public static String getAdErrorDesc(com.bytedance.msdk.api.AdError adError) {
        if (adError == null) {
            return "AdError is null";
        }
        return "code: " + adError.code + ", message: " + adError.message;
    }

    /**
     * Calls back at once when the SDK's config is already loaded, else once it loads.
     */
    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (TTMediationAdSdk.configLoadSuccess()) {
            callback.configLoad();
        } else {
            TTMediationAdSdk.registerConfigCallback(callback);
        }
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        TTMediationAdSdk.unregisterConfigCallback(callback);
    }

    public static String getSdkVersion() {
        return TTMediationAdSdk.getSdkVersion();
    }

    public static int getExpressInterstitialSize(Map<String, String> extras) {
        return getInt(extras, KEY_EXPRESS_INTERSTITIAL_SIZE);
    }

    public static int getSplashMode(Map<String, String> extras) {
        return getInt(extras, KEY_SPLASH_MODE);
    }

    /**
     * "toutiao" or "gdt" (any case); anything else, or nothing, gives null.
     */
    public static Network getSplashBackFillNetwork(Map<String, String> extras) {
        String network = extras.get(KEY_SPLASH_BACKFILL_NETWORK);
        LogUtil.d(TAG, KEY_SPLASH_BACKFILL_NETWORK + ": " + network);
        if (network == null) {
            return null;
        }
        network = network.trim();
        if (network.equalsIgnoreCase("toutiao")) {
            return Network.TOUTIAO;
        } else if (network.equalsIgnoreCase("gdt")) {
            return Network.GDT;
        }
        return null;
    }

    public static String getSplashBackfillNetworkAppId(Map<String, String> extras) {
        return extras.get(KEY_SPLASH_BACKFILL_APP_ID);
    }

    public static String getSplashBackfillNetworkAdUnitId(Map<String, String> extras) {
        return extras.get(KEY_SPLASH_BACKFILL_ADUNIT_ID);
    }

    public static int getRewardedVideoMode(Map<String, String> extras) {
        return getInt(extras, KEY_REWARDED_VIDEO_MODE);
    }

    public static int getOrientation(Map<String, String> extras) {
        return getInt(extras, KEY_ORIENTATION);
    }

    public static TTVideoOption getVideoOption(boolean isMuted) {
        return new TTVideoOption.Builder().setMuted(isMuted).build();
    }

    /**
     * A missing or blank value gives 0, surrounding spaces are trimmed, and a non-numeric value
     * throws NumberFormatException, as in JadHelper.
     */
    private static int getInt(Map<String, String> extras, String key) {
        String value = extras.get(key);
        int result = 0;
        if (value != null && !TextUtils.isEmpty(value.trim())) {
            result = Integer.parseInt(value.trim());
        }
        LogUtil.d(TAG, key + ": " + result);
        return result;
    }
}
