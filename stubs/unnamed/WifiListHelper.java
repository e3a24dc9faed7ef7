// Stand-in for the mini-app engine's Wi-Fi list scan (name lost; WifiListHelper in
// unnamed/OffGetWifiListHandler): the scene that holds the scan, released on "off".
package unnamed;

public class WifiListHelper {
    public static class SceneHolder {
        public static final WifiScene scene = new WifiScene();
    }

    public static class WifiScene {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
