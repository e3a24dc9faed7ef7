/*
 * Listens to a scene's events on behalf of a notification activity. When the scene loads it is
 * shown and the activity is finished, and a load failure also finishes the activity.
 */
package unnamed;

import com.richox.sdk.RichOXError;
import com.richox.sdk.core.notification.NotificationActivity;
import com.richox.sdk.core.scene.EnterScene;
import com.richox.sdk.core.scene.SceneListener;

public class NotificationSceneListener implements SceneListener {
    public final NotificationActivity activity;
    public final EnterScene scene;

    public NotificationSceneListener(final NotificationActivity activity,
                                     final EnterScene scene) {
        this.activity = activity;
        this.scene = scene;
    }

    /**
     * Render, click, shown and close events are ignored.
     */
    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFailed(RichOXError error) {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onLoaded() {
        // The scene is shown first, then the activity is finished.
        scene.showScene();
        activity.finish();
    }

    @Override
    public void onLoadFailed(RichOXError error) {
        activity.finish();
    }
}
