/*
 * Gathers four pieces of activity data into fissionInfo and reports them through callback once all
 * are available. loadFissionInfo handles each piece the same way. When the required ids are
 * missing, it stores an empty JSONObject, sets the matching flag and calls notifyIfReady.
 * Otherwise it sends a request to host, or to a fixed test endpoint in test mode, through a
 * callback object given this instance and the ids. notifyIfReady fires only when flags k, l, m, n
 * and o are all true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.richox.sdk.core.SdkConfig;
import com.richox.sdk.core.scene.SceneLoadCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class SceneLoadImpl {

    public Context context;
    public String sceneId;

    public String userId;
    /**
     * Created in the constructor; loadFissionInfo writes its a to d and k to n fields directly.
     */
    public com.richox.sdk.core.e.d fissionInfo;
    public com.richox.sdk.core.e.a requestInfo;
    /**
     * Must be set before the last flag turns true, since notifyIfReady calls it without a null
     * check. requestInfo is passed to it as is.
     */
    public SceneLoadCallback callback;

    public SceneLoadImpl(Context context, String sceneId) {
        this.sceneId = sceneId;
        this.context = context;
        fissionInfo = new com.richox.sdk.core.e.d();
    }

    public final void loadFissionInfo(String host, String activityId, String periodId, String extraParam) {
        AppLog.debug("SceneLoadImpl", "begin to load fission info");
        // Activity info needs only activityId; without it, the default is used.
        if (TextUtils.isEmpty(activityId)) {
        	fissionInfo.a = new JSONObject();
            fissionInfo.k = true;
            AppLog.debug("SceneLoadImpl", "fission use default activity info");
            notifyIfReady();
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("activity_id", activityId);
            String url;
            // Test mode ignores host; the same choice repeats for every request below.
            if (SdkConfig.getInstance().testMode) {
                url = "http://api_test.scene-service.example/period_activity/api/v1/activity_info";
            } else {
                url = StringUtils.concat(host, "/period_activity/api/v1/activity_info");
            }
            HashMap<String, Object> params = FissionEventLogger.buildParams(this.context, hashMap, extraParam);
            FissionActivityCallback fissionActivityCallback = new FissionActivityCallback(this, activityId);
            FissionEventLogger.request(RequestParams.create(url, null, params), null, fissionActivityCallback);
        }
        // Gift info needs both activityId and periodId.
        if (TextUtils.isEmpty(activityId) || TextUtils.isEmpty(periodId)) {
        	fissionInfo.b = new JSONObject();
            fissionInfo.l = true;
            AppLog.debug("SceneLoadImpl", "fission use default gift info");
            notifyIfReady();
        } else {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("activity_id", activityId);
            hashMap2.put("period_id", periodId);
            String url;
            if (SdkConfig.getInstance().testMode) {
                url = "http://api_test.scene-service.example/period_activity/api/v1/gift_info";
            } else {
                url = StringUtils.concat(host, "/period_activity/api/v1/gift_info");
            }
            HashMap<String, Object> params2 = FissionEventLogger.buildParams(this.context, hashMap2, extraParam);
            FissionGiftCallback fissionGiftCallback = new FissionGiftCallback(this, activityId, periodId);
            FissionEventLogger.request(RequestParams.create(url, null, params2), null, fissionGiftCallback);
        }
        // User gifts need activityId, periodId and the user id from SdkConfig.
        if (TextUtils.isEmpty(activityId) || TextUtils.isEmpty(periodId) || TextUtils.isEmpty(SdkConfig.getInstance().getUserId())) {
        	fissionInfo.d = new JSONObject();
            fissionInfo.n = true;
            AppLog.debug("SceneLoadImpl", "fission use default exchange info");
            notifyIfReady();
        } else {
            HashMap<String, Object> hashMap3 = new HashMap<>();
            hashMap3.put("activity_id", activityId);
            hashMap3.put("period_id", periodId);
            hashMap3.put("user_id", SdkConfig.getInstance().getUserId());
            String url;
            if (SdkConfig.getInstance().testMode) {
                url = "http://api_test.scene-service.example/period_activity/api/v1/user_gifts";
            } else {
                url = StringUtils.concat(host, "/period_activity/api/v1/user_gifts");
            }
            HashMap<String, Object> params3 = FissionEventLogger.buildParams(this.context, hashMap3, extraParam);
            FissionExchangeCallback fissionExchangeCallback = new FissionExchangeCallback(this, activityId, periodId);
            FissionEventLogger.request(RequestParams.create(url, null, params3), null, fissionExchangeCallback);
        }
        // Sign-in info needs only the user id. The return just skips the request, since this is
        // the last step.
        if (TextUtils.isEmpty(SdkConfig.getInstance().getUserId())) {
        	fissionInfo.c = new JSONObject();
            fissionInfo.m = true;
            AppLog.debug("SceneLoadImpl", "fission use default sign info");
            notifyIfReady();
            return;
        }
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("user_id", SdkConfig.getInstance().getUserId());
        String url;
        if (SdkConfig.getInstance().testMode) {
            url = "http://api_test.scene-service.example/sign_in/api/v1/get_info";
        } else {
            url = StringUtils.concat(host, "/sign_in/api/v1/get_info");
        }
        HashMap<String, Object> params4 = FissionEventLogger.buildParams(this.context, hashMap4, extraParam);
        SignInInfoCallback signInInfoCallback = new SignInInfoCallback(this);
        FissionEventLogger.request(RequestParams.create(url, null, params4), null, signInInfoCallback);
    }

    /**
     * Flag o is not assigned in this class, so it must also be true before loadSuccess fires. Once
     * all flags are set, each further call fires loadSuccess again. Example: with no activityId
     * and no user id, all four defaults are set synchronously, and the fourth call fires if o is
     * already true.
     */
    public final void notifyIfReady() {
        com.richox.sdk.core.e.d fissionInfo = this.fissionInfo;
        if (fissionInfo.k && fissionInfo.l && fissionInfo.o && fissionInfo.m && fissionInfo.n) {
            AppLog.debug("SceneLoadImpl", "game info is ready");
            callback.loadSuccess(requestInfo, fissionInfo);
        }
    }
}
