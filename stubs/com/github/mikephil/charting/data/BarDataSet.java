// Stand-in for MPAndroidChart (not served by a Maven registry): a labelled list of bars with their
// colours (one per stack segment) and stack labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of bar entries whose colours repeat by index; a null list becomes an empty one.
 */
public class BarDataSet implements IBarDataSet {

    private final String label;
    private List<BarEntry> values;
    private int[] colors = {0xFF8CEAFF};
    private String[] stackLabels = {};
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values != null ? values : new ArrayList<BarEntry>();
    }

    /** Entries carry no icons here; kept for the library's API. */
    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setColors(int... colors) {
        // A null or empty array keeps the old colours in this stub, while the library replaces
        // them anyway.
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
        }
    }

    public void setStackLabels(String[] labels) {
        this.stackLabels = labels != null ? labels : new String[0];
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[Math.abs(index) % colors.length];
    }

    @Override
    public int getColorCount() {
        return colors.length;
    }

    @Override
    public String[] getStackLabels() {
        return stackLabels;
    }

    @Override
    public boolean isStacked() {
        for (BarEntry e : values) {
            if (e.getYVals() != null && e.getYVals().length > 1) {
                return true;
            }
        }
        return false;
    }
}
