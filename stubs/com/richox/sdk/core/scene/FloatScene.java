// Stand-in for the RichOX SDK's floating scene (com.richox.sdk, not served by any registry): a
// scene the stand-in never loads; load() reports the failure to the scene listener on the main
// looper.
package com.richox.sdk.core.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.richox.sdk.RichOXError;

public class FloatScene {

    private SceneListener listener;

    public FloatScene() {
    }

    public FloatScene(Context context, String sceneId) {
    }

    public void setSceneListener(SceneListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLoadFailed(new RichOXError());
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showScene(ViewGroup container) {
    }
}
