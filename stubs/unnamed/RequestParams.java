// Stand-in for the rewards SDK's request description (name lost; RequestParams in the unnamed
// rewards files): URL, headers and query parameters, and the SDK's standard headers.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public static final int METHOD_GET = 0;

    public final String url;
    public final Map<String, String> headers;
    public final Map<String, Object> params;

    RequestParams(String url, Map<String, String> headers, Map<String, Object> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    public static RequestParams build(String url, Map<String, String> headers, Map<String, Object> params) {
        return new RequestParams(url, headers, params);
    }

    public static RequestParams create(String url, Map<String, String> headers, Map<String, Object> params) {
        return new RequestParams(url, headers, params);
    }

    public static Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public static Map<String, String> getJsonHeaders() {
        Map<String, String> headers = getHeaders();
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
