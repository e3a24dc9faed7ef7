package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Page and event tracker behind AdTrackerReporter. There is no analytics server: each page start
 * or stop and each event is written to the app log.
 */
public class ScreenEventTracker {

    public static final String TAG = "ScreenEvent";

    public static void onActivityStart(Activity activity) {
        Logger2.info(TAG, "page start : " + activity.getClass().getSimpleName());
    }

    public static void onActivityStop(Activity activity) {
        Logger2.info(TAG, "page stop : " + activity.getClass().getSimpleName());
    }

    public static void logEvent(Context context, String event) {
        Logger2.info(TAG, event);
    }

    public static void logEntryEvent(Context context, String event, String entryPoint) {
        Logger2.info(TAG, event + " entry_point=" + entryPoint);
    }

    public static void logEventWithParams(Context context, String event, Map<String, String> params) {
        Logger2.info(TAG, event + (params == null ? "" : " " + params));
    }
}
