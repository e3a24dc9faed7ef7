// Stand-in for the mini-app engine's obfuscated interface go (serviceHost.s() in
// unnamed/MiniAppFacade).
package unnamed;

import com.tt.miniapphost.AppbrandContext;

import java.util.List;

public interface go {
    List<d34> K(AppbrandContext appbrandContext);
}
