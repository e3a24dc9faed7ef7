package unnamed;

import android.text.TextUtils;

/**
 * Remote login setting ("login_config", e.g. {"limit":10000}): the most coins a new visitor account
 * starts with. Without a setting the limit is 0.
 */
public class LoginConfig {

    public static LoginConfig instance;

    public static synchronized LoginConfig getInstance() {
        if (instance == null) {
            instance = new LoginConfig();
        }
        return instance;
    }

    public int getLimit() {
        String config = RemoteConfig.getRemoteConfig("login_config");
        if (TextUtils.isEmpty(config)) {
            return 0;
        }
        try {
            Bean bean = JsonParser2.fromJson(config, Bean.class);
            return bean != null ? bean.limit : 0;
        } catch (Exception e) {
            Logger2.error("turbo", "login config : " + e);
            return 0;
        }
    }

    public static class Bean {
        public int limit;
    }
}
