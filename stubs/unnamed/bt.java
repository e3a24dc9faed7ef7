// Stand-in for the mini-app engine's obfuscated URL interface bt (serviceHost.x() in
// unnamed/MiniAppFacade); not com.bytedance.bdp.bt.
package unnamed;

public interface bt {
    String w(String url);
}
