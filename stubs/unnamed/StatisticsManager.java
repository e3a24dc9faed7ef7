// Stand-in for the downloader's event reporter (name lost; StatisticsManager in
// unnamed/ComplianceReporter): logs each event with its task id; nothing is sent.
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, JSONObject params, TaskBundle bundle) {
        Log.d("StatisticsManager", eventName + " id=" + bundle.id + " " + params);
    }

    public void sendEventBundle(String eventName, TaskBundle bundle) {
        sendEvent(eventName, null, bundle);
    }
}
