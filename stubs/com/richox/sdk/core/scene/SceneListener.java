// Stand-in for the rewards SDK's scene listener (com.richox.sdk.core.scene.SceneListener).
package com.richox.sdk.core.scene;

import com.richox.sdk.RichOXError;

public interface SceneListener {
    void onLoaded();

    void onLoadFailed(RichOXError error);

    void onRenderSuccess();

    void onRenderFailed(RichOXError error);

    void onShown();

    void onClick();

    void onClose();
}
