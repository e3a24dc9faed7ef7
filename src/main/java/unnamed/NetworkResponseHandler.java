/*
 * Turns a network callback into a `ResultCallback` outcome. A transport failure becomes "Network
 * err". A JSON body with code 0 reports success with an empty string. Any other code reports that
 * code with the body's "msg". A body that cannot be parsed reports -1.
 */
package unnamed;

import com.richox.sdk.mission.ResultCallback;

import org.json.JSONObject;

public class NetworkResponseHandler implements NetCallback {
    public final ResultCallback callback;
    public NetworkResponseHandler(ResponseContext context, ResultCallback mCallback){
        callback = mCallback;
    }
    @Override
    public void onFail(int errorCode) {
        callback.onFailed(errorCode, "Network err");
    }

    @Override
    public void onSuccess(String resp) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // `optInt` gives 0 when "code" is absent, so a body like {} counts as success.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                callback.onSuccess("");
            } else {
                callback.onFailed(code, jsonObject.optString("msg"));
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            callback.onFailed(-1, "Parse info error");
        }
    }
}
