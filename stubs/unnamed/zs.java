// Stand-in for the mini-app engine's obfuscated interface zs (serviceHost.o() in
// unnamed/MiniAppFacade).
package unnamed;

public interface zs {
    boolean p0(fo.a item);
}
