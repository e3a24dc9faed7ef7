// Stand-in for the mini-app engine's obfuscated type d14, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class d14 {
}
