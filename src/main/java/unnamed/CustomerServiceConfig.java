package unnamed;

/**
 * The remote "customer_service_config" value, "" when none is set.
 */
public class CustomerServiceConfig {

    public static String getConfigValue() {
        String value = RemoteConfig.getRemoteConfig("customer_service_config");
        return value != null ? value : "";
    }
}
