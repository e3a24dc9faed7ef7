// Stand-in for the mini-app engine's obfuscated type q44 and its parameters q44.a, named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class q44 {
    public static class a {
    }
}
