/*
 * A GridLayout that always measures as a square, as wide as its incoming width allows. It takes
 * its default width and then measures its children again with that width as the exact size of both
 * sides.
 */
package com.torsavio.security.clean.earnmoney.idiom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class WordMapGridLayout extends GridLayout {

    public WordMapGridLayout(Context context) {
        super(context);
    }

    public WordMapGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordMapGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The height spec from the parent is dropped, so the grid's height always equals its
        // width.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
