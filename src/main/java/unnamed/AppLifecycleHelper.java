package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torsavio.security.clean.SecurityApp;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities, so code without an activity of its own can reach the one in front
 * (the ad networks load only for an activity).
 */
public class AppLifecycleHelper {
    private static boolean registered;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    /** Starts following the activities; later calls do nothing. */
    public static synchronized void init() {
        Application app = SecurityApp.getInstance();
        if (registered || app == null) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The last created or resumed activity that is still alive, or null. */
    public static Activity getTopActivity() {
        Activity activity = topActivity.get();
        return activity != null && !activity.isFinishing() ? activity : null;
    }
}
