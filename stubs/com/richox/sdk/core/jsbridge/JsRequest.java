// Stand-in for the rewards SDK's page request, which unnamed/JsBridgeHandler names JsRequest (its
// package was lost; it sits beside BaseJsHandler because the app has its own unnamed.JsRequest):
// action code, name, callback id and the page's data.
package com.richox.sdk.core.jsbridge;

import org.json.JSONObject;

public class JsRequest {
    public int actionCode;
    public String name;
    public String callbackId;
    public JSONObject response;

    @Override
    public String toString() {
        return "{actionCode=" + actionCode + ", name=" + name + ", callbackId=" + callbackId + ", response=" + response + "}";
    }
}
