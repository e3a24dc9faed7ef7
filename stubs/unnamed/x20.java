// Stand-in for the mini-app engine's obfuscated service x20, which receives the title-bar object
// l40 (c) in unnamed/MiniAppFacade.
package unnamed;

public class x20 {
    public l40 last;

    public void c(l40 param) {
        this.last = param;
    }
}
