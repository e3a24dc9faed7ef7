package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Moves the waves of a gauge on the lock screen. The gauge shows the level at once; start() sets
 * the waves rolling and swelling until cancel(). A gauge has one running animation at a time,
 * whichever of its animators started or cancels it (the lock screen makes a new animator for each
 * reading).
 */
public class WaveAnimator {

    private static final Map<WaveView, Animator> RUNNING = new WeakHashMap<>();

    public final WaveView waveView;

    /** @param level the gauge's level, 0 to 1 */
    public WaveAnimator(WaveView waveView, float level) {
        this.waveView = waveView;
        waveView.setWaterLevelRatio(level);
    }

    public void start() {
        stopRunning();
        waveView.setShowWave(true);

        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());

        ObjectAnimator amplitude = ObjectAnimator.ofFloat(waveView, "amplitudeRatio", 0.01f, 0.05f);
        amplitude.setRepeatCount(ValueAnimator.INFINITE);
        amplitude.setRepeatMode(ValueAnimator.REVERSE);
        amplitude.setDuration(5000);
        amplitude.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(shift, amplitude);
        RUNNING.put(waveView, set);
        set.start();
    }

    public void cancel() {
        stopRunning();
    }

    private void stopRunning() {
        Animator running = RUNNING.remove(waveView);
        if (running != null) {
            running.cancel();
        }
    }
}
