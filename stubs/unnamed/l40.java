// Stand-in for the mini-app engine's obfuscated type l40, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class l40 {
}
