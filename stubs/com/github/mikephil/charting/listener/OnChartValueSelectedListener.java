// Stand-in for MPAndroidChart (not served by a Maven registry): told when a tap selects a bar (or a
// stack segment of it) and when a tap clears the selection.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
