package unnamed;

/**
 * Whether the main screen starts the keep-alive service (remote "stay_service_enable", on unless
 * switched off).
 */
public class StayServiceConfig {

    public static boolean isEnabled() {
        return RemoteConfig.getBooleanConfig("stay_service_enable", true);
    }
}
