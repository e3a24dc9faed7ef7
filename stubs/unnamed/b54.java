// Stand-in for the mini-app engine's obfuscated type b54, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class b54 {
}
