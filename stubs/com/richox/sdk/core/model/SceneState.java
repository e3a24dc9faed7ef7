// Stand-in for the rewards SDK's scene state (com.richox.sdk.core.model.SceneState), sent to the
// page as JSON.
package com.richox.sdk.core.model;

import org.json.JSONObject;

public class SceneState {
    public JSONObject state = new JSONObject();

    public JSONObject toJson() {
        return state;
    }
}
