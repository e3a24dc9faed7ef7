package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Data tracker behind AdTrackerReporter. There is no analytics server: each event, with its
 * parameters when there are any, is written to the app log.
 */
public class DataEventTracker {

    public static final String TAG = "DataEvent";

    public static void init(Context context) {
        Logger2.info(TAG, "init");
    }

    public static void logEventWithParams(Context context, String event, Map<String, String> params) {
        Logger2.info(TAG, event + (params == null ? "" : " " + params));
    }
}
