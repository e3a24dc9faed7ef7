package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Events of the daily lucky wheel (DailyTurntableWheelSurfView and its pan view): a tap on the
 * pointer, each frame of a spin, and the slot (index and description) a spin comes to rest on.
 */
public interface TurntableRotateListener {

    /** The spin has ended on slot position, whose description is name. */
    void onRotateStart(int position, String name);

    /** The pointer in the middle of the wheel was tapped. */
    void onPointerClick(ImageView pointer);

    /** One frame of a running spin. */
    void onAnimationUpdate(ValueAnimator animator);
}
