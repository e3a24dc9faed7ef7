// Stand-in for the mini-app engine's obfuscated type n44 and its parameters n44.a, named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class n44 {
    public static class a {
    }
}
