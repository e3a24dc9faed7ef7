// Stand-in for the mini-app engine's obfuscated type e54, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class e54 {
}
