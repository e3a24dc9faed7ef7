// Stand-in for the mini-app engine's launch callback (name lost; LaunchCallback in
// unnamed/AppbrandServiceImpl).
package unnamed;

public interface LaunchCallback {
    void onFail();
}
