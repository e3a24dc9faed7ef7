// Stand-in for the rewards SDK's request and report helper (name lost; FissionEventLogger in the
// unnamed rewards files): common parameters, device fields, event reports (logged) and requests.
// Nothing goes over the network here: every request fails with NO_NETWORK.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.richox.sdk.core.model.ActivityInfo;
import com.richox.sdk.core.network.http.request.HttpMethod;

import java.util.HashMap;
import java.util.Map;

public final class FissionEventLogger {
    public static final int NO_NETWORK = -1;

    public static HashMap<String, Object> getCommonParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        params.put("timestamp", System.currentTimeMillis() / 1000);
        return params;
    }

    public static HashMap<String, Object> buildParams(Context context, Map<String, Object> params, String extraParam) {
        HashMap<String, Object> all = getCommonParams(context);
        all.putAll(params);
        if (extraParam != null && !extraParam.isEmpty()) {
            all.put("extra", extraParam);
        }
        return all;
    }

    public static HashMap<String, Object> buildStatisticParams(Context context, Map<String, Object> params, String key) {
        HashMap<String, Object> all = getCommonParams(context);
        all.putAll(params);
        all.put("key", key);
        return all;
    }

    public static HashMap<String, Object> buildReportParams(String sceneKey, ActivityInfo activityInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene_key", sceneKey);
        if (activityInfo != null) {
            params.put("activity_id", activityInfo.id);
        }
        return params;
    }

    public static void reportGiftSuccess(String sceneId, com.richox.sdk.core.e.a requestInfo, Map<String, Object> args) {
        AppLog.log("FissionEventLogger", "gift success " + sceneId + " " + args);
    }

    public static void reportGiftFailure(String sceneId, com.richox.sdk.core.e.a requestInfo, Map<String, Object> args) {
        AppLog.log("FissionEventLogger", "gift failure " + sceneId + " " + args);
    }

    public static String getMacAddress(Context context) {
        return "";
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /**
     * Each request method calls onFail(NO_NETWORK) on the caller's thread without sending
     * anything, so the caller's failure handling runs before the call returns, not later as a
     * network reply would.
     */
    public static void request(RequestParams request, Map<String, String> headers, NetCallback callback) {
        callback.onFail(NO_NETWORK);
    }

    public static void sendGetRequest(RequestParams request, Map<String, String> headers, NetCallback callback) {
        callback.onFail(NO_NETWORK);
    }

    public static void sendPostRequest(String url, Map<String, String> headers, String body, NetCallback callback) {
        callback.onFail(NO_NETWORK);
    }

    public static void sendRequest(String url, HttpMethod method, Map<String, String> headers, String body, NetCallback callback) {
        callback.onFail(NO_NETWORK);
    }
}
