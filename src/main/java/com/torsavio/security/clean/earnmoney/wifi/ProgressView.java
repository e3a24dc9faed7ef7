/*
 * Draws an endlessly spinning ring-shaped progress arc. onDraw advances the arc's start and sweep
 * and the canvas rotation once per frame, then calls invalidate, so the view redraws continuously
 * while shown. The color read from android:background becomes the arc color, while the real
 * background stays transparent.
 */
package com.torsavio.security.clean.earnmoney.wifi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import unnamed.AppUtils;

public class ProgressView extends View {
    public int color = Color.parseColor("#1E88E5");
    /**
     * Arc state in degrees; previousStart marks where the current cycle's tail started.
     */
    public int sweepAngle = 1;
    public int startAngle = 0;
    public float rotation = 0;
    public int previousStart = 0;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    public final void drawProgress(Canvas canvas) {
        // Each frame the whole ring turns 4 more degrees on top of the arc's own growth and
        // shrink.
        rotation += 4;

        // The three ifs are not chained, so more than one can run in a frame. From start 0 and
        // sweep 1, the sweep grows by 6 per frame to 295 on frame 49, which in the same frame
        // moves start to 6 and sweep to 289. Start then climbs by 6 while sweep shrinks, and at
        // start 294 the sweep is back to 1 and the cycle restarts from 294.
        if (startAngle == previousStart) {
            sweepAngle += 6;
        } if (sweepAngle >= 290 || startAngle > previousStart) {
            startAngle += 6;
            sweepAngle -= 6;
        } if (startAngle > previousStart + 290) {
            previousStart = startAngle;
            startAngle = previousStart;
            sweepAngle = 1;
        }
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        // For a zero-sized canvas the rotation and arc state still advance, but no bitmap is made,
        // since createBitmap rejects zero dimensions.
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas saveCanvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // useCenter true draws a filled wedge; the CLEAR circle below removes all but an outer
        // band 6dp wide, leaving a ring segment.
        saveCanvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), startAngle, sweepAngle, true, paint);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(0, 0, 0, 0));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        saveCanvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - AppUtils.dp2px(getContext(), 6), paint);
        Paint paint2 = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        invalidate();
    }

    public void setAttributes(AttributeSet attrs) {
        setMinimumHeight(AppUtils.dp2px(getContext(), 32));
        setMinimumWidth(AppUtils.dp2px(getContext(), 32));
        // The background is read first as a resource id, then as a raw color value, then falls
        // back to a default blue.
        int resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (resourceId != -1) {
            setBackgroundColor(ContextCompat.getColor(getContext(), resourceId));
        } else {
            int hexBackgroundColor = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if (hexBackgroundColor != -1) {
                setBackgroundColor(hexBackgroundColor);
            } else {
                setBackgroundColor(Color.parseColor("#1E88E5"));
            }
        }
        // Replaces the 32dp minimum height set above, leaving a minimum of 32dp wide and 3dp tall.
        setMinimumHeight(AppUtils.dp2px(getContext(), 3));
    }

    /**
     * Keeps the view background transparent and uses the color for the progress arc.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(Color.argb(0, 0, 0, 0));
        this.color = color;
    }

}
