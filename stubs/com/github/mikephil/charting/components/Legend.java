// Stand-in for MPAndroidChart (not served by a Maven registry): the legend, one coloured form and
// label per data set (per stack label for stacked bars), in rows centred below the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        CIRCLE
    }

    protected LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    protected LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    protected LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    protected LegendForm form = LegendForm.CIRCLE;
    protected boolean drawInside = false;
    protected boolean wordWrap = false;
    /** In dp, as the library takes them. */
    protected float formSize = 8f;
    protected float formToTextSpace = 3f;
    protected float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    /** Drawn over the bars instead of in a band of its own below them. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setFormSize(float sizeDp) {
        this.formSize = sizeDp;
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormToTextSpace(float spaceDp) {
        this.formToTextSpace = spaceDp;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public void setXEntrySpace(float spaceDp) {
        this.xEntrySpace = spaceDp;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Entries that do not fit the width go on to the next row. */
    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
