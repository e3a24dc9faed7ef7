// Stand-in for MPAndroidChart (not served by a Maven registry): one bar; stacked, it holds one value
// per segment (bottom up) and its y is their sum.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private final float[] yVals;
    private float positiveSum;
    private float negativeSum;

    public BarEntry(float x, float[] vals) {
        super(x, 0f);
        this.yVals = vals;
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
                if (v >= 0) {
                    positiveSum += v;
                } else {
                    negativeSum += v;
                }
            }
        }
        setY(sum);
    }

    /** The stack's values, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    public float getPositiveSum() {
        return yVals == null ? Math.max(getY(), 0f) : positiveSum;
    }

    public float getNegativeSum() {
        return yVals == null ? Math.min(getY(), 0f) : negativeSum;
    }
}
