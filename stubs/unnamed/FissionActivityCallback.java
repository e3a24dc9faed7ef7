// Stand-in for the rewards SDK's activity info callback (name lost; FissionActivityCallback in unnamed/SceneLoadImpl), the
// sibling of unnamed/FissionGiftCallback: keeps the server's JSON answer (an empty object on
// failure) as fissionInfo.a, marks it ready (k) and lets the scene check whether all
// parts are in.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionActivityCallback implements NetCallback {
    public final SceneLoadImpl scene;
    public final String fissionActivityId;

    public FissionActivityCallback(SceneLoadImpl scene, String fissionActivityId) {
        this.scene = scene;
        this.fissionActivityId = fissionActivityId;
    }

    @Override
    public void onFail(int errorCode) {
        scene.fissionInfo.a = new JSONObject();
        scene.fissionInfo.k = true;
        scene.notifyIfReady();
    }

    @Override
    public void onSuccess(String response) {
        AppLog.log("SceneLoadImpl", "the result for activity info is " + response);
        JSONObject result;
        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            result = new JSONObject();
        }
        scene.fissionInfo.a = result;
        scene.fissionInfo.k = true;
        scene.notifyIfReady();
    }
}
