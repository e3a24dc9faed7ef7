// Stand-in for MPAndroidChart (not served by a Maven registry): what the chart reads of a bar data
// set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of stack segment (or data set colour) index, repeating the colours set. */
    int getColor(int index);

    int getColorCount();

    String[] getStackLabels();

    boolean isStacked();
}
