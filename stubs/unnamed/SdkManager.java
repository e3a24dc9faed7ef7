// Stand-in for the rewards SDK's state holder (name lost; SdkManager in unnamed/JsBridgeHandler):
// app id, fission user id, the WeChat binder and the fission-info updater. Nothing is set here.
package unnamed;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public String appId;
    public String fissionUid;
    public final WeChatBinder weChatBinder = new WeChatBinder();
    public FissionInfoUpdater fissionInfoUpdater = new FissionInfoUpdater() {
        @Override
        public void updateInfo(int type, String title, int count) {
        }
    };

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public String getFissionUid() {
        return fissionUid;
    }

    public static class WeChatBinder {
        public WeChatBindCallback pending;

        public void registerWeChat(WeChatBindCallback callback) {
            this.pending = callback;
        }
    }

    public interface FissionInfoUpdater {
        void updateInfo(int type, String title, int count);
    }
}
