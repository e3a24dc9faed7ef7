// Stand-in for the mini-app engine's obfuscated interface l54 (serviceHost.i() in
// unnamed/MiniAppFacade).
package unnamed;

import android.app.Activity;

public interface l54 {
    boolean Q0(Activity activity, mo0 option);
}
