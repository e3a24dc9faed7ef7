// Stand-in for the mini-app engine's obfuscated interface o50 (serviceHost.A() in
// unnamed/MiniAppFacade).
package unnamed;

import android.content.Context;

public interface o50 {
    bc0 o(Context context, String id);
}
