// Stand-in for the mini-app engine's restart (name lost; AppRestarter in unnamed/StuckDetector):
// nothing runs a mini-app here, so it only logs.
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public final class AppRestarter {
    public static void restart(String appId, String launchParams) {
        AppBrandLogger.i("AppRestarter", "restart ", appId, " ", launchParams);
    }
}
