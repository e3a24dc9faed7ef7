/*
 * Builds one analytics event: a name plus a JSON parameter object seeded with app info. Callers
 * chain `addParam`/`addParams` and finish with `send`. `send` hands the event to `EventSender` and
 * to any `EventHub` listener.
 */
package unnamed;

import android.text.TextUtils;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public String eventName;
    public JSONObject params;
    public EventBuilder(String event) {
        eventName = event;
        AppInfoEntity appInfo = null;
        // App info is read only while the runtime reports itself available; otherwise null is
        // passed to `appendAppInfo`.
        if (RuntimeChecker.isAvailable()) {
            appInfo = AppRuntime.getInstance().getAppInfo();
        }
        params = EventParamsUtil.appendAppInfo(new JSONObject(), appInfo);
    }
    public EventBuilder(String mEventName, AppInfoEntity appInfo) {
        eventName = mEventName;
        params = EventParamsUtil.appendAppInfo(new JSONObject(), appInfo);
    }

    public EventBuilder addParam(String key, Object value) {
        // A null key or value is dropped silently and the chain continues.
        if (key == null || value == null) {
            return this;
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            AppBrandLogger.stacktrace(5, "tma_Event", e.getStackTrace());
        }
        return this;
    }

    /**
     * Keys already present are overwritten: `addParam("a", 1)` then `addParams({"a":2})` leaves
     * a=2.
     */
    public EventBuilder addParams(JSONObject extraParams) {
        if (extraParams == null) {
            return this;
        }
        try {
            Iterator<String> keys = extraParams.keys();
            // A JSONException stops the copy at that key; keys copied before it stay.
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, extraParams.get(key));
            }
        } catch (JSONException e) {
            AppBrandLogger.stacktrace(5, "tma_Event", e.getStackTrace());
        }
        return this;
    }

    public void send() {
        // An event with an empty name is not sent, but the listener below still receives it.
        if (!TextUtils.isEmpty(eventName)) {
            EventSender.send(eventName, params);
        }
        if (EventHub.getListener() != null) {
            EventHub.getListener().onEvent(eventName, params);
        }
    }
}
