// Stand-in for the mini-app engine's obfuscated web-view interface ew (serviceHost.f() in
// unnamed/MiniAppFacade).
package unnamed;

import android.content.Context;
import android.view.View;

public interface ew {
    boolean S();

    boolean v0(String url);

    boolean P(View view);

    bg3 m(String url, int forbidState, int visibleState, d14 exitListener, e14 vb, kd3 activityStatus);

    com.bytedance.bdp.wk h(Context context);

    fm0 i0(Context context);
}
