// Stand-in for the JD ad SDK's gateway loader config holder (adsdk.core.base.lib; its lost name
// ConfigManager is also an app class in unnamed, so it sits here and GwAdLoader imports it).
package adsdk.core.base.lib.config;

import unnamed.AdConfig;

public class ConfigManager {
    private static final AdConfig CONFIG = new AdConfig();

    public static AdConfig getConfig() {
        return CONFIG;
    }
}
