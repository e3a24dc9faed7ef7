// Stand-in for the mini-app engine's event parameters (name lost; EventParamsUtil in
// unnamed/EventBuilder): adds the app id, when there is one.
package unnamed;

import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventParamsUtil {
    public static JSONObject appendAppInfo(JSONObject params, AppInfoEntity appInfo) {
        if (appInfo != null && appInfo.appId != null) {
            try {
                params.put("mp_id", appInfo.appId);
            } catch (JSONException ignored) {
            }
        }
        return params;
    }
}
