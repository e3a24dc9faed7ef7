// Stand-in for the mini-app engine's com.tt.miniapp.WebViewManager: its render-view interface `i`.
package com.tt.miniapp;

public class WebViewManager {
    public interface i {
        NativeViewManager getNativeViewManager();
    }
}
