// Stand-in for the mini-app engine's obfuscated type h54, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class h54 {
}
