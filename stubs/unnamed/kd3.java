// Stand-in for the mini-app engine's obfuscated type kd3, named only in unnamed/MiniAppFacade's
// signatures.
package unnamed;

public class kd3 {
}
