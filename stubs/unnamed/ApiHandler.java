// Stand-in for the mini-app engine's synchronous render-view API base (name lost; ApiHandler in
// unnamed/InsertCanvasApi, RemoveTextAreaHandler and SetCameraZoomApi, which name its fields and
// hooks differently): the render view, the call's JSON arguments and its callback id. Replies
// given later go to `result`.
package unnamed;

import com.tt.miniapp.WebViewManager;

public abstract class ApiHandler {
    public final WebViewManager.i render;
    public final WebViewManager.i renderWebView;
    public final WebViewManager.i webViewManager;
    public final String args;
    public final String params;
    public final int callbackId;
    public String result;

    public ApiHandler(WebViewManager.i render, String args, int callbackId) {
        this.render = render;
        this.renderWebView = render;
        this.webViewManager = render;
        this.args = args;
        this.params = args;
        this.callbackId = callbackId;
    }

    public String getName() {
        return null;
    }

    public String getActionName() {
        return getName();
    }

    public String act() {
        return "";
    }

    public String handle() {
        return act();
    }

    public String execute() {
        return handle();
    }

    public void callback(String json) {
        this.result = json;
    }

    public void fail(String json) {
        callback(json);
    }
}
