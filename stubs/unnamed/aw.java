// Stand-in for the mini-app engine's obfuscated order/subscription interface aw (serviceHost.h() in
// unnamed/MiniAppFacade).
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public interface aw {
    void d1(String shortId, String appId, long appType, String title, String description, String imagePath,
            JSONArray orderInfo, String openId, JSONObject data, boolean checkOrderRegister, pg0 callback);

    void f(Context context, String shortId, boolean isTestMode, String notificationType, String appId, String appKey,
           JSONArray templateIdList, String productCode, JSONObject data, long appType, pg0 callback);

    JSONObject f0(String openId, String shortId, String templateId, boolean isTestMode);

    boolean W();
}
