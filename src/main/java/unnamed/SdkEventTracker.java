package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Event tracker behind AdTrackerReporter for the ad-SDK side. There is no analytics server: each
 * event is written to the app log.
 */
public class SdkEventTracker {

    public static final String TAG = "SdkEvent";

    public static void init(Context context) {
        Logger2.info(TAG, "init");
    }

    public static void logEvent(Context context, String event) {
        Logger2.info(TAG, event);
    }

    public static void logEventWithParams(Context context, String event, Map<String, String> params) {
        Logger2.info(TAG, event + (params == null ? "" : " " + params));
    }
}
