// Stand-in for the mini-app engine's obfuscated type e14, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class e14 {
}
