// Stand-in for MPAndroidChart (not served by a Maven registry): turns a value (a bar's, or an axis
// position) into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
