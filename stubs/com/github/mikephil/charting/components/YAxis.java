// Stand-in for MPAndroidChart (not served by a Maven registry): a vertical axis (left or right of
// the bars).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
