// Stand-in for the mini-app engine's obfuscated type g54 and its parameters g54.a, named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class g54 {
    public static class a {
    }
}
