// Stand-in for the mini-app engine's obfuscated interface q80 (serviceHost.t() in
// unnamed/MiniAppFacade) and its value type q80.a.
package unnamed;

public interface q80 {
    class a {
    }

    a q0();
}
