// Stand-in for the JD ad SDK's gateway callback thread under its lost name: one background thread
// that runs the HTTP callbacks.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CallbackThread {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor executor() {
        return EXECUTOR;
    }
}
