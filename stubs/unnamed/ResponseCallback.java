// Stand-in for the rewards SDK's reply to a page request (name lost; ResponseCallback in
// unnamed/JsBridgeHandler): sends the server's answer, or the failure code, to the request's
// callback, as JsBridgeHandler does for its own HTTP requests.
package unnamed;

import com.richox.sdk.core.jsbridge.BaseJsHandler;
import com.richox.sdk.core.jsbridge.JsRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCallback implements NetCallback {
    public final BaseJsHandler handler;
    public final JsRequest request;

    public ResponseCallback(BaseJsHandler handler, JsRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject body = new JSONObject();
            body.put("success", true);
            body.put("response", new JSONObject(response));
            send(body);
        } catch (JSONException e) {
            onFail(-101);
        }
    }

    @Override
    public void onFail(int code) {
        try {
            JSONObject body = new JSONObject();
            body.put("success", false);
            body.put("response", new JSONObject().put("code", code));
            send(body);
        } catch (JSONException ignored) {
        }
    }

    private void send(JSONObject body) {
        JsCallMessage message = new JsCallMessage("call");
        message.callbackId = request.callbackId;
        message.body = body;
        handler.sendToPage(message.toString());
    }
}
