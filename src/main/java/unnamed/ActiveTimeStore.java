package unnamed;

/**
 * When the user was active in the app: first (the first launch) and last (the last time one of
 * its screens was in front, which the application marks).
 */
public class ActiveTimeStore {

    private static final String KEY_LAST_ACTIVE = "last_active_time";

    public static long getFirstActiveTime() {
        return SettingsStore.getInstance().getFirstLaunch();
    }

    public static long getLastActiveTime() {
        return SettingsStore.getInstance().getLong(KEY_LAST_ACTIVE, 0L);
    }

    public static void markActive() {
        SettingsStore.getInstance().saveLong(KEY_LAST_ACTIVE, System.currentTimeMillis());
    }
}
