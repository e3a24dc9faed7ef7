// Stand-in for the rewards SDK's error reply to the page (name lost; JsErrorPoster in
// unnamed/JsBridgeHandler): posted to the web view, it hands the message to the page.
package unnamed;

import com.richox.sdk.core.jsbridge.BaseJsHandler;

public class JsErrorPoster implements Runnable {
    public final BaseJsHandler handler;
    public final JsCallMessage message;

    public JsErrorPoster(BaseJsHandler handler, JsCallMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        handler.sendToPage(message.toString());
    }
}
