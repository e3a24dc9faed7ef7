/*
 * Client for the reward back end: each request method builds a parameter map, passes it through
 * addCommonParams to attach device and build fields plus a signature, posts it through the
 * TurboHttpClient singleton and maps the reply onto a RewardCallback. The shared state is userId,
 * which loginVisitor sets from a login reply and most other requests send as user_id. Transport
 * exceptions reach callbacks as code -1 with the exception message. Server replies count as
 * success only when both the HTTP success flag and BaseResponse.isSuccess agree. The constructor
 * also turns every HTTP outcome into AdTrackerReporter events.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.udesk.R;

import com.torsavio.security.clean.SecurityApp;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TurboApiClient {
    /**
     * Held statically and created by the first getInstance call; creating it also installs the
     * HTTP status listener.
     */
    public static TurboApiClient instance;

    public static TurboApiClient getInstance() {
        if (instance == null) {
            instance = new TurboApiClient();
        }
        return instance;
    }

    /**
     * Set from a login reply or by setUserId and read when each request is built, so requests
     * built before it is set carry a null user_id, and later changes do not alter maps already
     * signed.
     */
    public String userId;

    public TurboApiClient() {
        // Every HTTP outcome becomes an AdTrackerReporter event keyed by url; each handler catches
        // its own exceptions, so an Exception thrown while reporting stays inside the handler.
        TurboHttpClient.getInstance().setStatusListener(new TurboHttpClient.StatusListener() {
            @Override
            public void onHttpFailed(String url, int status, String data) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("url", url);
                    extra.put("statusCode", status + "");
                    AdTrackerReporter.getInstance().reportEventMap("http_status_failed", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpSuccess(String url, int status, String data) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("url", url);
                    extra.put("statusCode", status + "");
                    // The body is parsed only to add the server's business code and msg; when
                    // parsing yields null the event carries just url and statusCode.
                    BaseResponse base = JsonParser2.fromJson(data, BaseResponse.class);
                    if (base != null) {
                        extra.put("business_code", base.code + "");
                        extra.put("business_msg", base.msg);
                    }
                    AdTrackerReporter.getInstance().reportEventMap("http_status_success", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpException(String url, Exception e) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("url", url);
                    // Exception events carry the localized message in place of statusCode.
                    extra.put("exception", e.getLocalizedMessage());
                    AdTrackerReporter.getInstance().reportEventMap("http_status_exception", extra);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    // Joins the non-empty params sorted by key as key=value&..., prefixes the secret and hashes it.
    public final String buildSignature(Context context, HashMap<String, String> params) {
        ArrayList<String> keys = new ArrayList<>(params.keySet());
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones,
        // e.g. "Z" before "a"; changing the ordering changes every sign value.
        Collections.sort(keys, (o1, o2) -> o1.compareTo(o2));
        String query = "";
        for (String key : keys) {
            String value = params.get(key);
            // Null or empty values are left out of the signed string but still stay in the map
            // that is posted.
            if (!TextUtils.isEmpty(value)) {
                query += key;
                query += "=";
                query += value;
                query += "&";
            }
        }
        // For {b="2", a="1", c=""} the loop builds "a=1&b=2&" and this drops the final "&" to give
        // "a=1&b=2"; the guard keeps substring from getting index -1 when every value was empty.
        if (!TextUtils.isEmpty(query)) {
            query = query.substring(0, query.length() - 1);
        }

        // The secret from getSecretKey is prepended with no separator, so the digest input in that
        // example is the secret followed directly by "a=1&b=2".
        return SignUtils.digest(getSecretKey() + query);
    }

    /**
     * One fixed value for every request; any change to it changes every sign value sent.
     */
    public static String getSecretKey() {
        return "YOUR_SIGN_SECRET";
    }

    /**
     * The signature is computed before "sign" is added, so it never covers itself, and it goes
     * into a copy, so the caller's map gains no sign entry.
     */
    public final HashMap<String, String> withSign(Context context, HashMap<String, String> params) {
        String sign = buildSignature(context, params);
        HashMap<String, String> newParams = new HashMap<>(params);
        newParams.put("sign", sign);
        return newParams;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void syncUser(final Context context, final String userId, boolean retry) {
        HashMap<String, String> params = new HashMap<>();
        // Sends the userId argument rather than the field, plus the OpenUDID value as uuid, which
        // addCommonParams adds again as uuid_hd.
        params.put("user_id", userId);
        params.put("uuid", OpenUDIDClient.getOpenUDID(context));
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.syncUserUrl(), params, new TurboHttpClient.ResponseCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                Logger2.log("turbo", "error : " + e);
                // The retry passes false, so a failing sync makes at most two attempts; replies,
                // successful or not, are only logged.
                if (retry) {
                    syncUser(context, userId, false);
                }
            }

            @Override
            public void onResponse(boolean success, BaseResponse response) {
                Logger2.log("turbo", "response : " + response);
            }
        });
    }

    public void fetchUserInfo(final Context context, final RewardCallback<BaseResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Like the other user calls, this sends the userId field, which is null until loginVisitor
        // or setUserId has stored one.
        params.put("user_id", userId);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.userInfoUrl(), params, new TurboHttpClient.ResponseCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, BaseResponse response) {
                if (callback != null) {
                    // Success hands over the whole BaseResponse; a reply failing either the HTTP
                    // flag or isSuccess goes to _onFailed with the server's code and message.
                    if (success && BaseResponse.isSuccess(response)) {
                        callback._onSuccess(response);
                    } else {
                        callback._onFailed(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                    }
                }
            }
        });
    }

    public void setUserConfig(Context context, String key, String value, final RewardCallback<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("key", key);
        params.put("value", value);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.setUserConfigUrl(), params, new TurboHttpClient.ResponseCallback<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, BaseResponse response) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(response)) {
                        // Success carries null; callers only learn that the server accepted the
                        // key and value.
                        callback._onSuccess(null);
                    } else {
                        callback._onFailed(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                    }
                }
            }
        });
    }

    public void fetchUserConfig(Context context, String key, final RewardCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("key", key);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.userConfigUrl(), params, new TurboHttpClient.ResponseCallback<UserConfigResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, UserConfigResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        String value = null;
                        // Both a missing data object and a missing value give _onSuccess(null), so
                        // callers cannot tell them apart.
                        UserConfigResponse.Config configBean = base.data;
                        if (configBean != null) {
                            value = configBean.value;
                        }
                        callback._onSuccess(value);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    /**
     * Writes the common fields into the given map, or into a new one when params is null, then
     * returns a signed copy; entries put into the returned map afterwards are not covered by sign,
     * so request fields must be added before this call.
     */
    public final HashMap<String, String> addCommonParams(final Context context, HashMap<String, String> params) {
        if(params == null) {
            params = new HashMap<>();
        }
        params.put("device_id", DeviceUtils.getDeviceId(context));
        // Platform, package name and both version fields are fixed strings, not read from the
        // installed package.
        params.put("platform", "a");
        String packageName = "com.data.stream.save.support.tool";
        params.put("package_name", packageName);
        params.put("version_code", "10008");
        // A millisecond timestamp is signed too, so two otherwise identical requests get different
        // sign values.
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("channel", AppUtils.getChannel(context));
        params.put("version_str", "1.0.8");
        // This is the same OpenUDID value that syncUser also sends as uuid.
        params.put("uuid_hd", OpenUDIDClient.getOpenUDID(context));
        return withSign(context, params);
    }

    public void loginVisitor(final Context context, int initialReward, long installedTimestamp, boolean isRisky, final RewardCallback<UserInfo> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("installed_ts", installedTimestamp + "");
        params.put("initial_coin", initialReward + "");
        // The risk flag is sent as "1" or "0".
        params.put("is_risky", isRisky ? "1" : "0");
        params = addCommonParams(context, params);
        // params is reassigned above, so the inner class reads device_id for its reports through
        // this final reference to the same signed map.
        final HashMap<String, String> finalParams = params;
        TurboHttpClient.getInstance().post(ApiUrls.visitorLoginUrl(), params, new TurboHttpClient.ResponseCallback<LoginResponse>() {
            @Override
            public void onError(Exception e) {
                // A transport error always sends api_login_report with code -1; the login_result
                // event below is sent only when a callback was given.
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("code", "-1");
                    extra.put("error", e.getMessage());
                    AdTrackerReporter.getInstance().reportEventMap("api_login_report", extra);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (callback != null) {
                    AdTrackerReporter.getInstance().reportEventPairs("login_result", "status", "0", "msg", e.getLocalizedMessage(), "device_id", finalParams.get("device_id"));
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, LoginResponse response) {
                // response.data is read without a null check; if response or its data is null, the
                // exception is caught and printed, the report is skipped, and handling continues
                // below.
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    // source and user both carry the returned userId.
                    extra.put("source", response.data.userId);
                    extra.put("user", response.data.userId);
                    extra.put("device", response.data.deviceId);
                    extra.put("code", response.code + "");
                    extra.put("msg", response.msg + "");
                    AdTrackerReporter.getInstance().reportEventMap("api_login_report", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The user id is stored from any reply that has data, before the success test, so
                // even a reply that fails isSuccess can set it.
                if (response != null && response.data != null) {
                    setUserId(response.data.userId);
                }
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(response)) {
                        // Success reports status "1" with an empty msg; failure reports status "0"
                        // with the server's message, and both include the device_id that was sent.
                        AdTrackerReporter.getInstance().reportEventPairs("login_result", "status", "1", "msg", "", "device_id", finalParams.get("device_id"));
                        callback._onSuccess(response.data);
                    } else {
                        AdTrackerReporter.getInstance().reportEventPairs("login_result", "status", "0", "msg", BaseResponse.getMessage(response), "device_id", finalParams.get("device_id"));
                        callback._onFailed(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                    }
                }
            }
        });
        // Logs the signed parameters, sign included, once post has been called.
        Logger2.log("startLoginForVisitor with param: " + params);
    }

    public void bindWechat(Context context, String appId, String code, final RewardCallback<UserInfo> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // bind_type is fixed; the caller supplies the code and app id, and success delivers the
        // reply's data as UserInfo.
        params.put("bind_type", "wechat");
        params.put("bind_code", code);
        params.put("app_id", appId);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.bindAccountUrl(), params, new TurboHttpClient.ResponseCallback<BindResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, BindResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        callback._onSuccess(base.data);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    /**
     * Deletes the account on the server. The local copy is the caller's to clear.
     */
    public void logout(Context context, final RewardCallback<LogoutResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.logoutUrl(), params, new TurboHttpClient.ResponseCallback<LogoutResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, LogoutResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        // Success passes the whole LogoutResponse through.
                        callback._onSuccess(base);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    public void submitTask(final Context context, final String missionId, int convertCoin, int convertCoinRate, final RewardCallback<SubmitTaskResponse> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mission_id", missionId);
        // bonus is sent only for a non-negative convertCoin, e.g. -1 leaves it out and 0 sends
        // "0"; cost follows the same rule with convertCoinRate.
        if (convertCoin != Integer.MIN_VALUE && convertCoin >= 0) {
            params.put("bonus", convertCoin + "");
        }
        if (convertCoinRate != Integer.MIN_VALUE && convertCoinRate >= 0) {
            params.put("cost", convertCoinRate + "");
        }
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.submitTaskUrl(), params, new TurboHttpClient.ResponseCallback<SubmitTaskResponse>() {
            @Override
            public void onError(Exception e) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("code", "-1");
                    extra.put("exception", e.getMessage());
                    AdTrackerReporter.getInstance().reportEventMap("api_submit_task_response", extra);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, SubmitTaskResponse response) {
                // A null response makes this report throw; the catch prints it and handling goes
                // on to the callback check.
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("code", response.code + "");
                    extra.put("msg", response.msg);
                    AdTrackerReporter.getInstance().reportEventMap("api_submit_task_response", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(response)) {
                        SubmitTaskResponse.Reward bean = response.data;
                        // When bonus is non-zero, CoinManager receives the server's coin and cash
                        // totals, not the bonus, while FeatureSwitch and CoinChangeNotifier
                        // receive the bonus; all of this runs only when a callback was supplied,
                        // because it sits inside that check.
                        if (bean.bonus != 0) {
                            CoinManager.update(bean.coin, bean.cash);
                            FeatureSwitch.getInstance().onCoinEarned(context, response.data.bonus);
                            CoinChangeNotifier.notifyReward(bean.bonus, "", missionId);
                        }
                        callback._onSuccess(response);
                    } else {
                        callback._onFailed(BaseResponse.getCode(response), BaseResponse.getMessage(response));
                    }
                }
            }
        });
    }

    public void fetchCoinInfo(Context context, final RewardCallback<UserInfo> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.coinInfoUrl(), params, new TurboHttpClient.ResponseCallback<CoinInfoResponse>() {
            @Override
            public void onError(Exception paramException) {
                if (callback != null) {
                    callback._onFailed(-1, paramException.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, CoinInfoResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        // The coin reply's data is delivered as UserInfo; unlike submitTask, this
                        // does not update CoinManager.
                        callback._onSuccess(base.data);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    public void fetchTaskList(Context context, final RewardCallback<TaskList> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.taskListUrl(), params, new TurboHttpClient.ResponseCallback<TaskListResponse>() {
            @Override
            public void onError(Exception paramException) {
                if (callback != null) {
                    callback._onFailed(-1, paramException.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, TaskListResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        // Success delivers only the reply's data as a TaskList.
                        callback._onSuccess(base.data);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    public void payMission(Context context, String taskId, String remark, final RewardCallback<PayMissionResponse> callback) {
        // pay_remark is always the app_name string resource; the caller's remark is sent
        // separately as comment, and only when it is neither null nor empty.
        String remarkGlobal = context.getString(R.string.app_name);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mission_id", taskId);
        params.put("pay_remark", remarkGlobal);
        if (!TextUtils.isEmpty(remark)) {
            params.put("comment", remark);
        }
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.payMissionUrl(), params, new TurboHttpClient.ResponseCallback<PayMissionResponse>() {
            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback._onFailed(-1, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, PayMissionResponse base) {
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(base)) {
                        callback._onSuccess(base);
                    } else {
                        callback._onFailed(BaseResponse.getCode(base), BaseResponse.getMessage(base));
                    }
                }
            }
        });
    }

    public void completeDoubleTask(Context context, String taskId, String id, int multiple, RewardCallback<DoubleTaskResponse> callback) {
        // The local balance is read before the request so that the reply's new total can be
        // compared against it.
        int originCoin = CoinManager.getCoins();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("mission_id", taskId);
        params.put("record_id", id);
        params.put("multiple", multiple + "");
        params = addCommonParams(context, params);
        TurboHttpClient.getInstance().post(ApiUrls.doubleTaskUrl(), params, new TurboHttpClient.ResponseCallback<DoubleTaskResponse>() {
            @Override
            public void onError(Exception paramException) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("code", "-1");
                    extra.put("exception", paramException.getMessage());
                    AdTrackerReporter.getInstance().reportEventMap("api_double_task_response", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback._onFailed(-1, paramException.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(boolean success, DoubleTaskResponse bean) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("code", bean.code + "");
                    extra.put("msg", bean.msg);
                    AdTrackerReporter.getInstance().reportEventMap("api_double_task_response", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    if (success && BaseResponse.isSuccess(bean)) {
                        // reward is the server's new coin total minus the balance read at call
                        // time, e.g. 100 before and 160 returned gives 60; a local balance change
                        // in between is counted too, and the event is sent even when bonus is 0.
                        int reward = bean.data.coin - originCoin;
                        AdTrackerReporter.getInstance().reportEventPairs("double_reward", "task_id", taskId, "reward", reward + "");
                        DoubleTaskResponse.Reward data = bean.data;
                        // As in submitTask, local coin state changes only for a non-zero bonus and
                        // only when a callback exists.
                        if (data.bonus != 0) {
                            CoinManager.update(data.coin, data.cash);
                            FeatureSwitch.getInstance().onCoinEarned(context, bean.data.bonus);
                            CoinChangeNotifier.notifyReward(data.bonus, "", taskId);
                        }
                        callback._onSuccess(bean);
                    } else {
                        callback._onFailed(BaseResponse.getCode(bean), BaseResponse.getMessage(bean));
                    }
                }
            }
        });
    }
}
