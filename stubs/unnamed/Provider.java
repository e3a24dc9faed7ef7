// Stand-in for an analytics SDK's parameter source under its lost name: the request parameters
// and app key an upload task sends, and the helper that writes one header field.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface Provider {
    JSONObject getParams();

    String getAppKey();

    /** Writes the field when the value is not null. */
    static void putString(JSONObject dataObj, String key, String value) throws JSONException {
        if (value != null) {
            dataObj.put(key, value);
        }
    }
}
