// Stand-in for the mini-app engine's obfuscated logging interface cw (serviceHost.p() in
// unnamed/MiniAppFacade).
package unnamed;

import com.tt.miniapphost.AppBrandLogger;

public interface cw {
    AppBrandLogger.ILogger p();

    tj0.c x();
}
