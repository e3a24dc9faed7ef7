package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import io.reactivex.ObservableEmitter;

/**
 * Completes an Observable step when an animation ends, unless the screen is finishing by then
 * (the chain stops there) or the step was disposed.
 */
public class AnimCompleteListener extends AnimatorListenerAdapter {

    public final Activity activity;
    public final ObservableEmitter<Object> emitter;

    public AnimCompleteListener(Activity activity, ObservableEmitter<Object> emitter) {
        this.activity = activity;
        this.emitter = emitter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isFinishing() || emitter.isDisposed()) {
            return;
        }
        emitter.onComplete();
    }
}
