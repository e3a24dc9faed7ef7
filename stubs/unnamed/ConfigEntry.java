// Stand-in for an analytics SDK's config entry under its lost name.
package unnamed;

public class ConfigEntry {
    public ConfigItem getItem() {
        return null;
    }

    public String getExtra() {
        return null;
    }
}
