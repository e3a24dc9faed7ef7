// Stand-in for the mini-app engine's obfuscated type tu3; its nested tu3.b is named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class tu3 {
    public static class b {
    }
}
