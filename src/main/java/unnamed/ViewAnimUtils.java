package unnamed;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/** Small view animations: fade in, fade out and an endless spin (stopped by clearAnimation). */
public class ViewAnimUtils {

    public static final long SHOW_MILLIS = 300;

    /** Makes the view visible and fades it in. */
    public static void show(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(SHOW_MILLIS).setListener(null).start();
    }

    /** Fades the view out over duration milliseconds, then hides it (GONE). */
    public static void hide(final View view, long duration) {
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** Spins the view about its centre, one turn every duration milliseconds, until cleared. */
    public static void rotate(View view, int duration) {
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(duration);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotation);
    }
}
