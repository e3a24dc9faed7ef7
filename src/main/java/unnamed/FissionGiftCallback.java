/*
 * Handles the response to a fission gift request for one scene. It stores the body in the scene's
 * fissionInfo, then asks the scene to check whether it is ready. The activity and period ids given
 * at construction tag the success or failure event sent to FissionEventLogger.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every outcome sets fissionInfo.l to true before notifyIfReady runs. The scene therefore
 * gets one check per response, whether the network fails, the code is nonzero or the body is
 * unparsable.
 */
public class FissionGiftCallback implements NetCallback {
    public final SceneLoadImpl scene;
    public final String fissionActivityId;
    public final String fissionPeriodId;

    public FissionGiftCallback(SceneLoadImpl scene, String fissionActivityId, String fissionPeriodId) {
        this.scene = scene;
        this.fissionActivityId = fissionActivityId;
        this.fissionPeriodId = fissionPeriodId;
    }

    @Override
    public void onFail(int errorCode) {
        // State is updated and the scene notified before the failure event is logged; b gets an
        // empty JSONObject.
        com.richox.sdk.core.e.d state = scene.fissionInfo;
        state.b = new JSONObject();
        state.l = true;
        scene.notifyIfReady();
        //埋点：裂变礼包返回失败
        Map<String, Object> args = new HashMap<>();
        args.put("fission_activity_id", fissionActivityId);
        args.put("fission_period_id", fissionPeriodId);
        args.put("code", errorCode);
        FissionEventLogger.reportGiftFailure(scene.sceneId, scene.requestInfo, args);
    }

    @Override
    public void onSuccess(String s) {
        AppLog.log("SceneLoadImpl", "the result for gift is " + s);
        try {
            JSONObject result = new JSONObject(s);
            // optInt gives 0 when code is absent or not a number, so such a body counts as
            // success.
            int code = result.optInt("code");
            //埋点：裂变礼包
            Map<String, Object> args = new HashMap<>();
            args.put("fission_activity_id", fissionActivityId);
            args.put("fission_period_id", fissionPeriodId);
            if (code == 0) {
                FissionEventLogger.reportGiftSuccess(scene.sceneId, scene.requestInfo, args);
            } else {
                // Example: {"code":3,"msg":"busy"} logs a failure with msg busy and code 3, yet
                // the whole body is still stored in b below.
                args.put("msg", result.optString("msg"));
                args.put("code", code);
                FissionEventLogger.reportGiftFailure(scene.sceneId, scene.requestInfo, args);
            }

            com.richox.sdk.core.e.d state = scene.fissionInfo;
            state.b = result;
            state.l = true;
        } catch (JSONException e) {
            e.printStackTrace();
            com.richox.sdk.core.e.d state = scene.fissionInfo;
            state.b = new JSONObject();
            state.l = true;
        }
        scene.notifyIfReady();
    }
}
