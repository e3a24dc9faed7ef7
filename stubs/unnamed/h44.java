// Stand-in for the mini-app engine's obfuscated host-service container h44, which
// unnamed/MiniAppFacade starts with empty and forwards to: one accessor per host component. This
// empty host has none (each returns null).
package unnamed;

import com.tt.option.hostdata.HostOptionCallHandlerDepend;

public class h44 {
    public a54 u() { return null; }
    public aw h() { return null; }
    public ActivityCallback c() { return null; }
    public AppbrandDelegate getAppbrandDelegate() { return null; }
    public b70 r() { return null; }
    public bt x() { return null; }
    public cw p() { return null; }
    public d40 b() { return null; }
    public ew f() { return null; }
    public f70 e() { return null; }
    public g40 z() { return null; }
    public gj j() { return null; }
    public gj n() { return null; }
    public go s() { return null; }
    public HostOptionCallHandlerDepend g() { return null; }
    public i44 l() { return null; }
    public k54 y() { return null; }
    public kr k() { return null; }
    public l54 i() { return null; }
    public ma0 q() { return null; }
    public na0 m() { return null; }
    public o50 A() { return null; }
    public p44 a() { return null; }
    public q80 t() { return null; }
    public TabStore v() { return null; }
    public w44 w() { return null; }
    public xs d() { return null; }
    public zs o() { return null; }
}
