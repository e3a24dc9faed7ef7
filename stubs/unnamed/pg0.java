// Stand-in for the mini-app engine's obfuscated type pg0, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class pg0 {
}
