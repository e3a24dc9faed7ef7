// Stand-in for the JD ad SDK: a loaded JD ad that draws itself into a container.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface AdView {
    void setInteractionListener(InteractionListener listener);

    View getAdView(Activity activity, int sizeCode);

    void setContainer(FrameLayout container);

    void render(Activity activity, AdRequest request);

    void show(Activity activity, ViewGroup parent);

    GwResponse getData();

    /** Events of a shown ad; a banner reports clicked/closed, an express ad click/close. */
    interface InteractionListener {
        default void onRenderSuccess(View view, GwResponse response) {
        }

        default void onRenderFailed(View view, GwResponse response, int code, String message) {
        }

        default void onExposure(View view, GwResponse response) {
        }

        default void onClicked(View view, GwResponse response) {
        }

        default void onClosed(View view, GwResponse response) {
        }

        default void onClick(View view, GwResponse response) {
        }

        default void onClose(View view, GwResponse response) {
        }
    }
}
