// Stand-in for the mini-app engine's API call parameters (name lost; ApiParams in the unnamed API
// classes).
package unnamed;

import org.json.JSONObject;

public class ApiParams {
    public final JSONObject json;

    public ApiParams(JSONObject json) {
        this.json = json;
    }
}
