// Stand-in for an analytics SDK's debug log under its lost name.
package unnamed;

import android.util.Log;

public class Trace {
    public static void log(String msg, Throwable t) {
        Log.d("Trace", msg, t);
    }
}
