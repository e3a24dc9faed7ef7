// Stand-in for the mini-game engine's main JS bridge (name lost; IGDMainJsBridge in
// unnamed/MoreGamesJsBridge).
package unnamed;

public interface IGDMainJsBridge {
    void sendMsgToJsCore(String event, String data);
}
