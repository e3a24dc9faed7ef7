// Stand-in for MPAndroidChart's BarChart (not served by a Maven registry): draws the bars of its
// BarData scaled to the data, stacked segments bottom up in the data set's colours, the values in
// them, the x axis (line, labels), the left/right axes as far as they are enabled, and the legend
// in rows below; a tap selects a bar (or one stack segment), tells the listener and shows the
// marker above it. It does not zoom or scroll: the drag/scale/pinch switches are only kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws bars and handles taps only: drag, scale and pinch settings are stored but unused, so
 * unlike MPAndroidChart it never zooms or scrolls, and values show whenever the entry count is
 * below the maximum, with no zoom factor in that test.
 */
public class BarChart extends View {

    /** One drawn rectangle: a stack segment (or a plain bar) of an entry. */
    private static class Segment {
        final int dataSetIndex;
        final int entryIndex;
        /** -1 for a plain bar. */
        final int stackIndex;
        final float value;
        final int color;
        final RectF rect;

        Segment(int dataSetIndex, int entryIndex, int stackIndex, float value, int color, RectF rect) {
            this.dataSetIndex = dataSetIndex;
            this.entryIndex = entryIndex;
            this.stackIndex = stackIndex;
            this.value = value;
            this.color = color;
            this.rect = rect;
        }
    }

    private BarData data;
    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private Highlight highlighted;

    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground = false;
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar = false;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean fitBars = false;

    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint();
    private final Paint highlightPaint = new Paint();
    private final Paint gridBackgroundPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Geometry of the last layout pass, used for drawing and for taps.
    private final RectF content = new RectF();
    private final List<Segment> segments = new ArrayList<>();
    private float xMinR, xMaxR, yMinR, yMaxR;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        shadowPaint.setColor(Color.rgb(215, 215, 215));
        highlightPaint.setColor(Color.BLACK);
        highlightPaint.setAlpha(120);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        linePaint.setStrokeWidth(Math.max(1f, density));
        textPaint.setTextSize(10 * density);
        setClickable(true);
    }

    // ---- setup -------------------------------------------------------------------------------

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * The description is kept but never drawn here, while the library draws its text in the
     * chart's lower right corner.
     */
    public Description getDescription() {
        return description;
    }

    /** Values are written on the bars only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** True: a tap selects the whole stacked bar (stack index -1); false: the segment tapped. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public Legend getLegend() {
        return legend;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlighted = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** The data's entries changed: recompute the ranges and redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** The x range ends half a bar width beyond the first and last bar, so whole bars show. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    // ---- layout ------------------------------------------------------------------------------

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float dp(float v) {
        return v * density;
    }

    private float textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The legend's entries: per stack label for a stacked set, else one per set. */
    private List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        if (data == null) {
            return entries;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            String[] stackLabels = set.getStackLabels();
            if (set.isStacked() && stackLabels.length > 0) {
                for (int i = 0; i < stackLabels.length; i++) {
                    entries.add(new Object[]{stackLabels[i], set.getColor(i)});
                }
            } else {
                entries.add(new Object[]{set.getLabel(), set.getColor(0)});
            }
        }
        return entries;
    }

    /** Splits the legend into rows that fit the width (one row without word wrap). */
    private List<List<Object[]>> legendRows(float width) {
        List<List<Object[]>> rows = new ArrayList<>();
        List<Object[]> row = new ArrayList<>();
        float used = 0;
        for (Object[] entry : legendEntries()) {
            float w = legendEntryWidth(entry);
            if (!row.isEmpty() && legend.isWordWrapEnabled() && used + dp(legend.getXEntrySpace()) + w > width) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0;
            }
            used += (row.isEmpty() ? 0 : dp(legend.getXEntrySpace())) + w;
            row.add(entry);
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float legendEntryWidth(Object[] entry) {
        String label = (String) entry[0];
        return dp(legend.getFormSize()) + dp(legend.getFormToTextSpace())
                + (label == null ? 0 : textPaint.measureText(label));
    }

    private float legendHeight() {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled()) {
            return 0;
        }
        int rows = legendRows(getWidth() - getPaddingLeft() - getPaddingRight()).size();
        return rows == 0 ? 0 : rows * (textHeight() + dp(2)) + dp(4);
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        float widest = 0;
        for (float v : yLabelValues(axis)) {
            widest = Math.max(widest, textPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        }
        return widest + dp(6);
    }

    private float[] yLabelValues(AxisBase axis) {
        int n = axis.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = yMinR + (yMaxR - yMinR) * i / (n - 1);
        }
        return values;
    }

    /** The x positions that get a label: whole numbers inside the range, at most labelCount. */
    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        int first = (int) Math.ceil(xMinR);
        int last = (int) Math.floor(xMaxR);
        if (last < first) {
            return values;
        }
        int span = last - first + 1;
        int step = xAxis.isForceLabelsEnabled() ? 1
                : Math.max(1, (int) Math.ceil(span / (double) xAxis.getLabelCount()));
        for (int v = first; v <= last; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private float px(float x) {
        return content.left + (x - xMinR) / (xMaxR - xMinR) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMinR) / (yMaxR - yMinR) * content.height();
    }

    /** Works out the value ranges, the content area and every segment's rectangle. */
    private void computeGeometry() {
        segments.clear();
        if (!hasEntries()) {
            return;
        }
        float barWidth = data.getBarWidth();
        // Without fitBars the library sets the x range to the first and last x values exactly;
        // this stub still pads each side by 0.5, so x values 0 to 4 give a range of -0.5 to 4.5.
        float halfSpan = fitBars ? barWidth / 2f : 0.5f;
        xMinR = data.getXMin() - halfSpan;
        xMaxR = data.getXMax() + halfSpan;
        yMinR = axisLeft.hasCustomMinimum() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float top = Math.max(data.getYMax(), yMinR);
        float range = top - yMinR;
        if (range <= 0) {
            range = 1f;
        }
        // 10 % headroom above the highest bar, as the library leaves.
        yMaxR = yMinR + range * 1.1f;

        float left = getPaddingLeft() + yAxisWidth(axisLeft) + dp(4);
        float right = getWidth() - getPaddingRight() - yAxisWidth(axisRight) - dp(4);
        float topPx = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - legendHeight() - dp(4);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= textHeight() + dp(4);
        }
        content.set(left, topPx, Math.max(left + 1, right), Math.max(topPx + 1, bottom));

        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - barWidth / 2f);
                float r = px(e.getX() + barWidth / 2f);
                float[] vals = e.getYVals();
                if (vals == null) {
                    float y = e.getY();
                    segments.add(new Segment(s, i, -1, y, set.getColor(0),
                            new RectF(l, py(Math.max(y, 0f)), r, py(Math.min(y, 0f)))));
                    continue;
                }
                float posBase = 0f;
                float negBase = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float v = vals[k];
                    float from;
                    float to;
                    if (v >= 0) {
                        from = posBase;
                        to = posBase + v;
                        posBase = to;
                    } else {
                        from = negBase + v;
                        to = negBase;
                        negBase = from;
                    }
                    segments.add(new Segment(s, i, k, v, set.getColor(k), new RectF(l, py(to), r, py(from))));
                }
            }
        }
    }

    // ---- drawing -----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeGeometry();
        if (drawGridBackground) {
            canvas.drawRect(content, gridBackgroundPaint);
        }
        drawGrid(canvas);
        drawBars(canvas);
        drawValues(canvas);
        drawAxes(canvas);
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawGrid(Canvas canvas) {
        linePaint.setColor(Color.rgb(210, 210, 210));
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabelValues(axisLeft)) {
                float y = py(v);
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabelValues()) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
        }
    }

    private void drawBars(Canvas canvas) {
        if (drawBarShadow) {
            for (Segment seg : segments) {
                canvas.drawRect(seg.rect.left, content.top, seg.rect.right, content.bottom, shadowPaint);
            }
        }
        for (Segment seg : segments) {
            barPaint.setColor(seg.color);
            canvas.drawRect(seg.rect, barPaint);
        }
        if (highlighted != null) {
            for (Segment seg : highlightedSegments()) {
                canvas.drawRect(seg.rect, highlightPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (data.getEntryCount() >= maxVisibleValueCount) {
            return;
        }
        ValueFormatter formatter = data.getValueFormatter();
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (Segment seg : segments) {
            String text = formatter.getFormattedValue(seg.value);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float y;
            if (drawValueAboveBar) {
                y = seg.rect.top - dp(3) - fm.descent;
            } else {
                y = seg.rect.centerY() - (fm.ascent + fm.descent) / 2f;
            }
            canvas.drawText(text, seg.rect.centerX(), y, textPaint);
        }
    }

    private void drawAxes(Canvas canvas) {
        linePaint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                textPaint.setColor(xAxis.getTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                float y = content.bottom + dp(4) - textPaint.getFontMetrics().ascent;
                for (float v : xLabelValues()) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), px(v), y, textPaint);
                }
            }
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = leftSide ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float textX = leftSide ? x - dp(3) : x + dp(3);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (float v : yLabelValues(axis)) {
                float y = py(v) - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v), textX, y, textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        List<List<Object[]>> rows = legendRows(width);
        float rowHeight = textHeight() + dp(2);
        float y = legend.isDrawInsideEnabled()
                ? content.bottom - rows.size() * rowHeight
                : getHeight() - getPaddingBottom() - rows.size() * rowHeight - dp(2);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        for (List<Object[]> row : rows) {
            float rowWidth = 0;
            for (Object[] entry : row) {
                rowWidth += (rowWidth == 0 ? 0 : dp(legend.getXEntrySpace())) + legendEntryWidth(entry);
            }
            // Each legend row is centred here, while the library places a horizontal legend at the
            // bottom left by default.
            float x = getPaddingLeft() + (width - rowWidth) / 2f;
            float centerY = y + rowHeight / 2f;
            for (Object[] entry : row) {
                barPaint.setColor((Integer) entry[1]);
                // Legend forms are drawn as circles here, while the library's default form is a
                // square.
                canvas.drawCircle(x + form / 2f, centerY, form / 2f, barPaint);
                float textX = x + form + dp(legend.getFormToTextSpace());
                String label = (String) entry[0];
                if (label != null) {
                    canvas.drawText(label, textX, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
                }
                x += legendEntryWidth(entry) + dp(legend.getXEntrySpace());
            }
            y += rowHeight;
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        List<Segment> selected = highlightedSegments();
        if (selected.isEmpty()) {
            return;
        }
        Segment first = selected.get(0);
        float top = first.rect.top;
        for (Segment seg : selected) {
            top = Math.min(top, seg.rect.top);
        }
        BarEntry entry = data.getDataSetByIndex(first.dataSetIndex).getEntryForIndex(first.entryIndex);
        marker.refreshContent(entry, highlighted);
        marker.draw(canvas, first.rect.centerX(), top);
    }

    private List<Segment> highlightedSegments() {
        List<Segment> selected = new ArrayList<>();
        for (Segment seg : segments) {
            BarEntry e = data.getDataSetByIndex(seg.dataSetIndex).getEntryForIndex(seg.entryIndex);
            if (seg.dataSetIndex == highlighted.getDataSetIndex() && e.getX() == highlighted.getX()
                    && (highlighted.getStackIndex() < 0 || seg.stackIndex == highlighted.getStackIndex())) {
                selected.add(seg);
            }
        }
        return selected;
    }

    // ---- taps --------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every up event selects, even one that ends a drag, whereas the library highlights only
        // on a single tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectAt(event.getX(), event.getY());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Selects the bar (or segment) under the point; a second tap on it, or a miss, clears it. */
    private void selectAt(float x, float y) {
        if (!hasEntries()) {
            return;
        }
        computeGeometry();
        Highlight hit = null;
        BarEntry hitEntry = null;
        for (Segment seg : segments) {
            // A bar is hit anywhere in its column, the segment by its own height.
            boolean inColumn = x >= seg.rect.left && x <= seg.rect.right;
            boolean inSegment = inColumn && y >= seg.rect.top && y <= seg.rect.bottom;
            // With full-bar highlighting off, a tap in empty space above a plain bar misses here,
            // whereas the library picks the entry nearest on x.
            if (inSegment || (inColumn && highlightFullBar)) {
                hitEntry = data.getDataSetByIndex(seg.dataSetIndex).getEntryForIndex(seg.entryIndex);
                hit = new Highlight(hitEntry.getX(), seg.dataSetIndex, highlightFullBar ? -1 : seg.stackIndex);
                break;
            }
        }
        if (hit == null || hit.equalTo(highlighted)) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = hit;
            if (selectionListener != null) {
                selectionListener.onValueSelected(hitEntry, hit);
            }
        }
        invalidate();
    }
}
