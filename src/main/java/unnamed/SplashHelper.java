package unnamed;

/**
 * Hook of the out-of-app splash screen: records when it last opened.
 */
public class SplashHelper {
    public static final String KEY_LAST_OUT_SPLASH_TIME = "last_out_splash_time";

    public static void onSplashCreated() {
        SettingsStore.getInstance().saveLong(KEY_LAST_OUT_SPLASH_TIME, System.currentTimeMillis());
    }
}
