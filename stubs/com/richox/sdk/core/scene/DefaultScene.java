// Stand-in for the RichOX SDK's default scene (com.richox.sdk, not served by any registry): the
// stand-in loads no scene, so none is ever ready.
package com.richox.sdk.core.scene;

public class DefaultScene {
    public boolean isReady() {
        return false;
    }
}
