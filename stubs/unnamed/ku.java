// Stand-in for the mini-app engine's obfuscated type ku and its parameters ku.a, named in
// unnamed/MiniAppFacade's signatures (xs.C0).
package unnamed;

public class ku {
    public static class a {
    }
}
