// Stand-in for the mini-app engine's obfuscated type wp, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class wp {
}
