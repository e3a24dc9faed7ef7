package com.torsavio.security.clean.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of small stars around the boost rocket: stars are drawn along the arc from the start
 * angle over the sweep angle (degrees, clockwise from 3 o'clock), so sweeping 0 to 360 fills the
 * ring star by star.
 */
public class StarCircleView extends View {
    private static final int STAR_COUNT = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startAngle;
    private float sweepAngle;

    public StarCircleView(Context context) {
        this(context, null);
    }

    public StarCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setArc(float startAngle, float sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float starRadius = size / 40f;
        float ringRadius = size / 2f - starRadius;
        bounds.set(getWidth() / 2f - ringRadius, getHeight() / 2f - ringRadius,
                getWidth() / 2f + ringRadius, getHeight() / 2f + ringRadius);
        float step = 360f / STAR_COUNT;
        for (int i = 0; i < STAR_COUNT && i * step <= sweepAngle; i++) {
            double angle = Math.toRadians(startAngle + i * step);
            float x = bounds.centerX() + (float) (ringRadius * Math.cos(angle));
            float y = bounds.centerY() + (float) (ringRadius * Math.sin(angle));
            // Stars further along the sweep fade in, so the ring looks like it is turning.
            paint.setAlpha(80 + (int) (175f * i / STAR_COUNT));
            canvas.drawCircle(x, y, starRadius, paint);
        }
    }
}
