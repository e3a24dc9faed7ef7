// Stand-in for the mini-app engine's obfuscated type m44 and its parameters m44.a, named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class m44 {
    public static class a {
    }
}
