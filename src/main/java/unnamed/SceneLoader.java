/*
 * Contract for creating a Scene from a Context and resetting the loader.
 */
package unnamed;

import android.content.Context;

public interface SceneLoader {

    void reset();

    Scene createScene(Context activity);
}
