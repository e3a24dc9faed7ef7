// Stand-in for the downloader's helper class that the unnamed downloader files name JsonParser (name
// lost): a long read from JSON, and whether the caller is on the main thread.
package unnamed;

import android.os.Looper;

import org.json.JSONObject;

public final class JsonParser {
    public static long getLong(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
