package unnamed;

import android.text.TextUtils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.SecurityApp;

/**
 * Addresses of the coin backend, the attribution service, the activity centre and the servers
 * the Wi-Fi checks and speed tests reach. Each comes from a setting: the system property when it
 * is set, otherwise the string resource.
 */
public class ApiUrls {

    /** System property that overrides R.string.turbo_api_base_url. */
    public static final String PROP_BASE_URL = "turbo.api.base";
    /** System property that overrides R.string.attribution_url. */
    public static final String PROP_ATTRIBUTION_URL = "attribution.url";
    /** System property that overrides R.string.speed_test_server_base. */
    public static final String PROP_SPEED_TEST_BASE = "speedtest.base";
    /** System property that overrides R.string.speed_test_file_url. */
    public static final String PROP_SPEED_TEST_FILE = "speedtest.file.url";
    /** System property that overrides R.string.network_check_url. */
    public static final String PROP_NETWORK_CHECK = "network.check.url";
    /** System property that overrides R.string.network_check_ssl_url. */
    public static final String PROP_SSL_CHECK = "network.check.ssl.url";
    /** System property that overrides R.string.xm_domain_url. */
    public static final String PROP_XM_DOMAIN_URL = "xm.domain.url";

    public static String baseUrl() {
        String base = setting(PROP_BASE_URL, R.string.turbo_api_base_url);
        // A trailing '/' is dropped so that every path below can start with one.
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    public static String attributionUrl() {
        return setting(PROP_ATTRIBUTION_URL, R.string.attribution_url);
    }

    /** Where the activity centre (XmActivity) asks for the domain its page is served from. */
    public static String xmDomainUrl() {
        return setting(PROP_XM_DOMAIN_URL, R.string.xm_domain_url);
    }

    public static String syncUserUrl() {
        return baseUrl() + "/v1/user/sync";
    }

    public static String userInfoUrl() {
        return baseUrl() + "/v1/user/info";
    }

    public static String setUserConfigUrl() {
        return baseUrl() + "/v1/user/config/set";
    }

    public static String userConfigUrl() {
        return baseUrl() + "/v1/user/config/get";
    }

    public static String visitorLoginUrl() {
        return baseUrl() + "/v1/user/visitor_login";
    }

    public static String bindAccountUrl() {
        return baseUrl() + "/v1/user/bind";
    }

    public static String logoutUrl() {
        return baseUrl() + "/v1/user/logout";
    }

    public static String submitTaskUrl() {
        return baseUrl() + "/v1/task/submit";
    }

    public static String coinInfoUrl() {
        return baseUrl() + "/v1/coin/info";
    }

    public static String taskListUrl() {
        return baseUrl() + "/v1/task/list";
    }

    public static String payMissionUrl() {
        return baseUrl() + "/v1/task/pay";
    }

    public static String doubleTaskUrl() {
        return baseUrl() + "/v1/task/double";
    }

    /** The speed-test service: where this client is. */
    public static String speedTestConfigUrl() {
        return speedTestBase() + "/speedtest-config.xml";
    }

    /** The speed-test service: its servers, each with its location. */
    public static String speedTestServersUrl() {
        return speedTestBase() + "/speedtest-servers.xml";
    }

    /** The file a download speed test fetches. */
    public static String speedTestFileUrl() {
        return setting(PROP_SPEED_TEST_FILE, R.string.speed_test_file_url);
    }

    /** Answers 204 with no body when the internet is reachable. */
    public static String networkCheckUrl() {
        return setting(PROP_NETWORK_CHECK, R.string.network_check_url);
    }

    /** The same check over HTTPS, for the SSL check. */
    public static String sslCheckUrl() {
        return setting(PROP_SSL_CHECK, R.string.network_check_ssl_url);
    }

    private static String speedTestBase() {
        String base = setting(PROP_SPEED_TEST_BASE, R.string.speed_test_server_base);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    private static String setting(String property, int resId) {
        String value = System.getProperty(property);
        if (TextUtils.isEmpty(value)) {
            value = SecurityApp.getContext().getString(resId);
        }
        return value;
    }

    /** System property that overrides R.string.wifi_ping_url. */
    public static final String PROP_PING_URL = "wifi.ping.url";

    /** The page the Wi-Fi tab times for its latency readout. */
    public static String pingUrl() {
        return setting(PROP_PING_URL, R.string.wifi_ping_url);
    }
}
