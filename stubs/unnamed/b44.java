// Stand-in for the mini-app engine's obfuscated resource helper b44: h(id) is the string resource.
package unnamed;

import com.tt.miniapphost.AppbrandContext;

public final class b44 {
    public static String h(int resId) {
        return AppbrandContext.getInst().getApplicationContext().getString(resId);
    }
}
