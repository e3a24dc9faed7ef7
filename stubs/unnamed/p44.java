// Stand-in for the mini-app engine's obfuscated ad interface p44 (serviceHost.a() in
// unnamed/MiniAppFacade).
package unnamed;

import com.tt.option.ad.AdType;

public interface p44 {
    boolean u(AdType type);

    te0 b();

    m44 Z0(m44.a adParams);

    n44 I0(n44.a adParams);

    q44 g0(q44.a adParams);
}
