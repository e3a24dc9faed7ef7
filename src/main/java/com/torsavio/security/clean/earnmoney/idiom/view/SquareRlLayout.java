/*
 * A ConstraintLayout that always lays itself out as a square as wide as it is allowed to be. It
 * takes its default width from the incoming spec and then measures again with that width as an
 * exact size for both sides.
 */
package com.torsavio.security.clean.earnmoney.idiom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SquareRlLayout extends ConstraintLayout {

    public SquareRlLayout(Context context) {
        super(context);
    }

    public SquareRlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // For example, a width of 1080 gives exact 1080 specs for both sides, so the parent's
        // height limit is not used.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
