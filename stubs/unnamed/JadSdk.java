// Stand-in for the JD ad SDK: SDK entry; keeps the config and the controller only.
package unnamed;

import android.app.Application;

public class JadSdk {
    private static JadConfig config;
    private static JadCustomController controller;

    public static void init(Application application, JadConfig jadConfig) {
        config = jadConfig;
    }

    public static void setCustomController(JadCustomController customController) {
        controller = customController;
    }

    public static String getVersion() {
        return "1.1.8";
    }
}
