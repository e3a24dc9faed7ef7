// Stand-in for the mini-app engine's request callback (name lost; RequestCallback in
// unnamed/AppbrandServiceImpl).
package unnamed;

public interface RequestCallback {
}
