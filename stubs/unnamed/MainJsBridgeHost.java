// Stand-in for the holder of the mini-game engine's main JS bridge (name lost; MainJsBridgeHost in
// unnamed/MoreGamesJsBridge): no bridge is attached here.
package unnamed;

public class MainJsBridgeHost {
    private static final MainJsBridgeHost INSTANCE = new MainJsBridgeHost();
    public IGDMainJsBridge jsBridge;

    public static MainJsBridgeHost getInstance() {
        return INSTANCE;
    }

    public IGDMainJsBridge getJsBridge() {
        return jsBridge;
    }
}
