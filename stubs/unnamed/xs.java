// Stand-in for the mini-app engine's obfuscated interface xs (serviceHost.d() in
// unnamed/MiniAppFacade).
package unnamed;

public interface xs {
    ku C0(String appId, String schema, ku.a params);
}
