// Stand-in for the rewards SDK's sign-in info callback (name lost; SignInInfoCallback in unnamed/SceneLoadImpl), the
// sibling of unnamed/FissionGiftCallback: keeps the server's JSON answer (an empty object on
// failure) as fissionInfo.c, marks it ready (m) and lets the scene check whether all
// parts are in.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInInfoCallback implements NetCallback {
    public final SceneLoadImpl scene;

    public SignInInfoCallback(SceneLoadImpl scene) {
        this.scene = scene;
    }

    @Override
    public void onFail(int errorCode) {
        scene.fissionInfo.c = new JSONObject();
        scene.fissionInfo.m = true;
        scene.notifyIfReady();
    }

    @Override
    public void onSuccess(String response) {
        AppLog.log("SceneLoadImpl", "the result for sign-in info is " + response);
        JSONObject result;
        try {
            result = new JSONObject(response);
        } catch (JSONException e) {
            result = new JSONObject();
        }
        scene.fissionInfo.c = result;
        scene.fissionInfo.m = true;
        scene.notifyIfReady();
    }
}
