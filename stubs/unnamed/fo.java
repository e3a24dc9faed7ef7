// Stand-in for the mini-app engine's obfuscated type fo; its nested fo.a is named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class fo {
    public static class a {
    }
}
