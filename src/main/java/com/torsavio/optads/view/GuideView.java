/*
 * Overlays a full-window shade on the target's activity, cuts a transparent hole where the target
 * sits, and can place a guide view beside that hole. Builder fills the fields before show. show
 * attaches the overlay to the decor view, adopts the guide view and defers placeGuide until layout
 * gives real screen positions. onDraw paints the shade and clears the hole, and onTouchEvent
 * reports each released touch as a target or outside click. hide detaches the overlay.
 */
package com.torsavio.optads.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A guide laid over the whole screen: a shade with a hole over the target view and a guide view
 * (e.g. a pointing hand) beside it. Built with {@link Builder}; offsets and the corner radius are
 * in px. show() shows it, hide() hides it.
 */
public class GuideView extends RelativeLayout {

    /** Where the guide view sits relative to the target. */
    public enum Direction { LEFT, TOP, RIGHT, BOTTOM, CENTER_RIGHT }

    /** The shape of the hole over the target. */
    public enum MyShape { CIRCULAR, RECTANGULAR }

    /** Clicks on the guide view, on the target, and anywhere else. */
    public interface Listener {
        void onGuideClick();

        void onTargetClick();

        void onOutsideClick();
    }

    private View targetView;
    private View customGuideView;
    private int offsetX;
    private int offsetY;
    /**
     * BOTTOM unless the builder sets another direction; it is also the switch's default branch.
     */
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    private int radius;
    /**
     * When true, a click on the guide view, the target or the shade hides the overlay.
     */
    private boolean onClickExit;
    /**
     * Black at alpha 0xCC, about 80% opaque.
     */
    private int bgColor = 0xCC000000;
    private Listener listener;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    /**
     * Keeps show and hide from repeating.
     */
    private boolean showing;

    public GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, so without this the shade would never be drawn.
        setWillNotDraw(false);
        // An off-screen software layer lets the CLEAR paint erase only this view's shade, so the
        // content underneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Pixels drawn with this paint become fully transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }

        public Builder target(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder guideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        public Builder offset(int offsetX, int offsetY) {
            guideView.offsetX = offsetX;
            guideView.offsetY = offsetY;
            return this;
        }

        public Builder direction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder shape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder radius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder closeOnClick(boolean onClickExit) {
            guideView.onClickExit = onClickExit;
            return this;
        }

        public Builder shadeColor(int bgColor) {
            guideView.bgColor = bgColor;
            return this;
        }

        public Builder listener(Listener listener) {
            guideView.listener = listener;
            return this;
        }

        /**
         * Returns the same instance the setters filled, so setters called after build still change
         * it.
         */
        public GuideView build() {
            return guideView;
        }
    }

    /** Shows the guide over the target's activity; does nothing without a target or when shown. */
    public void show() {
        Activity activity = activityOf(getContext());
        // placeGuide reads the target's position, so a target is required. activityOf gives null
        // for a non-activity context, and then nothing is shown.
        if (showing || targetView == null || activity == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Full size on the decor view, so the shade covers all of the window's content.
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (customGuideView != null) {
            // A view can have only one parent, so the guide view is detached from any earlier
            // parent (including this overlay, on a repeated show) before being added.
            if (customGuideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            addView(customGuideView);
            customGuideView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGuideClick();
                }
                exitOnClick();
            });
        }
        // Posted so it runs after this overlay is laid out; reading positions at once could give
        // zeros.
        post(this::placeGuide);
    }

    /** Hides the guide; does nothing when it is not shown. */
    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        // Only the overlay is detached; the guide view stays its child.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void exitOnClick() {
        if (onClickExit) {
            hide();
        }
    }

    private void placeGuide() {
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        // The hole uses the target's position relative to this overlay. A target at screen (100,
        // 400) under an overlay at (0, 0) gives a hole at left 100, top 400.
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        if (customGuideView != null) {
            // An unspecified spec lets the guide view report its natural size.
            customGuideView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int w = customGuideView.getMeasuredWidth();
            int h = customGuideView.getMeasuredHeight();
            float x;
            float y;
            switch (direction) {
                case LEFT:
                    // LEFT and TOP move the guide view outside the hole by its own width or
                    // height, aligned with the hole's top or left edge.
                    x = hole.left - w;
                    y = hole.top;
                    break;
                case TOP:
                    x = hole.left;
                    y = hole.top - h;
                    break;
                case RIGHT:
                    x = hole.right;
                    y = hole.top;
                    break;
                case CENTER_RIGHT:
                    x = hole.right;
                    // Centred on the hole vertically: a hole from 400 to 500 and a 40px guide give
                    // y = 450 - 20 = 430.
                    y = hole.centerY() - h / 2f;
                    break;
                default:
                    // BOTTOM places the guide view under the hole, left-aligned.
                    x = hole.left;
                    y = hole.bottom;
                    break;
            }
            // The offsets are applied after the direction picks the base position.
            customGuideView.setX(x + offsetX);
            customGuideView.setY(y + offsetY);
        }
        // Redraws so the hole appears at its new bounds.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // Until placeGuide runs, the hole is empty and only the shade is drawn.
        if (hole.isEmpty()) {
            return;
        }
        if (shape == MyShape.CIRCULAR) {
            // The diameter equals the target's longer side: a 200x100 target gives radius 100
            // around its centre.
            float r = Math.max(hole.width(), hole.height()) / 2;
            canvas.drawCircle(hole.centerX(), hole.centerY(), r, clearPaint);
        } else {
            // The builder's radius rounds the corners; 0 gives a sharp rectangle.
            canvas.drawRoundRect(hole, radius, radius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts as a click. It is tested against the rectangular hole even when
        // the hole is drawn as a circle.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                if (hole.contains(event.getX(), event.getY())) {
                    listener.onTargetClick();
                } else {
                    listener.onOutsideClick();
                }
            }
            exitOnClick();
        }
        // Every touch is consumed, so nothing beneath the overlay, the target included, receives
        // it.
        return true;
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers until an Activity turns up, stopping at the first context that
        // is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
