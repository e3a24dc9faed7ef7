// Stand-in for the mini-app engine's async API base (name lost; BaseApi in the unnamed API
// classes, which name its hooks and callbacks differently): the outcome of a call is kept in
// `result` as the API's JSON reply.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApi {
    public final String name;
    public final int callbackId;
    public final ApiParams params;
    public String result;

    public BaseApi(String name, int callbackId, ApiParams params) {
        this.name = name;
        this.callbackId = callbackId;
        this.params = params;
    }

    public String getApiName() {
        return name;
    }

    public String getActionName() {
        return getApiName();
    }

    public String getTag() {
        return null;
    }

    public void execute() {
    }

    public void act() {
        execute();
    }

    public void runTask() {
        execute();
    }

    public void invokeOff() {
        execute();
    }

    public void sendResult(String json) {
        this.result = json;
    }

    public void callbackData(JSONObject data) {
        JSONObject json = data == null ? new JSONObject() : data;
        try {
            json.put("errMsg", getApiName() + ":ok");
        } catch (JSONException ignored) {
        }
        sendResult(json.toString());
    }

    public void callbackSuccess() {
        callbackData(null);
    }

    public void callbackOk() {
        callbackData(null);
    }

    public void complete() {
        callbackData(null);
    }

    public void callbackFail(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("errMsg", getApiName() + ":fail" + (message == null ? "" : " " + message));
        } catch (JSONException ignored) {
        }
        sendResult(json.toString());
    }

    public void callbackFail() {
        callbackFail(null);
    }

    public void callbackError(Throwable throwable) {
        callbackFail(String.valueOf(throwable));
    }
}
