// Stand-in for the mini-app engine's obfuscated interface d40 (serviceHost.b() in
// unnamed/MiniAppFacade) and its value type d40.a.
package unnamed;

public interface d40 {
    class a {
    }

    a r0();
}
