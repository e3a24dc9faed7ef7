// Stand-in for MPAndroidChart (not served by a Maven registry): the chart's description; no text is
// ever set, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
