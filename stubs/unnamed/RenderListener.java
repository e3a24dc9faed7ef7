// Stand-in for the rewards SDK's page render listener (name lost; RenderListener in
// unnamed/JsBridgeHandler).
package unnamed;

public interface RenderListener {
    void status(boolean success, int code, String message);
}
