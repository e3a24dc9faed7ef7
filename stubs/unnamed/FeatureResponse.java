// Stand-in for the mini-app engine's API invocation (name lost; FeatureResponse in the unnamed API
// handlers): its parameters, read by name and type.
package unnamed;

import org.json.JSONObject;

public class FeatureResponse {
    private final JSONObject params;

    public FeatureResponse(JSONObject params) {
        this.params = params == null ? new JSONObject() : params;
    }

    public JSONObject getParams() {
        return params;
    }

    /** The parameter's value when it has the given type, else null. */
    public Object getParam(String name, Class<?> type) {
        Object value = params.opt(name);
        return type.isInstance(value) ? value : null;
    }
}
