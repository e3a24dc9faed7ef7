// Stand-in for the rewards SDK's JS bridge base (com.richox.sdk.core.jsbridge.BaseJsHandler): the
// web view it serves, the hook for the page's requests, and the way back to the page.
package com.richox.sdk.core.jsbridge;

import android.webkit.WebView;

public abstract class BaseJsHandler {
    private final WebView bridgeView;

    public BaseJsHandler(WebView webView) {
        this.bridgeView = webView;
    }

    /** Handles one request from the page; false when its action is unknown. */
    public abstract boolean handleMessage(JsRequest request) throws Throwable;

    /** Hands a message to the page's bridge on the web view's thread. */
    public void sendToPage(final String message) {
        bridgeView.post(new Runnable() {
            @Override
            public void run() {
                bridgeView.loadUrl("javascript:window.TaurusXJSBridge._handleMessageFromNative(" + message + ")");
            }
        });
    }
}
