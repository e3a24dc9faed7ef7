// Stand-in for the mini-app engine's runtime (name lost; AppRuntime in the unnamed mini-app
// files): the running app's info, context, launch state and session.
package unnamed;

import com.tt.miniapphost.entity.AppInfoEntity;

public class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public final AppInfoEntity appInfo = new AppInfoEntity();
    public AppContext appContext;
    public boolean launching;
    public String launchParams;
    public final Session session = new Session();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public AppInfoEntity getAppInfo() {
        return appInfo;
    }

    public AppContext getAppContext() {
        return appContext;
    }

    public void setLaunching(boolean launching) {
        this.launching = launching;
    }

    public Session getSession() {
        return session;
    }

    public String getLaunchParams() {
        return launchParams;
    }

    public static class Session {
        public long beginTime;

        public void begin() {
            beginTime = System.currentTimeMillis();
        }
    }
}
