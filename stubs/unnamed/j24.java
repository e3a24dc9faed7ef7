// Stand-in for the mini-app engine's obfuscated type j24, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class j24 {
}
