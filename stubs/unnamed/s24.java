// Stand-in for the mini-app engine's obfuscated type s24, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class s24 {
}
