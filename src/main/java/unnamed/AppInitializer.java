package unnamed;

import android.content.Context;

/**
 * Starts what may only run once the user has agreed to the privacy terms: the analytics SDKs and
 * the ad tracker listener. Runs once per process; before consent it does nothing.
 */
public class AppInitializer {

    public static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized || !ConfigManager.getInstance(context).isConfirmed()) {
            return;
        }
        initialized = true;
        AdTrackerReporter.getInstance().registerSdks();
        Logger2.info("turbo", "sdks initialized");
    }
}
