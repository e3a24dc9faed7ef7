// Stand-in for the mini-app engine's API helpers (name lost; ApiHelper in the unnamed API
// classes): an exception's text and an ok reply built from a map.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class ApiHelper {
    public static String describeException(Throwable throwable) {
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }

    public static String toResultJson(Map<String, Object> values) {
        return new JSONObject(values).toString();
    }
}
