// Stand-in for the mini-app engine's obfuscated type tj0; its nested tj0.c is named in
// unnamed/MiniAppFacade's signatures (cw.x).
package unnamed;

public class tj0 {
    public static class c {
    }
}
