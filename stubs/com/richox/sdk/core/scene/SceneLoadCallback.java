// Stand-in for the rewards SDK's scene-load callback (com.richox.sdk.core.scene.SceneLoadCallback):
// the request info and the gathered fission info.
package com.richox.sdk.core.scene;

public interface SceneLoadCallback {
    void loadSuccess(com.richox.sdk.core.e.a requestInfo, com.richox.sdk.core.e.d fissionInfo);
}
