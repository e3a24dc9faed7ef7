// Stand-in for the mini-app engine's com.tt.miniapp.util.RenderSnapShotManager.
package com.tt.miniapp.util;

public class RenderSnapShotManager {
    public boolean snapShotReady;

    public boolean isSnapShotReady() {
        return snapShotReady;
    }
}
