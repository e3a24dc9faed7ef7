// Stand-in for the rewards SDK's event reporter (name lost; ReportManager in
// unnamed/JsBridgeHandler): logs the event; nothing is sent.
package unnamed;

import java.util.Map;

public final class ReportManager {
    public static void report(int eventId, String eventName, String value, Map<String, Object> params) {
        AppLog.log("ReportManager", eventId + " " + eventName + " " + value + " " + params);
    }
}
