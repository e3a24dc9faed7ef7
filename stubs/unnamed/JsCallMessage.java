// Stand-in for the rewards SDK's message to the page (name lost; JsCallMessage in
// unnamed/JsBridgeHandler): its type or name, callback id, event id and body, as JSON.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCallMessage {
    public final String name;
    public String callbackId;
    public int eventId;
    public JSONObject body;

    public JsCallMessage(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.putOpt("callbackId", callbackId);
            if (eventId != 0) {
                json.put("eventId", eventId);
            }
            json.putOpt("body", body);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
