// Stand-in for the mini-app engine's settings lookup (name lost; JsonUtils in
// unnamed/MiniGameSetting): the JSON setting stored under the key for an app; none here.
package unnamed;

import org.json.JSONObject;

public final class JsonUtils {
    public static JSONObject getJsonObject(String appId, String key) {
        return null;
    }
}
