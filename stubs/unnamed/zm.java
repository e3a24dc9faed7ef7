// Stand-in for the mini-app engine's obfuscated type zm, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class zm {
}
