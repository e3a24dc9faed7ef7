/*
 * A draggable frame that follows the finger and, on release, glides to the nearer horizontal
 * screen edge. onTouchEvent drives it. A down event records the start positions of the view and
 * the finger, refreshes the screen bounds and stops any running glide. A move event offsets the
 * view by the finger's travel. An up event starts the glide and reports a click if it comes within
 * 150 ms of the down event. The inner EdgeAnimator reposts itself on the main looper until 400 ms
 * have passed.
 */
package com.torsavio.security.clean.ui.floating.inner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.MagnetViewListener;
import unnamed.ScreenUtils;

public class FloatingMagnetView extends FrameLayout {
    public MagnetViewListener magnetListener;
    public float downViewX;
    public float downViewY;
    public float touchDownRawX;
    public float touchDownRawY;
    public int statusBarHeight;
    /**
     * maxX is the largest left position that keeps the view on screen; maxY is the full screen
     * height.
     */
    public int maxX;
    public int maxY;
    public long lastTouchTime;
    public FloatingMagnetView.EdgeAnimator edgeAnimator;

    public FloatingMagnetView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initMagnet();
    }

    public void setMagnetViewListener(final MagnetViewListener magnetViewListener) {
        this.magnetListener = magnetViewListener;
    }

    public final void initMagnet() {
        this.edgeAnimator = new FloatingMagnetView.EdgeAnimator();
        this.statusBarHeight = ScreenUtils.getStatusBarHeight(this.getContext());
        this.setClickable(true);
        // Before layout getWidth is 0, so maxX is too large here; it is recomputed on every touch
        // down.
        this.updateBounds();
    }

    public final void dragTo(final MotionEvent event) {
        // X is not clamped: with the view at 100 and the finger moving from raw 300 to 350, X
        // becomes 150 even past the screen edge.
        this.setX(this.downViewX + event.getRawX() - this.touchDownRawX);
        float y = this.downViewY + event.getRawY() - this.touchDownRawY;
        if (y < (float) this.statusBarHeight) {
            y = (float) this.statusBarHeight;
        }
        // Keeps the view's bottom edge at or above the screen height.
        if (y > (float) (this.maxY - this.getHeight())) {
            y = (float) (this.maxY - this.getHeight());
        }
        this.setY(y);
    }

    public final void recordTouchDown(final MotionEvent event) {
        this.downViewX = this.getX();
        this.downViewY = this.getY();
        this.touchDownRawX = event.getRawX();
        this.touchDownRawY = event.getRawY();
        this.lastTouchTime = System.currentTimeMillis();
    }

    public boolean isNearLeft() {
        final int middle = this.maxX / 2;
        return this.getX() < (float) middle;
    }

    public void snapToEdge() {
        // Targets a 13-pixel margin from either edge; with a screen width of 1080 and a view width
        // of 200, maxX is 880, so X 500 (not below 440) glides to 867.
        final float endX = this.isNearLeft() ? 13.0f : ((float) (this.maxX - 13));
        this.edgeAnimator.startAnimation(endX, this.getY());
    }

    public void updateBounds() {
        this.maxX = ScreenUtils.getScreenWidth(this.getContext()) - this.getWidth();
        this.maxY = ScreenUtils.getScreenHeight(this.getContext());
    }

    public boolean isClickGesture() {
        // A click is judged only by the time since touch down, not by distance moved, so a quick
        // flick also counts.
        return System.currentTimeMillis() - this.lastTouchTime < 150L;
    }

    public void notifyMagnetClick() {
        if (this.magnetListener != null) {
            this.magnetListener.onMagnetClick(this);
        }
    }

    public final void offsetPosition(final float deltaX, final float deltaY) {
        this.setX(this.getX() + deltaX);
        this.setY(this.getY() + deltaY);
    }

    public static void moveViewBy(final FloatingMagnetView floatingMagnetView, final float deltaX, final float deltaY) {
        floatingMagnetView.offsetPosition(deltaX, deltaY);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                this.dragTo(event);
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                this.recordTouchDown(event);
                this.updateBounds();
                this.edgeAnimator.removeCallbacks();
                break;
            }

            case MotionEvent.ACTION_UP: {
                // The glide starts before the click check, so a tap also snaps the view to an
                // edge.
                this.snapToEdge();
                if (this.isClickGesture()) {
                    this.notifyMagnetClick();
                    break;
                }
                break;
            }
        }
        // Every non-null event is consumed so that move and up events keep arriving after the down
        // event.
        return true;
    }

    public class EdgeAnimator implements Runnable {
        public long startTime;
        public float targetX;
        public float targetY;
        public Handler handler;

        public EdgeAnimator() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        public void startAnimation(final float targetX, final float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            // The first step runs on the next main-loop turn; later steps repost from run.
            this.handler.post((Runnable) this);
        }

        public final void removeCallbacks() {
            this.handler.removeCallbacks((Runnable) this);
        }

        public void run() {
            // Stops once the view's root has no parent, which ends the loop when the view is
            // detached.
            if (FloatingMagnetView.this.getRootView() == null || FloatingMagnetView.this.getRootView().getParent() == null) {
                return;
            }
            // Each step moves the view by this fraction of the remaining distance; at 200 ms the
            // progress is 0.5, so 100 px left moves 50, and at 400 ms or later the progress is 1,
            // so the view lands exactly and stops reposting.
            final float progress = Math.min(1.0f, (float) (System.currentTimeMillis() - this.startTime) / 400.0f);
            final float deltaX = (this.targetX - FloatingMagnetView.this.getX()) * progress;
            final float deltaY = (this.targetY - FloatingMagnetView.this.getY()) * progress;
            FloatingMagnetView.moveViewBy(FloatingMagnetView.this, deltaX, deltaY);
            if (progress < 1.0f) {
                this.handler.post((Runnable) this);
            }
        }
    }
}
