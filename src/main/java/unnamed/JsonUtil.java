package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Returns the same object, or null if it is null. A null value leaves it unchanged, and JSON
     * errors are logged rather than thrown.
     */
    public static JSONObject put(JSONObject jSONObject, String str, Object obj) {
        if (jSONObject == null) {
            return null;
        }
        if (obj == null) {
            return jSONObject;
        }
        try {
            if (obj instanceof String) {
                jSONObject.put(str, obj);
            } else if (obj instanceof Integer) {
                jSONObject.put(str, obj);
            } else if (obj instanceof Double) {
                // NaN is stored as -1 because JSONObject rejects non-finite doubles.
                jSONObject.put(str, Double.isNaN(((Double) obj).doubleValue()) ? -1 : obj);
            } else {
                jSONObject.put(str, obj);
            }
            return jSONObject;
        } catch (JSONException e) {
            Logger2.error("JsonUtil error : ", e.getMessage());
            return jSONObject;
        }
    }
}
