/*
 * Turns finger movement over a square 3 x 3 grid into an ordered list of cells and draws it.
 * onTouchEvent feeds each touch sample to handleMove, which uses hitCell to find the dot under the
 * finger and appends it, plus any dot skipped in a straight line, through addCell. addCell keeps
 * the pattern list and the drawn grid in step and tells the listener. onDraw paints the joining
 * path from that state, with a live segment to the finger while a gesture is in progress. Pattern
 * and display mode stay as they are after the finger lifts; only a new touch or clearPattern
 * resets them.
 */
package com.torsavio.security.clean.ui.applock.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.data.stream.save.support.tool.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3 x 3 grid of dots on which the user draws an unlock pattern with a finger. The cells passed
 * over are joined in order; a cell lying straight between two joined cells is joined too. When the
 * finger lifts, the listener gets the pattern. The pattern stays shown, in the display mode the
 * screen sets (Wrong shows it in the wrong-pattern images), until clearPattern.
 */
public class LockPatternView extends View {

    /**
     * Rows and columns per side: cell indexes run from 0 to SIZE - 1, and a pattern holds at most
     * SIZE * SIZE cells.
     */
    public static final int SIZE = 3;

    /** One dot of the grid. There is one instance per dot, so cells compare by identity. */
    public static final class Cell {
        /**
         * Filled once in the static block, so of() hands out the same instance for the same
         * position and no other Cell is ever made.
         */
        private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

        static {
            for (int row = 0; row < SIZE; row++) {
                for (int column = 0; column < SIZE; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Returns the shared cell; a row or column outside 0..2 throws rather than returning null.
         */
        public static Cell of(int row, int column) {
            if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
                throw new IllegalArgumentException("no cell at " + row + "," + column);
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    public enum DisplayMode {
        Correct,
        Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Cells in the order they were joined. The drawn array marks the same cells by position, so a
     * cell is never added twice. Both change together in addCell and clearPattern.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(SIZE * SIZE);
    private final boolean[][] drawn = new boolean[SIZE][SIZE];
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;
    private boolean inputEnabled = true;
    private boolean inProgress;
    private boolean tactileFeedbackEnabled;
    private boolean forceNotHide;
    /**
     * Last finger position, used by onDraw for the line from the last joined cell to the finger;
     * -1 until the first sample.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;

    private Drawable itemInside;
    private Drawable itemInsideWrong;
    private Drawable selected;
    private Drawable selectedWrong;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 4);
    }

    public void setGesturePatternItemInside(int resId) {
        itemInside = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setResGesturePatternIteInsideWrong(int resId) {
        itemInsideWrong = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setGesturePatternSelected(int resId) {
        selected = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setGesturePatternSelectedWrong(int resId) {
        selectedWrong = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /** Keeps the lines of the pattern shown while input is disabled (they are hidden otherwise). */
    public void setForceNotHide(boolean forceNotHide) {
        this.forceNotHide = forceNotHide;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    public void disableInput() {
        inputEnabled = false;
    }

    /**
     * Empties both the list and the grid and returns to Correct, so the next drawing starts from
     * nothing. It does not call the listener, so touch handling calls notifyCleared itself.
     */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            Arrays.fill(row, false);
        }
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Keeps the view square so the cells stay square: offered 900 x 1200, it measures 900 x
        // 900.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed while input is off or the view is
        // disabled.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch always discards the previous pattern, even one still shown in Wrong
                // mode, before its first sample is tested.
                clearPattern();
                notifyCleared();
                handleMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched samples are replayed in order, so a fast swipe still passes over every
                // dot it crossed between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // A tap that joined no dot reports nothing. Clearing inProgress drops the segment
                // to the finger. The listener gets a copy, so later changes to this list do not
                // reach it.
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    invalidate();
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that had joined a cell is cleared and reported.
                if (inProgress) {
                    clearPattern();
                    notifyCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void handleMove(float x, float y) {
        inProgressX = x;
        inProgressY = y;
        Cell hit = hitCell(x, y);
        // Already joined cells are ignored, so passing back over a dot changes nothing.
        if (hit != null && !drawn[hit.row][hit.column]) {
            if (pattern.isEmpty()) {
                inProgress = true;
                // A fresh pattern is always shown as correct, whatever mode was set for the
                // previous one.
                displayMode = DisplayMode.Correct;
                if (listener != null) {
                    listener.onPatternStart();
                }
            } else {
                // a cell lying straight between the last one and this one is passed over too
                Cell last = pattern.get(pattern.size() - 1);
                int rowGap = hit.row - last.row;
                int columnGap = hit.column - last.column;
                // A middle cell exists only when each axis moves by 0 or 2. From (0,0) to (2,2)
                // the gaps are 2 and 2, giving (1,1). From (0,0) to (0,2) they are 0 and 2, giving
                // (0,1). From (0,0) to (1,2) the row gap is 1, so nothing is added. Both gaps
                // cannot be 0, since that cell would already be drawn.
                if ((Math.abs(rowGap) == 2 || rowGap == 0) && (Math.abs(columnGap) == 2 || columnGap == 0)) {
                    Cell middle = Cell.of(last.row + rowGap / 2, last.column + columnGap / 2);
                    if (!drawn[middle.row][middle.column]) {
                        // Added before the hit cell, so the list keeps the order in which the
                        // finger passed the cells.
                        addCell(middle);
                    }
                }
            }
            addCell(hit);
        }
        invalidate();
    }

    private void addCell(Cell cell) {
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            // The flags make the vibration ignore the view and system haptic settings; only
            // setTactileFeedbackEnabled turns it off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    private void notifyCleared() {
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    private Cell hitCell(float x, float y) {
        float cellWidth = getWidth() / (float) SIZE;
        float cellHeight = getHeight() / (float) SIZE;
        // Before layout the size is 0, and nothing can be hit.
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        // The negative checks are needed because the int cast truncates toward zero: x = -50 with
        // cells 100 wide would otherwise give column 0.
        if (x < 0 || y < 0 || row >= SIZE || column >= SIZE) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // Only a circle of 0.4 of the cell side counts, so a diagonal swipe through a cell corner
        // picks up no neighbouring dot. In a 300 x 300 view the radius is 40. A touch at (130,60)
        // is 20 and 10 from the centre (150,50) of cell (0,1), and hits it. A touch at (105,5) is
        // 45 and 45 away, and hits nothing.
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        return dx * dx + dy * dy <= radius * radius ? Cell.of(row, column) : null;
    }

    private float centerX(int column) {
        // Centre of a column's slice of the width: in a 300-wide view, columns 0, 1 and 2 centre
        // at 50, 150 and 250.
        return (column + 0.5f) * getWidth() / SIZE;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / SIZE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean wrong = displayMode == DisplayMode.Wrong;
        // Outer dot radius, 0.3 of a cell side: a 300 x 300 view gives 30 for the selected ring
        // and 15 for the inner dot.
        float radius = Math.min(getWidth(), getHeight()) / (float) SIZE * 0.3f;

        // The path is drawn before the dots, so they sit on top of it. Lines are hidden while
        // input is disabled unless forceNotHide is set.
        if (!pattern.isEmpty() && (inputEnabled || forceNotHide)) {
            pathPaint.setColor(wrong ? Color.RED : ContextCompat.getColor(getContext(), R.color.colorPrimary));
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(cell.column), centerY(cell.row));
                } else {
                    path.lineTo(centerX(cell.column), centerY(cell.row));
                }
            }
            // Only while the finger is down does the path run on to its last position.
            if (inProgress) {
                path.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(path, pathPaint);
        }

        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float cx = centerX(column);
                float cy = centerY(row);
                if (drawn[row][column]) {
                    draw(canvas, wrong ? selectedWrong : selected, cx, cy, radius);
                    draw(canvas, wrong ? itemInsideWrong : itemInside, cx, cy, radius / 2);
                } else {
                    // Unjoined dots always use the normal inner image, even in Wrong mode.
                    draw(canvas, itemInside, cx, cy, radius / 2);
                }
            }
        }
    }

    private static void draw(Canvas canvas, Drawable drawable, float cx, float cy, float radius) {
        // Images not set yet are skipped, so the view can draw before the setters are called.
        if (drawable == null) {
            return;
        }
        // Bounds are a square of side 2 * radius around the centre, truncated to whole pixels.
        drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
        drawable.draw(canvas);
    }
}
