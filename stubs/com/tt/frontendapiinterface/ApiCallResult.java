// Stand-in for the mini-app engine's API result (com.tt.frontendapiinterface.ApiCallResult) and its
// builder `b`: {"errMsg": "<api>:fail <message>", "errCode": <code>}.
package com.tt.frontendapiinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builder b yields errMsg as api name plus ":fail " plus message (empty unless set); errCode is
 * added only for a nonzero code.
 */
public class ApiCallResult {
    private final JSONObject json;

    ApiCallResult(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class b {
        private final String apiName;
        private String message = "";
        private int code;

        b(String apiName) {
            this.apiName = apiName;
        }

        public static b c(String apiName, String message, int code) {
            b builder = new b(apiName);
            builder.message = message;
            builder.code = code;
            return builder;
        }

        public static b k(String apiName) {
            return new b(apiName);
        }

        public b e(Throwable throwable) {
            this.message = String.valueOf(throwable);
            return this;
        }

        public ApiCallResult h() {
            JSONObject json = new JSONObject();
            try {
                json.put("errMsg", apiName + ":fail " + message);
                if (code != 0) {
                    json.put("errCode", code);
                }
            } catch (JSONException ignored) {
            }
            return new ApiCallResult(json);
        }
    }
}
