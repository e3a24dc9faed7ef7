/*
 * Connects an H5 page in a WebView with native SDK code. handleMessage takes each JsRequest the
 * base handler delivers and switches on its numeric actionCode. Each branch either acts natively
 * (ads, stored user data, reports, HTTP calls, opening or closing activities) or replies to the
 * page. A reply is a JsCallMessage carrying the request's callbackId, run in the page through
 * loadUrl with window.TaurusXJSBridge._handleMessageFromNative. The send* methods push events
 * through window.TaurusXJSBridge.trigger with an eventId and no callbackId. Replies built inside
 * network callbacks are posted to the WebView, while the direct branches call loadUrl on the
 * calling thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.richox.sdk.core.activity.EntranceActivity;
import com.richox.sdk.core.activity.NoticeStyleActivity;
import com.richox.sdk.core.activity.WebOpenActivity;
import com.richox.sdk.core.interactive.InterActiveInfo;
import com.richox.sdk.core.interactive.InterActiveListener;
import com.richox.sdk.core.interactive.InterActiveURL;
import com.richox.sdk.core.jsbridge.AdManager;
import com.richox.sdk.core.jsbridge.BaseJsHandler;
import com.richox.sdk.core.jsbridge.JsRequest;
import com.richox.sdk.core.jsbridge.SignUtils;
import com.richox.sdk.core.model.ActivityInfo;
import com.richox.sdk.core.model.AdUnit;
import com.richox.sdk.core.model.SceneState;
import com.richox.sdk.core.network.http.request.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is in public fields that the branches read at the moment a message arrives. Inside
 * this class only the constructor, firstResponse and renderFinished assign any of them, so the
 * host code must set activityId, adUnits, the listeners and the rest before the page sends the
 * matching actions.
 */
public class JsBridgeHandler extends BaseJsHandler {
    /**
     * Used for user-data storage, shared preferences, device info and starting WebOpenActivity. It
     * is also the fallback when activity is null for ad loading.
     */
    public Context context;
    /**
     * Every reply and event is evaluated in this WebView, either directly with loadUrl or through
     * webView.post from network callbacks.
     */
    public WebView webView;
    /**
     * Set to false by the first handleMessage call, whatever that call's action code is.
     */
    public boolean firstResponse = true;
    /**
     * When non-null, ad loading (1003) uses it instead of context. Ad showing (1004) needs it:
     * without it, status stays -1 and the page is told success false.
     */
    public Activity activity;
    /**
     * Key for the per-activity user data read in 1001 and 1017 and written in 1005. It is also one
     * of the three signed fields in sendAdStatusEvent.
     */
    public String activityId;
    /**
     * Passed to FissionEventLogger.buildReportParams. For page event 2004, an empty value gives an
     * empty params map instead.
     */
    public String sceneKey;
    /**
     * When non-null, its toJson() is placed under gameInfo in the 1001 prepare reply.
     */
    public SceneState gameInfo;
    /**
     * Receives at most one render status, guarded by renderFinished.
     */
    public RenderListener renderListener;
    /**
     * Starts false and becomes true after the first render status is delivered. Later 1002
     * messages are then ignored.
     */
    public boolean renderFinished;
    /**
     * Searched by adunitkey through AdManager.findAdUnit in 1004, 1019 and 1020, and passed whole
     * to loadAd in 1003.
     */
    public ArrayList<AdUnit> adUnits;
    /**
     * Must be a NoticeStyleActivity.NoticeCallback, because handleNoticeResult casts it to that
     * type before every use.
     */
    public NoticeListener noticeListener;
    /**
     * Feeds the report parameters. Its id is sent as activity_id in the interactive profile
     * request, so it must be set before action 1024 arrives.
     */
    public ActivityInfo activityInfo;
    /**
     * Told about the interactive profile (1024) and progress (1025). When it is null, the progress
     * branch also skips its success report.
     */
    public InterActiveListener interActiveListener;
    /**
     * Must be an EntranceActivity.EntranceCallback. On action 1007 its entranceActivity is
     * finished.
     */
    public EntranceListener entranceListener;

    /**
     * The WebView goes both to the base handler and to this class's own field. Every reply here
     * uses the field.
     */
    public JsBridgeHandler(Context context, WebView webView) {
        super(webView);
        this.context = context;
        this.webView = webView;
    }

    @Override
    public boolean handleMessage(final JsRequest request) throws Throwable {
        // Logs the whole incoming request, including any user data or parameters it carries.
        AppLog.log("JsHandlerImpl", "the response is " + request.toString());
        if (firstResponse) {
            firstResponse = false;
        }
        switch (request.actionCode) {
            // Hands off to onFirstResponse, whose body is empty.
            case 1101:
                onFirstResponse();
                return true;
            // Builds the prepare payload, for example
            // {"appInfo":{"hasSecureArea":true},"sdkv":"v1","userData":{...},"gameInfo":{...},"customServices":{...}}.
            // The last three keys are left out when their source is empty or null.
            case 1001:
                // 发送原生层数据到h5层
                JsCallMessage callPrepareData = new JsCallMessage(request.name);
                // Copying callbackId lets the page match this reply to the call that asked for it.
                callPrepareData.callbackId = request.callbackId;
                try {
                    //拼凑json数据
                    JSONObject object = new JSONObject();
                    JSONObject appInfoObj = new JSONObject();
                    appInfoObj.putOpt("hasSecureArea", true);
                    object.putOpt("appInfo", appInfoObj);
                    object.putOpt("sdkv", "v1");
                    // Stored user data is kept as a JSON string. If it does not parse, the
                    // JSONException is caught below and the page gets no prepare reply at all.
                    String userData = UserDataStore.getInstance().getUserData(context, activityId);
                    if (!TextUtils.isEmpty(userData)) {
                        JSONObject userDataObj = new JSONObject(userData);
                        object.putOpt("userData", userDataObj);
                    }

                    if (gameInfo != null) {
                        AppLog.log("JsHandlerImpl", "the gameInfo" + gameInfo.toJson().toString());
                        object.putOpt("gameInfo", gameInfo.toJson());
                    }

                    // The custom services config is a JSON string read from shared preferences. A
                    // malformed value aborts the reply the same way bad user data does.
                    String customServicesStr = SharedPrefsHelper.getInstance().getString(context, "rich_ox_config_path", "rich_ox_config_custom_services");
                    if (!TextUtils.isEmpty(customServicesStr)) {
                        JSONObject customServices = new JSONObject(customServicesStr);
                        object.putOpt("customServices", customServices);
                    }
                    callPrepareData.body = object;
                    AppLog.log("JsHandlerImpl", "the call is " + callPrepareData.toString());
                    // The javascript: URL runs the script inside the loaded page. The message's
                    // string form is inserted directly as the call argument.
                    webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + callPrepareData.toString() + ")");
                } catch (Exception e) {
                    AppLog.log("JsHandlerImpl", "json error");
                }
                return true;
            // Render result. A false or missing result reports failure with the page's code, which
            // optInt turns into 0 when absent.
            case 1002:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    // The non-short-circuit & still yields true only when a listener exists and no
                    // status has been reported yet.
                    if (renderListener != null & !renderFinished) {
                        if (result) {
                            renderListener.status(true, 0, "Render success");
                        } else {
                            int code = request.response.optInt("code");
                            renderListener.status(false, code, "Render failed");
                        }
                        // Set only when a listener received the status. If renderListener was null
                        // at the first 1002, a later 1002 can still be reported once a listener is
                        // set.
                        renderFinished = true;
                    }
                }
                return true;
            // Ad load request. Nothing is sent back to the page here, and a missing data object is
            // silently ignored.
            case 1003:
                if (request.response != null) {
                    JSONObject data = request.response.optJSONObject("data");
                    if (data != null) {
                        String adUnitKey = data.optString("adunitkey");
                        JSONObject params = data.optJSONObject("params");
                        // Passes this handler, the key, the whole adUnits list and the page's
                        // params. It prefers the activity over the plain context.
                        AdManager.getInstance().loadAd(activity == null ? context : activity, this, adUnitKey, adUnits, params);
                    }
                }
                return true;
            // Ad show request. It always answers the page when data exists, for example
            // {"success":false} when activity is null or the key is not in adUnits.
            case 1004:
                 if (request.response != null) {
                    JSONObject data = request.response.optJSONObject("data");
                    if (data != null) {
                        String adUnitKey = data.optString("adunitkey");
                        JSONObject params = data.optJSONObject("params");
                        // The -1 value marks "not attempted". Only a showAd return value of
                        // exactly 1 is reported to the page as success.
                        int status = -1;
                        if (activity != null) {
                            AdManager adManager = AdManager.getInstance();
                            AdUnit adUnit = adManager.findAdUnit(adUnitKey, adUnits);
                            if (adUnit != null) {
                                status = AdShowManager.getInstance().showAd(activity, adUnit.placementId, adUnit.adType, params);
                            }
                        }

                        JsCallMessage callPlayAd = new JsCallMessage(request.name);
                        callPlayAd.callbackId = request.callbackId;
                        try {
                            JSONObject object = new JSONObject();
                            if (status == 1) {
                                object.put("success", true);
                            } else {
                                object.put("success", false);
                            }
                            callPlayAd.body = object;
                            AppLog.log("JsHandlerImpl", "the call is " + callPlayAd.toString());
                            webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + callPlayAd.toString() + ")");
                        } catch (Exception e) {
                            AppLog.log("JsHandlerImpl", "json error");
                        }
                    }
                }
                return true;
            // Persists the page's userData object as a string under activityId. Missing data or
            // userData is ignored, and the page gets no acknowledgement.
            case 1005:
                if (request.response != null) {
                    JSONObject data = request.response.optJSONObject("data");
                    if (data != null) {
                        JSONObject userData = data.optJSONObject("userData");
                        if (userData != null) {
                            UserDataStore.getInstance().saveUserData(context, activityId, userData.toString());
                        }
                    }
                }
                return true;
            // Page events. Only a true result with eventId 2003 or 2004 is acted on. Other ids,
            // and a missing eventId (which optInt reads as 0), are dropped.
            case 1006:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        JSONObject data = request.response.optJSONObject("data");
                        if (data != null) {
                            int eventId = data.optInt("eventId");
                            JSONObject eventBody = data.optJSONObject("eventBody");
                            if (eventId == 2003) {
                                // h5发射的错误事件
                                String message = eventBody.optString("message");
                                // Error events are reported under code 1099 with the page's
                                // message added as msg.
                                HashMap<String, Object> params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                                params.put("msg", message);
                                ReportManager.report(1099, "ox_sdk_scene_report_error", "", params);
                            } else if (eventId == 2004) {
                                // h5发起的需要统计的事件
                                int eid = eventBody.optInt("eid");
                                String page = eventBody.optString("key");
                                HashMap<String, Object> params;
                                if (TextUtils.isEmpty(sceneKey)) {
                                    params = new HashMap<>();
                                } else {
                                    params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                                }


                                JSONObject value = eventBody.optJSONObject("value");
                                if (value != null) {
                                    // Every value is flattened to a string by optString. For
                                    // example, value {"level":3,"ok":true} adds "level"→"3" and
                                    // "ok"→"true", overwriting any base parameter with the same
                                    // key.
                                    Iterator valueKeys = value.keys();
                                    while (valueKeys.hasNext()) {
                                        String key = (String)valueKeys.next();
                                        String data1 =  value.optString(key);
                                        params.put(key, data1);
                                    }
                                }
                                ReportManager.report(eid, page, "", params);
                            }
                        }
                    }
                }
                return true;
            // When the result is true and an entrance listener is set, the entrance activity is
            // finished. This does not send a reply.
            case 1007:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        if (entranceListener != null) {
                            ((EntranceActivity.EntranceCallback) entranceListener).entranceActivity.finish();
                        }
                    }
                }
                return true;
            // Codes 1008, 1009, 1010 and 1012 are acknowledged as handled without doing anything.
            case 1008:
                return true;
            case 1009:
                return true;
            case 1010:
                return true;
            case 1012:
                return true;
            // Statistic GET request. It needs both a non-empty url and a non-empty key. The param
            // values are flattened to strings, like in event 2004, and the result goes to
            // ResponseCallback, which holds this handler and the request.
            case 1011:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        JSONObject data = request.response.optJSONObject("data");
                        if (data != null) {
                            String url = data.optString("url");
                            String key = data.optString("key");
                            JSONObject param = data.optJSONObject("param");
                            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
                                HashMap<String, Object> map = new HashMap<>();
                                if (param != null) {
                                    Iterator valueKeys = param.keys();
                                    while (valueKeys.hasNext()) {
                                        String keyTmp = (String)valueKeys.next();
                                        String value = param.optString(keyTmp);
                                        map.put(keyTmp, value);
                                    }
                                }
                                // The page's flattened params and key are merged with the common
                                // statistic fields by buildStatisticParams before the GET URL is
                                // built.
                                HashMap<String, Object> hashMap = FissionEventLogger.buildStatisticParams(context, map, key);
                                FissionEventLogger.sendGetRequest(RequestParams.build(url, null, hashMap), null, new ResponseCallback(this, request));
                            } else {
                                // 发送错误回调
                                try {
                                    // The error reply uses the name "call", not request.name. Its
                                    // body is {"success":false,"response":{"code":-100}}, the same
                                    // shape handleHttpRequest uses for missing data.
                                    JsCallMessage callPlayAd = new JsCallMessage("call");
                                    callPlayAd.callbackId = request.callbackId;
                                    JSONObject object = new JSONObject();
                                    object.putOpt("success", false);
                                    JSONObject response = new JSONObject();
                                    response.putOpt("code", -100);
                                    object.putOpt("response", response);
                                    callPlayAd.body = object;
                                    AppLog.log("JsHandlerImpl", "the call is " + callPlayAd.toString());
                                    // Posted to the WebView rather than evaluated inline, matching
                                    // how the other HTTP error replies are delivered.
                                    webView.post(new JsErrorPoster(this, callPlayAd));
                                } catch (Exception e) {
                                    AppLog.log("JsHandlerImpl", "play error");
                                }
                            }
                        }
                    }
                }
                return true;
            case 1102:
                handleNoticeResult(request);
                return true;
            // Opens the page-supplied url in WebOpenActivity. The title may be an empty string,
            // because optString returns "" when it is missing. An empty url is ignored.
            case 1016:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        JSONObject data = request.response.optJSONObject("data");
                        if (data != null) {
                            String url = data.optString("url");
                            String title = data.optString("title");
                            if (!TextUtils.isEmpty(url)) {
                                WebOpenActivity.start(this.context, url, title);
                            }
                        }
                    }
                }
                return true;
            // User-data sync reply. It always sends a userData object, an empty {} when nothing is
            // stored, so the page never has to handle a missing key.
            case 1017:
                JsCallMessage callSyncUserData = new JsCallMessage(request.name);
                callSyncUserData.callbackId = request.callbackId;
                try {
                    JSONObject object = new JSONObject();
                    // The store is read twice, once for the emptiness check and once for parsing.
                    // A malformed stored string drops the reply.
                    if (!TextUtils.isEmpty(UserDataStore.getInstance().getUserData(context, activityId))) {
                        JSONObject userData = new JSONObject(UserDataStore.getInstance().getUserData(context, activityId));
                        object.putOpt("userData", userData);
                    } else {
                        object.putOpt("userData", new JSONObject());
                    }
                    callSyncUserData.body = object;
                    AppLog.log("JsHandlerImpl", "the call is " + callSyncUserData.toString());
                    webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + callSyncUserData.toString() + ")");
                } catch (Exception e) {
                    AppLog.log("JsHandlerImpl", "json error");
                }
                return true;
            // On a true result, registers a bind callback that wraps this handler with the binder
            // held by SdkManager. The log line is written even when the result is false.
            case 1018:
                Log.d("rox", "rox begin to bind WeChat");
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        // 拉起微信进行请求授权
                        SdkManager.getInstance().weChatBinder.registerWeChat(new WeChatBindCallback(this));
                    }
                }
                return true;
            // Ad load-status check. An unknown adunitkey, a missing data object or a false result
            // are all ignored silently.
            case 1019:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        JSONObject data = request.response.optJSONObject("data");
                        if (data != null) {
                            String adUnitKey = data.optString("adunitkey");
                            AdManager adManager = AdManager.getInstance();
                            AdUnit adUnit = adManager.findAdUnit(adUnitKey, adUnits);
                            if (adUnit != null) {
                                AdShowManager.getInstance().checkLoadStatus(context, adUnit.placementId, adUnit.adType);
                            }
                        }
                    }
                }
                return true;
            // Ad play-status check. Unlike 1019, it also needs a non-null params object before
            // looking up the ad unit.
            case 1020:
                if (request.response != null) {
                    boolean result = request.response.optBoolean("result");
                    if (result) {
                        JSONObject data = request.response.optJSONObject("data");
                        if (data != null) {
                            String adUnitKey = data.optString("adunitkey");
                            JSONObject params = data.optJSONObject("params");
                            if (params != null) {
                                AdManager adManager = AdManager.getInstance();
                                AdUnit adUnit = adManager.findAdUnit(adUnitKey, adUnits);
                                if (adUnit != null) {
                                    AdShowManager.getInstance().checkPlayStatus(context, adUnit.placementId, adUnit.adType, params);
                                }
                            }
                        }
                    }
                }
                return true;
            // Device info reply. It does not check the request's result, and any JSON failure
            // drops the reply. Each identifier is whatever the DeviceInfo or FissionEventLogger
            // getter returns.
            case 1021:
                try {
                    JsCallMessage deviceInfo = new JsCallMessage(request.name);
                    deviceInfo.callbackId = request.callbackId;
                    JSONObject object = new JSONObject();
                    object.putOpt("success", true);
                    JSONObject response = new JSONObject();
                    response.putOpt("appid", SdkManager.getInstance().appId);
                    response.putOpt("bundleid", context.getPackageName());
                    response.putOpt("ifa", DeviceInfo.getInstance().getAdvertisingId(context));
                    response.putOpt("imei", DeviceInfo.getInstance().getImei(context));
                    response.putOpt("androidid", DeviceInfo.getInstance().getAndroidId(context));
                    response.putOpt("oaid", DeviceInfo.getInstance().getOaid(context));
                    response.putOpt("mac", FissionEventLogger.getMacAddress(context));
                    response.putOpt("connectiontype", FissionEventLogger.getConnectionType(context));
                    object.putOpt("response", response);
                    deviceInfo.body = object;

                    AppLog.log("JsHandlerImpl", "the call is " + deviceInfo.toString());
                    webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + deviceInfo.toString() + ")");
                } catch (Exception e) {
                    AppLog.log("JsHandlerImpl", "json error");
                }
                return true;
            // Updates three counters through fissionInfoUpdater: slot 0 from coin, 1 from change
            // and 2 from points. Each section is independent, and a missing count becomes 0. For
            // example, {"coin":{"title":"A","count":5}} updates only slot 0.
            case 1022:
                Log.d("rox", "rox update fission info");
                try {
                    if (request.response != null) {
                        boolean result = request.response.optBoolean("result");
                        if (result) {
                            JSONObject data = request.response.optJSONObject("data");
                            if (data != null) {
                                JSONObject coinResult = data.optJSONObject("coin");
                                if (coinResult != null) {
                                    String coinTitle = coinResult.optString("title");
                                    int coinCount = coinResult.optInt("count");
                                    SdkManager.getInstance().fissionInfoUpdater.updateInfo(0, coinTitle, coinCount);
                                }
                                JSONObject changesResult = data.optJSONObject("change");
                                if (changesResult != null) {
                                    String changesTitle = changesResult.optString("title");
                                    int changesCount = changesResult.optInt("count");
                                    SdkManager.getInstance().fissionInfoUpdater.updateInfo(1, changesTitle, changesCount);
                                }
                                JSONObject pointsResult = data.optJSONObject("points");
                                if (pointsResult != null) {
                                    String pointsTitle = pointsResult.optString("title");
                                    int pointsCount = pointsResult.optInt("count");
                                    SdkManager.getInstance().fissionInfoUpdater.updateInfo(2, pointsTitle, pointsCount);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    AppLog.log("JsHandlerImpl", "update gift info error");
                    e.printStackTrace();
                }
                return true;
            case 1023:
                handleHttpRequest(request);
                return true;
            case 1024:
                handleInterActiveProfile(request);
                return true;
            case 1025:
                handleInterActiveProgress(request);
                return true;
            // Unlisted action codes are left to the caller by returning false.
            default:
                return false;

        }
    }

    /**
     * Forwards H5 progress for an interactive item to the listener. Status 1 means true and is
     * also reported under 1304. Any other status means false and is not reported. Nothing happens
     * without a listener or a true result.
     */
    public final void handleInterActiveProgress(JsRequest request) {
        if (request.response != null) {
            boolean result = request.response.optBoolean("result");
            if (result) {
                JSONObject data = request.response.optJSONObject("data");
                int id = data.optInt("id");
                int status = data.optInt("status");
                int progress = data.optInt("progress");
                if (interActiveListener != null) {
                    if (status == 1) {
                        interActiveListener.updateStatusFormH5(id, true, progress);
                        ReportManager.report(1304, "ox_sdk_inter_active_fetch_profile_h5_success", "",
                                FissionEventLogger.buildReportParams(sceneKey, activityInfo));
                    } else {
                        interActiveListener.updateStatusFormH5(id, false, progress);
                    }
                }

            }
        }
    }

    /**
     * Fetches the app's interactive profile with a GET to InterActiveURL's profile URL, sending
     * the common parameters plus activity_id. Only a server code of 0 initializes the listener.
     * Every failure is reported under 1305 with a code: the server's own code, -101 for an
     * unparsable body, the network code from onFail, or -102 when no URL is configured. On failure
     * the listener is never called.
     */
    public final void handleInterActiveProfile(JsRequest request) {
        if (request.response != null) {
            boolean result = request.response.optBoolean("result");
            if (result) {
                final String interActiveUrl = InterActiveURL.getAppProfileUrl(context);
                if (!TextUtils.isEmpty(interActiveUrl)) {
                    HashMap<String, Object> params = FissionEventLogger.getCommonParams(context);
                    // activityInfo is read directly here, so it has to be set whenever the page
                    // sends 1024 with a true result.
                    params.put("activity_id", activityInfo.id);
                    FissionEventLogger.sendGetRequest(RequestParams.build(interActiveUrl, RequestParams.getHeaders(), params),
                            RequestParams.getHeaders(), new NetCallback() {
                        @Override
                        public void onSuccess(String responseStr) {
                            try {
                                AppLog.log("JsHandlerImpl", "Get ROX InterActive info success and the result is " + responseStr);
                                JSONObject response = new JSONObject(responseStr);
                                int code = response.optInt("code");
                                if (code == 0) {
                                    JSONObject data = response.optJSONObject("data");
                                    // For example, data
                                    // {"app_water_trigged":2,"app_daily_water":3,"app_daily_total":10}
                                    // gives triggered true, current 3 and max 10. Any non-zero
                                    // trigger value counts as triggered.
                                    int appWaterTrigged = data.optInt("app_water_trigged");
                                    int appDailyWater = data.optInt("app_daily_water");
                                    int appDailyTotal = data.optInt("app_daily_total");
                                    InterActiveInfo interActiveInfo = new InterActiveInfo();
                                    if (appWaterTrigged == 0) {
                                        interActiveInfo.setTriggeredStatus(false);
                                    } else {
                                        interActiveInfo.setTriggeredStatus(true);
                                    }
                                    interActiveInfo.setCurrentNumber(appDailyWater);
                                    interActiveInfo.setMaxNumber(appDailyTotal);
                                    AppLog.log("JsHandlerImpl", "the interactive info is: " + interActiveInfo.toString());
                                    if (interActiveListener != null) {
                                        interActiveListener.initialized(true, interActiveInfo);
                                    }
                                    // The success report is sent even when no listener is
                                    // attached.
                                    ReportManager.report(1300, "ox_sdk_inter_active_fetch_profile_success", "",
                                            FissionEventLogger.buildReportParams(sceneKey, activityInfo));
                                } else {
                                    HashMap<String, Object> params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                                    params.put("code", String.valueOf(code));
                                    params.put("msg", response.optString("msg"));
                                    ReportManager.report(1305, "ox_sdk_inter_active_fetch_profile_h5_failed", "", params);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                HashMap<String, Object> params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                                params.put("code", String.valueOf(-101));
                                ReportManager.report(1305, "ox_sdk_inter_active_fetch_profile_h5_failed", "", params);
                            }
                        }
                        @Override
                        public void onFail(int code) {
                            HashMap<String, Object> params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                            params.put("code", String.valueOf(code));
                            ReportManager.report(1305, "ox_sdk_inter_active_fetch_profile_h5_failed", "", params);
                        }
                    });
                } else {
                    HashMap<String, Object> params = FissionEventLogger.buildReportParams(sceneKey, activityInfo);
                    params.put("code", String.valueOf(-102));
                    ReportManager.report(1305, "ox_sdk_inter_active_fetch_profile_h5_failed", "", params);
                }
            }
        }
    }

    /**
     * Proxies an HTTP call for the page and answers its callbackId with
     * {"success":true,"response":<server JSON>} or {"success":false,"response":{"code":n}}. A
     * false result sends nothing. A missing data object answers -100. A serverType other than 0 or
     * 1 sends no request and no reply.
     */
    public final void handleHttpRequest(final JsRequest request) {
        if (request.response != null) {
            boolean result = request.response.optBoolean("result");
            if (result) {
                JSONObject data = request.response.optJSONObject("data");
                if (data != null) {
                    String host = data.optString("host");
                    int method = data.optInt("method");
                    JSONObject params = data.optJSONObject("params");
                    int serverType = data.optInt("serverType");
                    // Captured into a local so the request-building code below uses the context
                    // present at dispatch time.
                    final Context context1 = context;

                    // Shared by every request branch below. If the server body is not a JSON
                    // object, new JSONObject throws, the catch only logs, and the page's callback
                    // never fires.
                    NetCallback netCallback = new NetCallback() {
                        @Override
                        public void onSuccess(final String s) {
                            // 发送network to the callback id
                            AppLog.log("JsHandlerImpl", "Send network response " + s);
                            try {
                                final JsCallMessage message = new JsCallMessage("call");
                                message.callbackId = request.callbackId;
                                JSONObject object = new JSONObject();
                                object.putOpt("success", true);
                                object.putOpt("response", new JSONObject(s));
                                message.body = object;
                                AppLog.log("JsHandlerImpl", "the call is " + message.toString());
                                // Posted because the network layer may call back off the WebView's
                                // thread, and loadUrl has to run on the thread that owns the
                                // WebView.
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + message.toString() + ")");
                                    }
                                });
                            } catch (Exception e) {
                                AppLog.log("JsHandlerImpl", "play error");
                            }
                        }

                        @Override
                        public void onFail(int code) {
                            // Carries the network layer's numeric failure code back to the page
                            // unchanged.
                            try {
                                final JsCallMessage errorMessage = new JsCallMessage("call");
                                errorMessage.callbackId = request.callbackId;
                                JSONObject object = new JSONObject();
                                object.putOpt("success", false);
                                JSONObject response = new JSONObject();
                                response.putOpt("code", code);
                                object.putOpt("response", response);
                                errorMessage.body = object;
                                AppLog.log("JsHandlerImpl", "the call is " + errorMessage.toString());
                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + errorMessage.toString() + ")");
                                    }
                                });
                            } catch (Exception e) {
                                AppLog.log("JsHandlerImpl", "play error");
                            }
                        }
                    };
                    // parse params
                    Map<String, Object> hashParams = new HashMap<>();
                    if (params != null) {
                        Iterator valueKeys = params.keys();
                        while (valueKeys.hasNext()) {
                            String keyTmp = (String)valueKeys.next();
                            Object value = params.opt(keyTmp);
                            hashParams.put(keyTmp, value);
                        }
                    }
                    switch (serverType) {
                        case 0:
                            // 外部服务器
                            if (method == RequestParams.METHOD_GET) {
                                FissionEventLogger.sendGetRequest(RequestParams.build(host, null, hashParams), null, netCallback);
                            } else if (params != null) {
                                FissionEventLogger.sendPostRequest(host, null, params.toString(), netCallback);
                            } else {
                                FissionEventLogger.sendRequest(host, HttpMethod.POST, null, null, netCallback);
                            }
                            break;
                        case 1:
                            // 内部服务器
                            HashMap<String, Object> urlMap = FissionEventLogger.getCommonParams(context1);
                            if (hashParams.size() > 0) {
                                for (String key : hashParams.keySet()) {
                                    urlMap.put(key, hashParams.get(key));
                                }
                            }
                            // GET sends the merged map as query parameters with the standard
                            // headers. POST below re-serializes the merged map as a JSON body with
                            // JSON headers.
                            if (method == RequestParams.METHOD_GET) {
                                FissionEventLogger.sendGetRequest(RequestParams.build(host, RequestParams.getHeaders(), urlMap),
                                        RequestParams.getHeaders(), netCallback);
                            } else if (urlMap.size() > 0) {
                                // If building the JSON body fails, only a log is written. No
                                // request goes out and the page gets no reply.
                                try {
                                    JSONObject paramsObj = new JSONObject();
                                    for (String key : urlMap.keySet()) {
                                        paramsObj.putOpt(key, urlMap.get(key));
                                    }
                                    FissionEventLogger.sendPostRequest(host, RequestParams.getJsonHeaders(), paramsObj.toString(), netCallback);
                                } catch (Exception e) {
                                    AppLog.log("HttpUtils", "Send ROX post request error");
                                    e.printStackTrace();
                                }
                            } else {
                                // Reached only when the merged map is empty, which sends a
                                // bodiless POST with JSON headers.
                                FissionEventLogger.sendRequest(host, HttpMethod.POST, RequestParams.getJsonHeaders(),
                                        null, netCallback);
                            }
                            break;
                    }
                } else {
                    // 发送错误回调
                    try {
                        // The data object was missing, so the page gets code -100, the same code
                        // action 1011 uses for a missing url or key.
                        JsCallMessage errorMessage = new JsCallMessage("call");
                        errorMessage.callbackId = request.callbackId;
                        JSONObject object = new JSONObject();
                        object.putOpt("success", false);
                        JSONObject response = new JSONObject();
                        response.putOpt("code", -100);
                        object.putOpt("response", response);
                        errorMessage.body = object;
                        AppLog.log("JsHandlerImpl", "the call is " + errorMessage.toString());
                        final JsCallMessage finalErrorMessage = errorMessage;
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + finalErrorMessage.toString() + ")");
                            }
                        });
                    } catch (Exception e) {
                        AppLog.log("JsHandlerImpl", "play error");
                    }

                }
            }
        }
    }

    /**
     * Applies the notice dialog's outcome. Click type 1 closes the notice, calls the configured
     * dialog callback's login() if one exists, then finishes the notice activity, in that order.
     * Any other click type, missing data or a false result calls onClose. A null response does
     * nothing.
     */
    public final void handleNoticeResult(JsRequest request) {
        if (request.response != null) {
            boolean result = request.response.optBoolean("result");
            if (result) {
                JSONObject data = request.response.optJSONObject("data");
                if (data != null) {
                    int clickTytpe = data.optInt("clicktype");
                    // The click type comes from clicktype through optInt, so a missing value reads
                    // as 0 and takes the close path.
                    if (clickTytpe == 1) {
                        // 去登录
                        if (noticeListener != null) {
                            ((NoticeStyleActivity.NoticeCallback) noticeListener).noticeActivity.closeNotice();
                            if (NoticeStyleActivity.config.getDialogCallback() != null) {
                                NoticeStyleActivity.config.getDialogCallback().login();
                            }
                            ((NoticeStyleActivity.NoticeCallback) noticeListener).noticeActivity.finish();
                        }
                    } else {
                        if (noticeListener != null) {
                            ((NoticeStyleActivity.NoticeCallback) noticeListener).onClose();
                        }
                    }
                } else {
                    if (noticeListener != null) {
                        ((NoticeStyleActivity.NoticeCallback) noticeListener).onClose();
                    }
                }
            } else {
                if (noticeListener != null) {
                    ((NoticeStyleActivity.NoticeCallback) noticeListener).onClose();
                }
            }
        }
    }

    /**
     * Called for action 1101. The body is empty, so that action has no effect beyond returning
     * true.
     */
    public final void onFirstResponse() {

    }


    /**
     * Pushes event 3001 with no body. loadUrl is called directly here, so this must run on the
     * thread that owns the WebView.
     */
    public void sendVideoReady() {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3001;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

    /**
     * Pushes event 3002 with no body through the page's trigger entry point, under the same
     * threading rule as sendVideoReady.
     */
    public void sendVideoStart() {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3002;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

    /**
     * Pushes event 3003 with no body. Any exception is only logged.
     */
    public void sendVideoEnd() {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3003;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

    /**
     * Pushes event 3005 with the ad unit key and the status number exactly as given, for example
     * {"adkey":"k","adstatus":2}.
     */
    public void sendAdStatusChanged(String adUnitKey, int adStatus) {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3005;
            JSONObject object = new JSONObject();
            object.putOpt("adkey", adUnitKey);
            object.putOpt("adstatus", adStatus);
            message.body = object;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

    /**
     * Pushes event 3004. canrewarded is true for status 1, false for status 0, and left out for
     * any other status. A signed watchvideo block is added only when both the fission uid and
     * activityId are non-empty and signing returns a non-empty value.
     */
    public void sendAdStatusEvent(String adUnitKey, int adStatus) {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3004;
            JSONObject object = new JSONObject();
            object.putOpt("adkey", adUnitKey);
            object.putOpt("adstatus", adStatus);

            if (adStatus == 1) {
                object.putOpt("canrewarded", true);
            } else if (adStatus == 0) {
                object.putOpt("canrewarded", false);
            }
            // Whole seconds since the epoch, for example 12345678 ms becomes 12345. The same value
            // is signed and sent, so the two must stay identical.
            long timestamp =  System.currentTimeMillis() / 1000;
            String uid = SdkManager.getInstance().getFissionUid();
            String activityId = this.activityId;
            if (!TextUtils.isEmpty(activityId) && !TextUtils.isEmpty(uid)) {
                // Signs exactly three fields: uid_fission, activity_id and timestamp. The page
                // receives only timestamp and sign, and those must match the signed values.
                HashMap<String, Object> signMap = new HashMap();
                signMap.put("uid_fission", uid);
                signMap.put("activity_id", activityId);
                signMap.put("timestamp", timestamp);
                String sign = SignUtils.sign(signMap);
                if (!TextUtils.isEmpty(sign)) {
                    JSONObject watchVideo = new JSONObject();
                    watchVideo.putOpt("timestamp", timestamp);
                    watchVideo.putOpt("sign", sign);
                    object.putOpt("watchvideo", watchVideo);
                }
            }

            message.body = object;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

    /**
     * Pushes event 3008 with canrewarded and status both set to the same reward result, for
     * example {"canrewarded":true,"status":true}.
     */
    public final void sendRewardEvent(boolean rewardResult) {
        try {
            JsCallMessage message = new JsCallMessage("event");
            message.eventId = 3008;
            JSONObject object = new JSONObject();
            object.putOpt("canrewarded", rewardResult);
            object.putOpt("status", rewardResult);
            message.body = object;
            AppLog.log("JsHandlerImpl", "the call is " + message.toString());
            webView.loadUrl("javascript:window.TaurusXJSBridge.trigger(" + message.toString() + ")");
        } catch (Exception e) {
            AppLog.log("JsHandlerImpl", "play error");
        }
    }

}
