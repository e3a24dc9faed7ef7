package unnamed;

import android.app.Activity;

/**
 * What the main screen does when the app is launched by the user (not from a notification or
 * another entry point): the consented SDKs are started, the launch is counted and reported.
 */
public class MainLaunchHelper {

    public static MainLaunchHelper instance;

    public static synchronized MainLaunchHelper getInstance() {
        if (instance == null) {
            instance = new MainLaunchHelper();
        }
        return instance;
    }

    public void onLaunch(Activity activity, boolean fromLauncher) {
        AppInitializer.init(activity.getApplicationContext());
        int count = SettingsStore.getInstance().getInt("sp_main_launch_count", 0) + 1;
        SettingsStore.getInstance().saveInt("sp_main_launch_count", count);
        AdTrackerReporter.getInstance().reportEventWithEntry("main_launch", fromLauncher ? "launcher" : "other");
    }
}
