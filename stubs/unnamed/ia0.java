// Stand-in for the mini-app engine's obfuscated type ia0, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class ia0 {
}
