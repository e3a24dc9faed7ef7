// Stand-in for the mini-app engine's obfuscated interface k54 (serviceHost.y() in
// unnamed/MiniAppFacade) and its value type k54.a.
package unnamed;

public interface k54 {
    class a {
    }

    zm o0();

    boolean k0(String url, boolean forceClear);

    a e();
}
