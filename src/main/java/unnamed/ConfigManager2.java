package unnamed;

/**
 * The cloud remote-config store behind RemoteConfig. Values are kept in the app's preferences
 * (SettingsStore) under "remote_config_" + key, so they last until a later fetch replaces them. A
 * key that was never put returns the caller's default.
 */
public class ConfigManager2 {

    public static final String PREFIX = "remote_config_";

    private static final ConfigManager2 instance = new ConfigManager2();

    private ConfigManager2() {
    }

    public static ConfigManager2 getInstance() {
        return instance;
    }

    public String getString(String key, String def) {
        return SettingsStore.getInstance().getString(PREFIX + key, def);
    }

    /** Stores a fetched value; a null value removes the key, so the default applies again. */
    public void putString(String key, String value) {
        SettingsStore.getInstance().saveString(PREFIX + key, value);
    }
}
