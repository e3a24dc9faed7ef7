// Stand-in for the mini-app engine's screenshot watcher (name lost; CaptureScreenManager in
// unnamed/CloseCaptureScreenApi): one instance in Holder, listening on or off.
package unnamed;

public class CaptureScreenManager {
    public boolean listening;

    public void stopListening() {
        listening = false;
    }

    public static class Holder {
        public static final CaptureScreenManager INSTANCE = new CaptureScreenManager();
    }
}
