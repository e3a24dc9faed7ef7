// Stand-in for the rewards SDK's logger (name lost; AppLog in the unnamed rewards files).
package unnamed;

import android.util.Log;

public final class AppLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
