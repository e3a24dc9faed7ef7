// Stand-in for the mini-app engine's obfuscated interface kr: the calls unnamed/MiniAppFacade
// forwards to serviceHost.k().
package unnamed;

import android.content.Context;

public interface kr {
    void V();

    fk0 s0(Context context);
}
