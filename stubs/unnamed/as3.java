// Stand-in for the mini-app engine's obfuscated type as3; its nested as3.b is named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class as3 {
    public static class b {
    }
}
