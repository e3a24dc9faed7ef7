// Stand-in for the mini-app engine's native view manager, the type WebViewManager.i returns (its
// name is not in the unnamed files): insert (e), remove (c) and look up (a) native views by id.
package com.tt.miniapp;

import android.util.SparseArray;

import unnamed.ApiHandler;

public class NativeViewManager {
    private final SparseArray<Object> views = new SparseArray<>();

    public Object a(int viewId) {
        return views.get(viewId);
    }

    public void c(int viewId, Object callback) {
        views.remove(viewId);
    }

    public void e(int viewId, String type, String params, ApiHandler callback) {
        views.put(viewId, type);
    }
}
