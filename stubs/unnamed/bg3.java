// Stand-in for the mini-app engine's obfuscated type bg3, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class bg3 {
}
