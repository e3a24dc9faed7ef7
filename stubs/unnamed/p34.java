// Stand-in for the mini-app engine's obfuscated type p34, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class p34 {
}
