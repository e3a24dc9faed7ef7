package unnamed;

import android.text.TextUtils;

import com.data.stream.save.support.tool.R;
import com.torsavio.security.clean.SecurityApp;

/**
 * Addresses of the coin backend, the attribution service and the activity centre. Each comes
 * from a setting: the system property when it is set, otherwise the string resource.
 */
public class ApiUrls {

    /** System property that overrides R.string.turbo_api_base_url. */
    public static final String PROP_BASE_URL = "turbo.api.base";
    /** System property that overrides R.string.attribution_url. */
    public static final String PROP_ATTRIBUTION_URL = "attribution.url";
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

    private static String setting(String property, int resId) {
        String value = System.getProperty(property);
        if (TextUtils.isEmpty(value)) {
            value = SecurityApp.getContext().getString(resId);
        }
        return value;
    }
}
