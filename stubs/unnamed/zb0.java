// Stand-in for the mini-app engine's obfuscated type zb0, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class zb0 {
}
