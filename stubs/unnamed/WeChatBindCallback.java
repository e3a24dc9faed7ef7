// Stand-in for the rewards SDK's WeChat-bind callback (name lost; WeChatBindCallback in
// unnamed/JsBridgeHandler), registered with SdkManager's WeChat binder.
package unnamed;

import com.richox.sdk.core.jsbridge.BaseJsHandler;

public class WeChatBindCallback {
    public final BaseJsHandler handler;

    public WeChatBindCallback(BaseJsHandler handler) {
        this.handler = handler;
    }
}
