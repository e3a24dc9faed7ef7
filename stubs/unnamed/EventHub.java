// Stand-in for the mini-app engine's event listener slot (name lost; EventHub in
// unnamed/EventBuilder): no listener here.
package unnamed;

import org.json.JSONObject;

public final class EventHub {
    public interface Listener {
        void onEvent(String eventName, JSONObject params);
    }

    public static Listener listener;

    public static Listener getListener() {
        return listener;
    }
}
