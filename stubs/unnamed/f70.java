// Stand-in for the mini-app engine's obfuscated interface f70 (serviceHost.e() in
// unnamed/MiniAppFacade) and its callback f70.a.
package unnamed;

public interface f70 {
    interface a {
    }

    void e1(String key, a callback);
}
