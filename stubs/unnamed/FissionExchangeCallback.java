// Stand-in for the rewards SDK's exchange info callback (name lost; FissionExchangeCallback in unnamed/SceneLoadImpl), the
// sibling of unnamed/FissionGiftCallback: keeps the server's JSON answer (an empty object on
// failure) as fissionInfo.d, marks it ready (n) and lets the scene check whether all
// parts are in.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionExchangeCallback implements NetCallback {
    public final SceneLoadImpl scene;
    public final String fissionActivityId;
    public final String fissionPeriodId;

    public FissionExchangeCallback(SceneLoadImpl scene, String fissionActivityId, String fissionPeriodId) {
        this.scene = scene;
        this.fissionActivityId = fissionActivityId;
        this.fissionPeriodId = fissionPeriodId;
    }

    @Override
    public void onFail(int errorCode) {
        scene.fissionInfo.d = new JSONObject();
        scene.fissionInfo.n = true;
        scene.notifyIfReady();
    }

    @Override
    public void onSuccess(String response) {
        AppLog.log("SceneLoadImpl", "the result for exchange info is " + response);
        JSONObject result;
        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            result = new JSONObject();
        }
        scene.fissionInfo.d = result;
        scene.fissionInfo.n = true;
        scene.notifyIfReady();
    }
}
