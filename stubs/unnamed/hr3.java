// Stand-in for the mini-app engine's obfuscated type hr3; its nested hr3.c is named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class hr3 {
    public static class c {
    }
}
