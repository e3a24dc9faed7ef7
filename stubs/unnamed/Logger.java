// Stand-in for the JD ad SDK: its log.
package unnamed;

import android.util.Log;

public class Logger {
    public static void info(String msg) {
        Log.i("JadSdk", msg);
    }

    public static void error(String msg) {
        Log.e("JadSdk", msg);
    }
}
