// Stand-in for the mini-app engine's obfuscated type k24, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class k24 {
}
