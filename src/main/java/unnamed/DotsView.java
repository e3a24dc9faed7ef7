/*
 * Draws DOT_COUNT white dots whose opacity follows a repeating animation. startAnimation places
 * the dots and runs a ValueAnimator from 0 to 1 and back every CYCLE_MILLIS, storing the value in
 * level and redrawing. On each repeat, when level is back at 0, placeDots moves the dots while
 * they are invisible. stopAnimation cancels the animation and resets level, so onDraw draws
 * nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

/**
 * Blinking dots over a radar: a few dots at random places inside the circle of the view, fading
 * in and out; each cycle moves them.
 */
public class DotsView extends View {

    public static final int DOT_COUNT = 5;
    public static final long CYCLE_MILLIS = 1200;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    public final float[] dotX = new float[DOT_COUNT];
    public final float[] dotY = new float[DOT_COUNT];
    public ValueAnimator animator;
    /**
     * Holds the current opacity, from 0 to 1; at 0 onDraw skips drawing.
     */
    public float level = 0f;

    public DotsView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void startAnimation() {
        // Stopping first ensures that only one animator writes level.
        stopAnimation();
        placeDots();
        animator = ValueAnimator.ofFloat(0f, 1f, 0f);
        animator.setDuration(CYCLE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            level = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                placeDots();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        level = 0f;
        invalidate();
    }

    /** Random places inside the inscribed circle, as fractions of the size (centre 0.5, 0.5). */
    public final void placeDots() {
        for (int i = 0; i < DOT_COUNT; i++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            // The square root spreads the dots evenly over the disk's area instead of crowding
            // them at its centre. The disk's radius is 0.4, so each coordinate stays between 0.1
            // and 0.9, scaled by width and height separately.
            double radius = 0.4 * Math.sqrt(random.nextDouble());
            dotX[i] = (float) (0.5 + radius * Math.cos(angle));
            dotY[i] = (float) (0.5 + radius * Math.sin(angle));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (level <= 0f) {
            return;
        }
        // The dot radius is a sixtieth of the shorter side, but at least 2: a 300-pixel view gives
        // 5 and a 90-pixel view gives 2. At level 0.5 the alpha is 127.
        float radius = Math.max(2f, Math.min(getWidth(), getHeight()) / 60f);
        paint.setAlpha((int) (255 * level));
        for (int i = 0; i < DOT_COUNT; i++) {
            canvas.drawCircle(dotX[i] * getWidth(), dotY[i] * getHeight(), radius, paint);
        }
    }
}
