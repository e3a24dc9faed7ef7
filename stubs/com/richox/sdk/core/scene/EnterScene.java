// Stand-in for the rewards SDK's entry scene (com.richox.sdk.core.scene.EnterScene): shown once
// loaded.
package com.richox.sdk.core.scene;

public class EnterScene {
    public boolean shown;

    public void showScene() {
        shown = true;
    }
}
