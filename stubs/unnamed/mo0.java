// Stand-in for the mini-app engine's obfuscated type mo0, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class mo0 {
}
