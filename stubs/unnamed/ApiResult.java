// Stand-in for the mini-app engine's API result (name lost; ApiResult in the unnamed API handlers)
// and its Builder, reached Kotlin-style through Builder.Companion.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {
    public final String apiName;
    public final boolean ok;
    public final String message;
    public final int code;
    public final JSONObject data;

    ApiResult(String apiName, boolean ok, String message, int code, JSONObject data) {
        this.apiName = apiName;
        this.ok = ok;
        this.message = message;
        this.code = code;
        this.data = data;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (data != null) {
                json = new JSONObject(data.toString());
            }
            json.put("errMsg", apiName + (ok ? ":ok" : ":fail " + message));
            if (!ok) {
                json.put("errCode", code);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static class Builder {
        public static final Companion Companion = new Companion();

        private final String apiName;
        private final boolean ok;
        private final String message;
        private final int code;
        private final JSONObject data;

        Builder(String apiName, boolean ok, String message, int code, JSONObject data) {
            this.apiName = apiName;
            this.ok = ok;
            this.message = message;
            this.code = code;
            this.data = data;
        }

        public ApiResult build() {
            return new ApiResult(apiName, ok, message, code, data);
        }

        public static final class Companion {
            public Builder createFail(String apiName, String message, int code) {
                return new Builder(apiName, false, message, code, null);
            }

            public Builder createOk(String apiName, JSONObject data) {
                return new Builder(apiName, true, null, 0, data);
            }
        }
    }
}
