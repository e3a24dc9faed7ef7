/*
 * Loads a rewards-SDK floating scene for an activity and scene id, shows it in the caller's
 * container once it loads, and tells the caller through SceneListener2 whether it worked. Bad
 * input or an SDK that is not initialised fails at once, before any scene is created. The class
 * also keeps one process-wide instance, and getDefaultScene returns its default-scene field, which
 * is null until something assigns it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.richox.sdk.RichOX;
import com.richox.sdk.RichOXError;
import com.richox.sdk.core.scene.DefaultScene;
import com.richox.sdk.core.scene.FloatScene;
import com.richox.sdk.core.scene.SceneListener;

/**
 * The rewards SDK's scenes on the coin home: the default scene once one is loaded, and the floating
 * scene (a coin or red-packet entry) shown in the given container once it loads.
 */
public class SceneManager {

    public interface SceneListener2 {
        void onError();

        void onSceneLoaded(FloatScene floatScene);
    }

    public static SceneManager instance;

    public DefaultScene defaultScene;

    /**
     * Synchronized so that two threads asking for the first time cannot each create an instance.
     */
    public static synchronized SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    public DefaultScene getDefaultScene() {
        return defaultScene;
    }

    public void loadFloatScene(Activity activity, String sceneId, final ViewGroup container, final SceneListener2 listener) {
        // A null activity, a null or empty scene id, or an SDK that is not initialised calls
        // onError at once on the caller's thread; the listener is called without a null check, so
        // it must be given.
        if (activity == null || TextUtils.isEmpty(sceneId) || !RichOX.initialized()) {
            listener.onError();
            return;
        }
        final FloatScene scene = new FloatScene(activity, sceneId);
        // The listener is set before load() so that no callback from the load is missed.
        scene.setSceneListener(new SceneListener() {
            @Override
            public void onLoaded() {
                // The scene is shown before the caller hears of it, so onSceneLoaded receives a
                // scene that is already in the container.
                scene.showScene(container);
                listener.onSceneLoaded(scene);
            }

            @Override
            public void onLoadFailed(RichOXError error) {
                // Load and render failures both map to the same onError, which carries no error
                // detail.
                listener.onError();
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFailed(RichOXError error) {
                listener.onError();
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClose() {
            }
        });
        scene.load();
    }
}
