// Stand-in for the JD ad SDK: SDK settings.
package unnamed;

public class JadConfig {
    private String appId;
    private boolean debugMode;

    public static class Builder {
        private final JadConfig config = new JadConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public JadConfig build() {
            return config;
        }
    }
}
