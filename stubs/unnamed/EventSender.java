// Stand-in for the mini-app engine's event reporter (name lost; EventSender in
// unnamed/EventBuilder): logs the event; nothing is sent.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

public final class EventSender {
    public static void send(String eventName, JSONObject params) {
        AppBrandLogger.d("tma_Event", eventName, " ", params);
    }
}
