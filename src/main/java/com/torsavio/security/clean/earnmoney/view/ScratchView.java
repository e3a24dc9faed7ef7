/*
 * Keeps the cover in an off-screen bitmap and cuts holes in it with a CLEAR-mode paint as the
 * finger moves. Each touch event feeds two things side by side: the stroke drawn onto maskCanvas,
 * which is what the user sees, and eraseAlong, which marks cells in erasedCells. checkErased turns
 * the marked cells into a percent and decides when the card is done. The bitmap only exists after
 * onSizeChanged, so drawing calls before layout do nothing. completed blocks both cover drawing
 * and touch handling until reset clears it.
 */
package com.torsavio.security.clean.earnmoney.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A scratch-off cover laid over the card below it. The finger erases the cover along its path
 * (a stroke eraserSize px wide). The erased share is counted on a grid of GRID x GRID cells; once
 * it reaches maxPercent the whole cover is cleared and the listener hears onEraseComplete, once
 * per card. reset() puts the cover back.
 */
public class ScratchView extends View {

    /**
     * 20 gives 400 cells, so percent rises by 1 for every 4 newly marked cells.
     */
    public static final int GRID = 20;

    public interface EraseListener {
        /** The cover has been scratched off (maxPercent reached). */
        void onEraseComplete(View view);

        /** The erased share changed, 0..100. */
        void onProgress(int percent);
    }

    public EraseListener eraseListener;
    public int watermarkRes;
    public float eraserSize = 60;
    public int maxPercent = 70;
    public int maskColor = Color.parseColor("#C0C0C0");
    /**
     * Once true, onDraw skips the cover and onTouchEvent refuses touches; only reset sets it back
     * to false.
     */
    public boolean completed;
    public int percent;
    /**
     * Row-major: the cell at (row, col) is index row * GRID + col. Progress is counted from these
     * flags, not from the bitmap's pixels.
     */
    public final boolean[] erasedCells = new boolean[GRID * GRID];

    /**
     * Sized to the view. A size change replaces it with a fresh, fully covered bitmap.
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds only the current stroke. ACTION_DOWN resets it, and every event redraws the whole path
     * onto maskCanvas.
     */
    public final Path erasePath = new Path();
    /**
     * The previous touch point: the control point for quadTo and the start of the next eraseAlong
     * segment.
     */
    public float lastX;
    public float lastY;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps let a single tap clear a disc. CLEAR makes painted pixels transparent, which
        // shows the card underneath.
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(eraserSize);
    }

    public void setEraseStatusListener(EraseListener listener) {
        eraseListener = listener;
    }

    /** The drawable the cover shows. */
    public void setWatermark(int resId) {
        // drawMask repaints the full cover, which wipes strokes already drawn on the bitmap;
        // erasedCells is left as it is.
        watermarkRes = resId;
        drawMask();
    }

    public void setEraserSize(float size) {
        eraserSize = size;
        // The field and the paint must change together: the paint draws the stroke, while
        // eraseAlong reads the field for the grid radius.
        erasePaint.setStrokeWidth(size);
    }

    public void setMaxPercent(int max) {
        // percent never goes above 100, so a value over 100 never completes. A value of 0
        // completes at the first check.
        maxPercent = max;
    }

    /** Puts the whole cover back for a new scratch. */
    public void reset() {
        completed = false;
        percent = 0;
        java.util.Arrays.fill(erasedCells, false);
        erasePath.reset();
        setVisibility(VISIBLE);
        drawMask();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero width or height, so sizes seen before layout are
        // skipped.
        if (w > 0 && h > 0) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            drawMask();
        }
    }

    public final void drawMask() {
        if (maskCanvas == null) {
            return;
        }
        // Clearing first means a translucent maskColor starts from empty pixels instead of
        // blending over the old cover.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        maskCanvas.drawColor(maskColor);
        if (watermarkRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), watermarkRes);
            if (drawable != null) {
                // The drawable is stretched to fill the whole bitmap.
                drawable.setBounds(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
                drawable.draw(maskCanvas);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After completion the cover is not drawn at all, so any unscratched area disappears at
        // once.
        if (!completed && maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                // A zero-length segment uses one step and marks the disc around the tap point.
                eraseAlong(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Curving to the midpoint, with the last point as control, smooths the drawn
                // stroke. The grid instead follows the straight segment, so the two can differ
                // slightly.
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                eraseAlong(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                eraseAlong(lastX, lastY, x, y);
                // On UP, progress is checked before the path is drawn. On MOVE it is checked
                // after.
                checkErased();
                break;
            default:
                // Other actions, such as CANCEL, are consumed but change nothing.
                return true;
        }
        if (maskCanvas != null) {
            maskCanvas.drawPath(erasePath, erasePaint);
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            checkErased();
        }
        return true;
    }

    /** Marks the grid cells within eraserSize / 2 of the segment (x0, y0) - (x1, y1). */
    public final void eraseAlong(float x0, float y0, float x1, float y1) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // Sample points are spaced at most half the smaller cell side (and at least 1px apart), so
        // no cell centre near the line is skipped. Example: a 400x300 view has cells of 20x15 and
        // a spacing of 7.5; a 30px move gives 4 steps and 5 sample points.
        float cellW = (float) w / GRID;
        float cellH = (float) h / GRID;
        float r = eraserSize / 2;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1f, Math.min(cellW, cellH) / 2)));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            // The bounding box of the eraser disc, in cell indices, clamped to 0..GRID-1.
            int c0 = Math.max(0, (int) ((px - r) / cellW));
            int c1 = Math.min(GRID - 1, (int) ((px + r) / cellW));
            int r0 = Math.max(0, (int) ((py - r) / cellH));
            int r1 = Math.min(GRID - 1, (int) ((py + r) / cellH));
            for (int row = r0; row <= r1; row++) {
                for (int col = c0; col <= c1; col++) {
                    // A cell counts once its centre lies under the eraser.
                    float ccx = (col + 0.5f) * cellW;
                    float ccy = (row + 0.5f) * cellH;
                    // Example: eraserSize 60 gives r = 30. With 20x15 cells, a touch at (30,20)
                    // marks the cell centred at (10,7.5), since its distance is about 23.6.
                    if (Math.hypot(ccx - px, ccy - py) <= r) {
                        erasedCells[row * GRID + col] = true;
                    }
                }
            }
        }
    }

    public final void checkErased() {
        int erased = 0;
        for (boolean cell : erasedCells) {
            if (cell) {
                erased++;
            }
        }
        // Integer division rounds down: 279 of 400 cells gives 69, and 280 gives 70.
        int now = erased * 100 / erasedCells.length;
        // The listener hears about progress only when the whole-number percent changes, not on
        // every move.
        if (now != percent) {
            percent = now;
            if (eraseListener != null) {
                eraseListener.onProgress(percent);
            }
        }
        if (!completed && percent >= maxPercent) {
            // completed is set before the callback, so nothing inside the callback can trigger a
            // second completion.
            completed = true;
            invalidate();
            if (eraseListener != null) {
                eraseListener.onEraseComplete(this);
            }
        }
    }
}
