// Stand-in for an analytics SDK's config item under its lost name.
package unnamed;

public class ConfigItem {
}
