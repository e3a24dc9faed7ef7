// Stand-in for the mini-app engine's obfuscated host-info interface gj: the strings and flags
// unnamed/MiniAppFacade reads through serviceHost.j() and serviceHost.n().
package unnamed;

import android.content.Context;

import java.util.Locale;

public interface gj {
    String i();

    String c();

    String z0();

    String G0();

    String w0();

    boolean F(Context context);

    boolean t();

    Locale B0();
}
