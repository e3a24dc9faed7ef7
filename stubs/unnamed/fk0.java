// Stand-in for the mini-app engine's obfuscated settings object fk0 and its builder fk0.b
// (unnamed/MiniAppFacade builds a default one for a context).
package unnamed;

import android.content.Context;

public class fk0 {
    public final Context context;

    fk0(Context context) {
        this.context = context;
    }

    public static class b {
        private final Context context;

        public b(Context context) {
            this.context = context;
        }

        public fk0 a() {
            return new fk0(context);
        }
    }
}
