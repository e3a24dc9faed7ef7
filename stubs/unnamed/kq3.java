// Stand-in for the mini-app engine's obfuscated type kq3; its nested kq3.b is named in
// unnamed/MiniAppFacade's signatures.
package unnamed;

public class kq3 {
    public static class b {
    }
}
