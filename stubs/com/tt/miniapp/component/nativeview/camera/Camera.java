// Stand-in for the mini-app engine's camera view (com.tt.miniapp.component.nativeview.camera.Camera):
// the zoom calls unnamed/SetCameraZoomApi makes.
package com.tt.miniapp.component.nativeview.camera;

import unnamed.ApiHandler;

public class Camera {
    public float maxZoom = 1.0f;
    public float zoom = 1.0f;

    public float getMaxZoom() {
        return maxZoom;
    }

    public void k(float zoom, ApiHandler callback) {
        this.zoom = zoom;
    }
}
