// Stand-in for the mini-app engine's obfuscated title-bar interface ma0 (serviceHost.q() in
// unnamed/MiniAppFacade) and its listener types; ma0.a receives the title-bar object.
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ma0 {
    interface a {
        void a(l40 param);
    }

    interface b {
    }

    interface c {
    }

    interface d {
    }

    void D0(Activity activity, int barStyle, boolean showSplashIcon, boolean splashAnim, c listener);

    void t0(Activity activity, int barStyle, boolean showSplashIcon, boolean splashAnim, b listener, a enableAppBrandTitle);

    boolean a1(Activity activity, d listener);

    zb0 M(Activity activity);

    s24 h0(int requestCode, int resultCode, Intent data);
}
