package unnamed;

/**
 * The app lock's re-lock settings in memory, read from the settings once and then kept in step by
 * whoever writes them (LockSettingAct writes both): how long an unlocked app stays unlocked after
 * the user leaves it ("lock_apart_milliseconds"), and whether that delay is used at all
 * ("lock_auto_screen_time"; when off, an app locks again as soon as it is left).
 */
public class AppLockConfig {

    private static Long lockApartMilliseconds;
    private static Boolean lockAutoScreenTime;

    public static synchronized void setLockApartMilliseconds(long milliseconds) {
        lockApartMilliseconds = milliseconds;
    }

    public static synchronized long getLockApartMilliseconds() {
        if (lockApartMilliseconds == null) {
            lockApartMilliseconds = SettingsStore.getInstance().getLong("lock_apart_milliseconds", 0L);
        }
        return lockApartMilliseconds;
    }

    public static synchronized void setLockAutoScreenTime(boolean enabled) {
        lockAutoScreenTime = enabled;
    }

    public static synchronized boolean isLockAutoScreenTime() {
        if (lockAutoScreenTime == null) {
            lockAutoScreenTime = SettingsStore.getInstance().getBoolean("lock_auto_screen_time", false);
        }
        return lockAutoScreenTime;
    }
}
